package com.evtato.ecomm.ui.base.activity.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.models.BaseModel;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;

//This is a common implementation for a basic presenter
public abstract class BasePresenter implements IBasePresenter {
    /*
    BasePresenter will be having all the common functionality between the presenter
    modelImplClass will contain actual Model class implementation. IBaseModel contain the
    method declaration. BasePresenter implement initModel() and getModel() method
    To check that, which Model class needs to be instantiate by BasePresenter, sub-class
    will override the getModelType method.
    */

    private static final String TAG = "BasePresenterImpl";

    /**
     * Set on every registerView call, including the null passed when the view is torn down.
     */
    private IBaseView mView;
    private IBaseModel mModel;
    private Class<? extends IBaseModel> modelImplClass = BaseModel.class;

    /**
     * Every call rebuilds the model, so registerView(null) on teardown also replaces mModel with a
     * fresh instance.
     */
    @Override
    public void registerView(IBaseView mView) {
        this.mView = mView;
        initModel();
    }

    protected LifecycleOwner getLifeCircleOwner() {
        // Throws ClassCastException if the registered view is not a LifecycleOwner. Returns null
        // after deregistration.
        return (LifecycleOwner) mView;
    }

    protected <T extends IBaseView> T getView() {
        return (T) mView;
    }

    public <T extends IBaseModel> T getModel() {
        return (T) mModel;
    }

    private void initModel() {
        try {
            if (getModelType() != null) {
                //in case of the any custom model assign it.
                modelImplClass = getModelType();
            }
            // Requires a public no-argument constructor. On failure the error is only logged and
            // the previous model, or null, stays in place.
            mModel = modelImplClass.newInstance();
        } catch (InstantiationException e) {
            Logger.error(TAG, e);
        } catch (IllegalAccessException e) {
            Logger.error(TAG, e);
        }
    }
}

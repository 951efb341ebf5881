package com.evtato.ecomm.ui.base.activity.presenter;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;

//here we should declare the all the basic methods in the interface
public interface IBasePresenter {
    /*
    method will return the model type. By default BaseModel will be select
    otherwise it will be return actual model implementation
    */
    Class<? extends IBaseModel> getModelType();

    /**
     * Called with the view on creation and with null on destroy or detach, so implementations must
     * accept null.
     */
    void registerView(IBaseView baseView);
}

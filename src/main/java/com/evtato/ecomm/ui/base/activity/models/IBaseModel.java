package com.evtato.ecomm.ui.base.activity.models;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

/**
 * Root type for models. BasePresenter creates implementations reflectively, so each one needs an
 * accessible no-argument constructor.
 */
public interface IBaseModel {

    /*
    interface should have all the basic model methods declaration
    */

    /**
     * The callbacks IDataCallback provides the data of a request
     */
    interface IDataCallback
    {
        /**
         * Invoked when the request is processed successfully
         * @param dataBody
         * @return void
         */
        <T extends BaseBean> void onSuccess(BaseResponse dataBody);

        /**
         * Invoked when a failure occures while processing a request
         * @param errorBody
         * @param dataBody
         * @return void
         */
        <T extends BaseBean> void onFailure(BaseResponse errorBody, Message dataBody);
    }
}

/*
 * Builds a GET request for NetworkRequest.URI.ADD_API_KEYS that carries an app mode in a
 * Custom-AppMode header. Callers choose the mode with forAppMode on the nested builder and then
 * call build, which runs validation and either constructs the request or returns null.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetAPIKeysRequest extends NetworkRequest {
    GetAPIKeysRequest(GetAPIKeysRequestBuilder builder){
        super(builder.uri, builder.method);
        // The header value comes from builder state, so if forAppMode was never called,
        // customAppMode is still null when it is passed here.
        addHeaderParam("Custom-AppMode", builder.customAppMode);
    }

    public static class GetAPIKeysRequestBuilder extends NetworkRequest.RequestBuilder{
        String customAppMode;

        public GetAPIKeysRequestBuilder() {
            super(NetworkRequest.URI.ADD_API_KEYS, NetworkRequest.Method.GET);
        }


        /**
         * Stores the enum's string form, so CUSTOM_DEV becomes "custom_dev"; a null appMode throws
         * NullPointerException at value().
         */
        public GetAPIKeysRequestBuilder forAppMode(AppMode appMode){
            this.customAppMode = appMode.value();
            return this;
        }

        public GetAPIKeysRequest build(){
            if(isValidRequest()) {
                return new GetAPIKeysRequest(this);
            }
            return null;
        }

        @Override
        protected boolean isValidRequest() {
            if(!super.isValidRequest())
                return false;
            return true;
        }

        public enum AppMode{
            CUSTOM_DEV("custom_dev"),
            CUSTOM_PROD("custom_prod");

            String appMode;

            AppMode(String mode){
                this.appMode = mode;
            }

            public String value(){
                return appMode;
            }

        }
    }
}

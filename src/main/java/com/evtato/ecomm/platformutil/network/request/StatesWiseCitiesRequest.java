/*
 * Builds the GET for the state-wise city list, with no parameters or body but with a JSON
 * Content-Type header. The overridden check returns true on both branches, so build never returns
 * null.
 */
package com.evtato.ecomm.platformutil.network.request;

public class StatesWiseCitiesRequest extends NetworkRequest {

    private StatesWiseCitiesRequest(StatesWiseCitiesRequestBuilder builder)
    {
        super(builder.uri, builder.method);
        addHeaderParam("Content-Type", "application/json");
    }

    public static class StatesWiseCitiesRequestBuilder extends RequestBuilder {

        public StatesWiseCitiesRequestBuilder()
        {
            super(URI.STATES_WISE_CITIES, Method.GET);
        }

        public StatesWiseCitiesRequest build() {
            if (isValidRequest())
                return new StatesWiseCitiesRequest(this);
            else
                return null;
        }

        @Override
        protected boolean isValidRequest() {
            if(super.isValidRequest())
                return true;
            else
                return true;
        }
    }
}

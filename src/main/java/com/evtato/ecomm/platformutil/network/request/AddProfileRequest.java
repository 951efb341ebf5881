/*
 * Builds a POST to the add-profile endpoint whose body is a PatientProfile. Callers set the
 * profile on AddProfileBuilder and then call build(), which returns null instead of a request when
 * validation fails, so its result must be null-checked.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.PatientProfile;

public class AddProfileRequest extends NetworkRequest{

    /**
     * Private, so the builder is the only way to create one. The profile handed to setPostData may
     * be null because validation never looks at it.
     */
    private AddProfileRequest(AddProfileBuilder builder){
        super(builder.uri, builder.method);
        setPostData(builder.patientProfile);
    }

    public static class AddProfileBuilder extends RequestBuilder{

        PatientProfile patientProfile;

        public AddProfileBuilder(){
            super(URI.POST_ADD_PROFILE, Method.POST);
        }

        public AddProfileBuilder fromAddProfileRequest(PatientProfile patientProfile){
            this.patientProfile = patientProfile;
            return this;
        }

        public AddProfileRequest build(){
            if (!isValidRequest()){
                return null;
            }
            return new AddProfileRequest(this);
        }

        /**
         * Adds no rule beyond the base check, so a builder with no profile still builds.
         */
        @Override
        protected boolean isValidRequest() {
            if (!super.isValidRequest()){
                return false;
            }
            return true;
        }
    }
}

/*
 * Builds a parameterless GET request for URI.GET_STORE_TYPE_INFO; the builder's validation returns
 * true without the base check, so build never yields null.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetStoreTypeInfoRequest extends NetworkRequest {

	GetStoreTypeInfoRequest(GetStoreTypeInfoRequestBuilder builder) {
		super(builder.uri, builder.method);
	}

	public static class GetStoreTypeInfoRequestBuilder extends RequestBuilder {

		public GetStoreTypeInfoRequestBuilder() {
			super(URI.GET_STORE_TYPE_INFO, Method.GET);
		}

		public GetStoreTypeInfoRequest build() {
			if (isValidRequest()) {
				return new GetStoreTypeInfoRequest(this);
			}
			return null;
		}

		@Override
		protected boolean isValidRequest() {
			return true;
		}
	}
}

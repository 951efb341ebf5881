/*
 * Builds a parameterless GET request for URI.GET_USER_INFO; the builder relies on inherited
 * validation and returns null from build when it fails.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetUserInfoRequest extends NetworkRequest {

	private static String TAG = GetUserInfoRequest.class.getSimpleName();

	private GetUserInfoRequest(GetUserInfoBuilder builder) {
		super(builder.uri, builder.method);
	}

	public static class GetUserInfoBuilder extends RequestBuilder {

		public GetUserInfoBuilder(){
			super(URI.GET_USER_INFO, Method.GET);
		}

		public GetUserInfoRequest build() {
			if (isValidRequest()) {
				return new GetUserInfoRequest(this);
			}
			return null;
		}
	}
}

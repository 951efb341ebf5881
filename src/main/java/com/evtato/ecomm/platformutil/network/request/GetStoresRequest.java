/*
 * Builds a GET request for URI.GET_STORES that sends latitude, longitude and pin code supplied
 * together through fromLocationAndPin. The constructor is private and is reached only from build
 * after validation.
 */
package com.evtato.ecomm.platformutil.network.request;

import com.evtato.ecomm.beans.Location;

public class GetStoresRequest extends NetworkRequest {

	private static String TAG = GetStoresRequest.class.getSimpleName();

	private GetStoresRequest(GetStoresBuilder builder) {
		super(builder.uri, builder.method);

		// The location cannot be null here because validation rejects a null one, so getLat and
		// getLang are called on a real Location.
		addParam("latitude", builder.location.getLat());
		addParam("longitude", builder.location.getLang());
		// pinCode is an int, so a value never set goes out as 0.
		addParam("pinCode", builder.pinCode);
	}

	public static class GetStoresBuilder extends RequestBuilder {
		Location location;
		int pinCode;

		int city;
		int storeId;

		public GetStoresBuilder() {
			super(URI.GET_STORES, Method.GET);
		}

		public GetStoresBuilder fromStore(int gId) {
			this.storeId = gId;
			return this;
		}

		public GetStoresBuilder fromCity(int city) {
			this.city = city;
			return this;
		}

		public GetStoresBuilder fromLocationAndPin(Location location, int pin) {
			this.location = location;
			this.pinCode = pin;

			return this;
		}

		public GetStoresRequest build() {
			if (isValidRequest())
				return new GetStoresRequest(this);
			else
				return null;
		}

		@Override
		protected boolean isValidRequest() {
			if (!super.isValidRequest())
				return false;

			// build returns null whenever fromLocationAndPin was not called or was given a null
			// location.
			return location != null;
		}
	}
}

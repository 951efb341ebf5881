/*
 * Builds a GET request for URI.GET_PRODUCT_CATEGORIES that sends the storeId and storeType set
 * together through fromStore.
 */
package com.evtato.ecomm.platformutil.network.request;

public class GetProductCategoryRequest extends NetworkRequest {

	GetProductCategoryRequest(ProductCategoryBuilder builder) {
		super(builder.uri, builder.method);
		// Without a fromStore call, storeId goes out as its default 0 and storeType as null.
		addParam("storeId", builder.storeId);
		addParam("storeType", builder.storeType);
	}

	public static class ProductCategoryBuilder extends RequestBuilder {
		int city;
		long storeId;
		String storeType;

		public ProductCategoryBuilder() {
			super(URI.GET_PRODUCT_CATEGORIES, Method.GET);
		}

		public ProductCategoryBuilder fromStore(long gId, String storeType) {
			this.storeId = gId;
			this.storeType = storeType;

			return this;
		}

		public GetProductCategoryRequest build() {
			// Returns null if the inherited validation fails.
			if (isValidRequest()) {
				return new GetProductCategoryRequest(this);
			}
			return null;
		}

		@Override
		protected boolean isValidRequest() {
			if (!super.isValidRequest())
				return false;
			return true;
		}
	}
}

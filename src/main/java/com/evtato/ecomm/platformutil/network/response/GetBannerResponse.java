/*
 * Response wrapping one CategoriesAndOffersInfo in a public field.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.CategoriesAndOffersInfo;

public class GetBannerResponse extends BaseResponse {

    public CategoriesAndOffersInfo info;
}

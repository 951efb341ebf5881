/*
 * Response exposing a public list of StoreTypeInfo entries with no accessors.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.evtato.ecomm.beans.StoreTypeInfo;

import java.util.List;

public class GetStoreTypeInfoResponse extends BaseResponse {
    public List<StoreTypeInfo> storeTypeInfos;
}

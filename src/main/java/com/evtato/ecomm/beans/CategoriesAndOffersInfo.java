/*
 * Holds banners and a filler image read from JSON.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAndOffersInfo extends BaseBean {
    @SerializedName("banners")
    @Expose
    public List<Banner> banners = null;

    @SerializedName("fillerImage")
    @Expose
    public String fillerImage;

    private final String ANDROID = "android";

    /**
     * Keeps banners whose platformSupported is null or contains android in any case, such as
     * iOS,Android. Others are collected first and removed after the loop, since removing while
     * iterating would throw. Requires banners to be non-null.
     */
    public void filterNonAndroidBanners(){
        List<Banner> removalList = new ArrayList<>();
        for(Banner banner: banners){
            if(banner.platformSupported != null && !banner.platformSupported.toLowerCase().contains(ANDROID)){
                removalList.add(banner);
            }
        }
        banners.removeAll(removalList);
    }
}

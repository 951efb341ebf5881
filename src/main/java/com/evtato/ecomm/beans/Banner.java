/*
 * Models a home-screen banner read from JSON, whose items sit either in subBanner or in tiles.
 * getItems picks the non-empty list, and the type and position lookups go through it, while banner
 * and tile read one list directly. correctImageURLOfSubBannersAndTiles turns relative image URLs
 * into absolute ones using the server prefix resource, and dummyBanners builds sample data.
 */
package com.evtato.ecomm.beans;

import com.ixroro.orderme.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.app.EcommApp;

import java.util.ArrayList;
import java.util.List;

public class Banner extends BaseBean {
    public static final int OFFER_BANNER_ID = 2300;
    public static final int CATEGORY_BANNER_ID = 3200;

    /**
     * Values for orientation; dummyBanners alternates between them.
     */
    public static final int LTR = 0;
    public static final int RTL = 1;

    public static final String BANNER_TYPE_AD = "Ad";
    public static final String BANNER_TYPE_CATEGORIES = "Category";
    @SerializedName("bannerName")
    @Expose
    public String bannerName;
    @SerializedName("platformSupported")
    @Expose
    public String platformSupported;
    @SerializedName("shouldHideForStoreSelection")
    @Expose
    public boolean shouldHideForStoreSelection;

    @SerializedName("subBanner")
    @Expose
    public List<SubBanner> subBanner = null;

    @SerializedName("tiles")
    @Expose
    public List<SubBanner> tiles;

    @SerializedName("position")
    @Expose
    public int position;

    @SerializedName("bannerType")
    @Expose
    public String bannerType;

    @SerializedName("orientation")
    @Expose
    public int orientation;

    public int id;

    /**
     * Builds five category banners at positions 0 to 4, with orientation j % 2. Each gets one sub
     * banner titled by entry j of the name array, whose first entry is empty, and the first three
     * get two more. Banner 0 stores its list in subBanner and the rest in tiles, so banners 0 to 2
     * hold three items and banners 3 and 4 hold one.
     */
    public static List<Banner> dummyBanners() {
        List<Banner> allBanners = new ArrayList<>();
        for (int j = 0; j < 5; j++) {
            Banner b1 = new Banner();
            List<SubBanner> subBanners1 = new ArrayList<>();
            subBanners1.add(SubBanner.banner(
                    new String[]{"PMS", "AK"}, new String[]{"", "Grocery and Household", "Fruits And Vegetables", "Medicines ", "Patanjali Exclusive"}[j], new String[]{"Cat 1", "Cat 2"},
                    "https://www.techicy.com/wp-content/uploads/2016/10/Happy-Diwali-Facebook-Cover-Photos-Banners-Free-Download-1.jpg", 2));

            if (j < 3) {
                subBanners1.add(SubBanner.banner(new String[]{"Prakriti Organic", "DMART"}, "Banner 2", new String[]{"Cat 3", "Cat 4"},
                        "https://www.techicy.com/wp-content/uploads/2016/10/Happy-Diwali-Facebook-Cover-Photos-Banners-Free-Download-2.jpg", 0));
                subBanners1.add(SubBanner.banner(new String[]{"PMS", "AK"}, "Banner 1", new String[]{"Cat 1", "Cat 2"},
                        "https://www.techicy.com/wp-content/uploads/2016/10/Happy-Diwali-Facebook-Cover-Photos-Banners-Free-Download-1.jpg", 1));
            }
            b1.position = j;
            b1.orientation = j % 2;
            b1.bannerType = BANNER_TYPE_CATEGORIES;
            if (j == 0)
                b1.subBanner = subBanners1;
            else
                b1.tiles = subBanners1;
            allBanners.add(b1);
        }
        return allBanners;
    }

    /**
     * Returns null, not an empty list, when both lists are null or empty.
     */
    public List<SubBanner> getItems() {
        // Prefer sub banners, fall back to tiles
        List<SubBanner> subBanners = null;
        if (subBanner != null && subBanner.size() > 0)
            subBanners = subBanner;
        else if (tiles != null && tiles.size() > 0)
            subBanners = tiles;
        return subBanners;
    }

    public List<SubBanner> categorySubBanners() {
        // equalsIgnoreCase returns false for a null bannerType, so a banner without a type yields
        // null from both this method and offerSubBanners.
        return BANNER_TYPE_CATEGORIES.equalsIgnoreCase(bannerType) ? getItems() : null;
    }

    public List<SubBanner> offerSubBanners() {
        return BANNER_TYPE_AD.equalsIgnoreCase(bannerType) ? getItems() : null;
    }

    /**
     * Linear scan of getItems that returns the first item whose position matches, or null.
     */
    public SubBanner bannerWithposition(int position) {
        List<SubBanner> items = getItems();
        if (items == null)
            return null;
        for (SubBanner banner : items) {
            if (banner.position == position)
                return banner;
        }
        return null;
    }

    /**
     * When both lists are present, drops subBanner so getItems and banner then see only tiles; a
     * banner with only one list is left as it is.
     */
    public void migrateToV2() {
        if(subBanner != null && tiles != null){
            subBanner = null;
        }
    }

    /**
     * Reads subBanner directly rather than getItems, and returns null when it is null or pos is
     * not below its size.
     */
    public SubBanner banner(int pos) {
        if(subBanner != null && subBanner.size() > pos){
            return subBanner.get(pos);
        }
        return null;
    }

    public SubBanner tile(int pos) {
        if(tiles != null && tiles.size() > pos){
            return tiles.get(pos);
        }
        return null;
    }

    public void correctImageURLOfSubBannersAndTiles() {
        String serverPrefix = EcommApp.getAppContext().getResources().getString(R.string.server_prefix);
        if(subBanner != null) {
            for (SubBanner banner : subBanner) {
                appendserverPrefixIfrequired(serverPrefix, banner);
            }
        }
        if(tiles != null){
            for (SubBanner banner : tiles){
                appendserverPrefixIfrequired(serverPrefix, banner);
            }
        }
    }

    /**
     * startsWith("http") also matches https, so only relative URLs change: an imageURL of
     * img/a.png becomes the prefix, a slash and img/a.png.
     */
    private void appendserverPrefixIfrequired(String serverPrefix, SubBanner banner) {
        if (banner.imageURL != null && banner.imageURL.startsWith("http") == false) {
            banner.setImageURL(serverPrefix + "/" + banner.imageURL);
        }
    }
}

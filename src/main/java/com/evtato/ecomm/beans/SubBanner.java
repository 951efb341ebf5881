/*
 * Describes a promotional banner: its image, caption, text styling, the item categories or search
 * string it points to, and store-type flags. Instances come from JSON through Gson, with every
 * field marked @Expose, or from the banner factory for banners built in code. Two banners count as
 * the same when their captions match, and hashing is kept consistent with that rule.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubBanner extends BaseBean {
    @Expose
    @SerializedName("imageURL")
    public String imageURL;
    @Expose
    @SerializedName("textColor")
    public String textColor;
    @Expose
    @SerializedName("bannerCaption")
    public String bannerCaption;
    /**
     * Both a category list and a single itemCategory string are bound; the factory fills only the
     * list.
     */
    @Expose
    @SerializedName("itemCategories")
    public List<String> itemCategories;
    @Expose
    @SerializedName("itemCategory")
    public String itemCategory;
    @Expose
    @SerializedName("searchString")
    public String searchString;
    @Expose
    @SerializedName("position")
    public int position;
    @Expose
    @SerializedName("displayTimer")
    public int displayTimer;
    @Expose
    @SerializedName("textOrientation")
    public int textOrientation;
    /**
     * Starts null and stays null when the JSON omits it, so callers must tell a missing list apart
     * from an empty one.
     */
    @Expose
    @SerializedName("storeType")
    public List<String> storeType = null;

    /**
     * These four flags start false and keep that value when the JSON omits them.
     */
    @Expose
    @SerializedName("shouldHideChangeStore")
    public boolean shouldHideChangeStore = false;
    @Expose
    @SerializedName("autoSelectNearByStore")
    public boolean autoSelectNearByStore = false;
    @Expose
    @SerializedName("shouldHideForStoreSelection")
    public boolean shouldHideForStoreSelection = false;
    @Expose
    @SerializedName("shouldCheckPriority")
    public boolean shouldCheckPriority = false;

    /**
     * itemCategories gets an ArrayList, which HomeActivity casts it to. storeType becomes a
     * fixed-size list backed by the array: add or remove throws, and later writes to the array
     * show through. A null array argument throws NullPointerException.
     */
    public static SubBanner banner(String[] storeType, String bannerCaption, String[] itemCategory, String imageURL, int position) {
        // Only the caption, image, position and the two lists are set; every other field keeps its
        // default, such as a null textColor and false flags.
        SubBanner banner = new SubBanner();
        banner.imageURL = imageURL;
        banner.bannerCaption = bannerCaption;
        banner.position = position;
        banner.itemCategories = new ArrayList<>(Arrays.asList(itemCategory));
        banner.storeType = Arrays.asList(storeType);
        return banner;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public List<String> getStoreType() {
        return storeType;
    }

    public void setStoreType(List<String> storeType) {
        this.storeType = storeType;
    }

    public String getBannerCaption() {
        return bannerCaption;
    }

    public void setBannerCaption(String bannerCaption) {
        this.bannerCaption = bannerCaption;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTextOrientation() {
        return textOrientation;
    }

    public void setTextOrientation(int textOrientation) {
        this.textOrientation = textOrientation;
    }

    public List<String> getItemCategories() {
        return itemCategories;
    }

    public void setItemCategories(List<String> itemCategories) {
        this.itemCategories = itemCategories;
    }

    /**
     * Equality rests on bannerCaption alone. Any object that is not a SubBanner is unequal, and
     * two null captions are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SubBanner))
            return false;
        else {
            SubBanner bannerObj = (SubBanner) obj;
            // Example: two banners with the same caption but different imageURL and position are
            // equal.
            return this.bannerCaption == null ? bannerObj.bannerCaption == null
                    : this.bannerCaption.equals(bannerObj.bannerCaption);
        }
    }

    /**
     * A constant hash can never disagree with caption-based equality, including for null captions,
     * but it puts every banner in one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}

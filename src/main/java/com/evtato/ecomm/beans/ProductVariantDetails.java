package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Details of one variant: its image URLs and its descriptions, titled by the key, in the order the
 * server sends them.
 */
public class ProductVariantDetails extends BaseBean {
    @Expose
    @SerializedName("imageUrls")
    private List<String> imageUrls;
    @Expose
    @SerializedName("itemDescriptions")
    private Map<String, String> itemDescriptions;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Map<String, String> getItemDescriptions() {
        return itemDescriptions;
    }
}

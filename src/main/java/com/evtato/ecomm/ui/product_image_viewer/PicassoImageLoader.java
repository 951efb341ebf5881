package com.evtato.ecomm.ui.product_image_viewer;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

/**
 * Stands in for the Picasso loader of the ScrollGalleryView library (not served here): loads one
 * image URL with Picasso into a gallery page and, cropped to fit, into its thumbnail.
 */
public class PicassoImageLoader implements MediaLoader {
    private final String url;

    public PicassoImageLoader(String url) {
        this.url = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        Picasso.get().load(url).fit().centerCrop().into(thumbnailView);
    }
}

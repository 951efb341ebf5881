package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the media loader of the ScrollGalleryView library (com.veinhorn.scrollgalleryview,
 * not served here): puts one picture into a gallery page and into its thumbnail.
 */
public interface MediaLoader {
    void loadMedia(Context context, ImageView imageView);

    void loadThumbnail(Context context, ImageView thumbnailView);
}

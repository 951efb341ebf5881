package com.valdelix.orderme.hms.pdfPager.adapter;

import android.graphics.Bitmap;

/**
 * Bitmap collection, indexed by page.
 */
public interface BitmapContainer {
    /**
     * PDFPagerAdapter renders the page directly into the bitmap this returns.
     */
    Bitmap get(int page);

    void remove(int page);

    void clear();
}

package com.valdelix.orderme.hms.pdfPager.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Tiled decoder. init must return the full image size before decodeRegion is used, and isReady
 * reports that. Once recycle has run, the decoder is no longer needed.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder. Image dimensions should be returned. This is called from a background
     * thread, so it can take some time.
     *
     * @param context Application context.
     * @param uri     URI of the image.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size. Implementations should be thread safe.
     * This is called from a background thread.
     *
     * @param sRect      the region to decode.
     * @param sampleSize sample size to decode at.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Has init() been called and returned yet?
     */
    boolean isReady();

    /**
     * Called when the decoder is no longer needed.
     */
    void recycle();

}

package com.valdelix.orderme.hms.pdfPager.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Decodes a whole image off the main thread. Any exception from decode is left for the caller to
 * handle.
 */
public interface ImageDecoder {

    /**
     * Decode an image. Implementations should be thread safe, since they will be called from a background
     * thread.
     *
     * @param context Application context.
     * @param uri     URI of the image.
     * @return Decoded bitmap.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}

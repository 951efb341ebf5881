/*
 * Callback that receives any Throwable raised while a PDF is handled.
 */
package com.valdelix.orderme.hms.pdfPager.adapter;

public interface PdfErrorHandler {

    void onPdfError(Throwable error);
}

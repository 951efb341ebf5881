/*
 * Error handler that does nothing, so every PDF error is dropped.
 */
package com.valdelix.orderme.hms.pdfPager.adapter;

class NullPdfErrorHandler implements PdfErrorHandler {
    @Override
    public void onPdfError(Throwable error) {
        //do nothing!
    }
}

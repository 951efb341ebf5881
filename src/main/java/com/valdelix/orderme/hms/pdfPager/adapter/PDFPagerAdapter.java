/*
 * Supplies one ViewPager page per PDF page, showing each rendered page in a zoomable
 * SubsamplingScaleImageView. The renderer, inflater and bitmap container come from
 * BasePDFPagerAdapter.
 */
package com.valdelix.orderme.hms.pdfPager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import com.valdelix.orderme.hms.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PDFPagerAdapter extends BasePDFPagerAdapter {
    public PDFPagerAdapter(Context context, String filePath) {
        super(context, filePath);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Select a page to render
        View relativeLayout = inflater.inflate(R.layout.view_pdf_page, container, false);
        SubsamplingScaleImageView imageView = relativeLayout.findViewById(R.id.subsamplingImageView);
        // Without a renderer nothing is rendered or added, and the empty inflated layout is still
        // returned.
        if(renderer!=null && getCount()>=position) {
            PdfRenderer.Page currentPage = getPDFPage(renderer,position);
            Bitmap imageBitmap = bitmapContainer.get(position);

            // The view is given the bitmap before rendering; render then draws the page into that
            // same bitmap.
            imageView.setImage(ImageSource.bitmap(imageBitmap));
            currentPage.render(imageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            // Android's PdfRenderer allows only one page to be open at a time, so the page is
            // closed before the next page can be opened.
            currentPage.close();
            container.addView(relativeLayout, 0);
        }
        return relativeLayout;
    }

    @Override
    public void close() {
        super.close();
    }
}

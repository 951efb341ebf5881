package com.valdelix.orderme.hms.pdfPager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * Opens a PDF file for a pager with one page per item. A relative path names a file in the app's
 * cache folder, where downloads are saved; an absolute path is opened as it is. A file that cannot
 * be opened leaves the renderer null and the pager empty.
 */
public class BasePDFPagerAdapter extends PagerAdapter {
    /**
     * Pages are rendered at this multiple of their size in points.
     */
    private static final float RENDER_QUALITY = 2.0f;

    private String pdfPath;
    private Context context;
    protected LayoutInflater inflater;
    protected PdfRenderer renderer;
    protected BitmapContainer bitmapContainer;
    private PdfErrorHandler errorHandler = new NullPdfErrorHandler();

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        this.inflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        try {
            File file = new File(pdfPath);
            if (!file.isAbsolute()) {
                file = new File(context.getCacheDir(), pdfPath);
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            // Every page gets a bitmap of the first page's size.
            PdfRenderer.Page page = getPDFPage(renderer, 0);
            int width = (int) (page.getWidth() * RENDER_QUALITY);
            int height = (int) (page.getHeight() * RENDER_QUALITY);
            page.close();
            bitmapContainer = new PageBitmaps(width, height);
        } catch (IOException | RuntimeException e) {
            close();
            errorHandler.onPdfError(e);
        }
    }

    protected PdfRenderer.Page getPDFPage(PdfRenderer renderer, int position) {
        return renderer.openPage(position);
    }

    @Override
    public int getCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (bitmapContainer != null) {
            bitmapContainer.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (bitmapContainer != null) {
            bitmapContainer.clear();
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    /**
     * Keeps one bitmap per shown page. PdfRenderer draws only into ARGB_8888 bitmaps.
     */
    private static class PageBitmaps implements BitmapContainer {
        private final int width, height;
        private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

        PageBitmaps(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public Bitmap get(int page) {
            Bitmap bitmap = bitmaps.get(page);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmaps.put(page, bitmap);
            }
            return bitmap;
        }

        @Override
        public void remove(int page) {
            Bitmap bitmap = bitmaps.get(page);
            if (bitmap != null) {
                bitmap.recycle();
                bitmaps.remove(page);
            }
        }

        @Override
        public void clear() {
            for (int i = 0; i < bitmaps.size(); i++) {
                bitmaps.valueAt(i).recycle();
            }
            bitmaps.clear();
        }
    }
}

// The wellness PDF viewer: the download of the stand-in's PDF and the pager's joining (page bitmaps need a device's PdfRenderer).
package com.valdelix.orderme.hms.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evtato.ecomm.AppTestBase;
import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.pdfPager.adapter.PDFPagerAdapter;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import standin.ShopServer;

public class WellnessTest extends AppTestBase {

    @Test
    public void wellnessDownloadsTheStandInsPdfAndSetsUpThePager() throws Exception {
        signIn("9876543210");
        Activity wellness = openDrawerItem(com.ixroro.orderme.R.id.nav_wellness);
        assertTrue(wellness instanceof PatanjaliWellnessActivity);

        byte[] served;
        // The expected bytes are the classpath resource /standin/wellness.pdf; getResourceAsStream
        // returns null if it is absent, and readAllBytes then throws NullPointerException.
        try (InputStream in = ShopServer.class.getResourceAsStream("/standin/wellness.pdf")) {
            served = in.readAllBytes();
        }
        // Only names ending in .pdf count, and exactly one must be in the cache directory, so a
        // second copy under another name fails the test.
        File[] cached = wellness.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, cached.length);
        assertArrayEquals(served, Files.readAllBytes(cached[0].toPath()));

        ViewPager pager = wellness.findViewById(R.id.pdfCustomViewPager);
        assertTrue(pager.getAdapter() instanceof PDFPagerAdapter);
        // After loading, the page label is visible and the progress bar hidden.
        assertEquals(View.VISIBLE, wellness.findViewById(R.id.tvJumpToPage).getVisibility());
        assertEquals(View.GONE, wellness.findViewById(R.id.progressBar).getVisibility());
        // Page 0 is built by calling the adapter's instantiateItem directly, and only the type of
        // its image view is checked.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(page.findViewById(R.id.subsamplingImageView) instanceof SubsamplingScaleImageView);
    }
}

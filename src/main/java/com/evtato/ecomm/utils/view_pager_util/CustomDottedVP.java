/*
 * Builds an image pager with a dot-style tab indicator from a list of image URIs. The constructor
 * only stores its inputs. getImageDottedView inflates the layout, sets the pager height, attaches
 * a CustomImageAdapter and page listeners, and returns the root view for the caller to place. Each
 * call creates a fresh view and resets the shared static selected-page index.
 */
package com.evtato.ecomm.utils.view_pager_util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixroro.orderme.R;
import com.google.android.material.tabs.TabLayout;
import com.evtato.ecomm.utils.view_pager_util.adapter.CustomImageAdapter;

import java.util.List;

public class CustomDottedVP {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Static, so it is shared by every dotted pager and holds whichever page was selected last. A
     * new pager starts it at 0.
     */
    public static int positionOfPage;

    private Context context;
    private List<String> uris;
    /**
     * Used as the pager's layout height, truncated to an int.
     */
    float imageSize;

    public CustomDottedVP(List<String> uris,
                          Context context, float imageSize) {
        this.uris = uris;
        this.context = context;
        this.imageSize = imageSize;
    }

    public View getImageDottedView(int nDots) {
        // Inflated without a parent, so the caller must add the returned view to its own
        // hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dotted_view_pager, null);

        viewPager = view.findViewById(R.id.dotted_view_pager);
        viewPager.getLayoutParams().height = (int) imageSize;
        tabLayout = view.findViewById(R.id.dotted_tab_layout);
        // With one dot or fewer the tab strip is never linked to the pager, so no indicator tabs
        // are created for a single image.
        if (nDots > 1)
            tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new CustomImageAdapter(uris, context));
        positionOfPage = 0;
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked, so positionOfPage holds the last page the user
                // settled on.
                positionOfPage = position;
            }
        });

        return view;
    }

}

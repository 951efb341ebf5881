/*
 * Builds a text pager whose scrollable tab strip shows each CustomTabBean's title, with page
 * bodies supplied by CustomTextAdapter. The constructor stores the tabs and context, and
 * getTextTabbedVP inflates, wires and returns a new root view on each call.
 */
package com.evtato.ecomm.utils.view_pager_util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixroro.orderme.R;
import com.google.android.material.tabs.TabLayout;
import com.evtato.ecomm.utils.view_pager_util.adapter.CustomTextAdapter;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.List;

public class CustomTabbedVP {
    private String TAG = "CustomTabbedVP";
    private Context context;
    private List<CustomTabBean> tabs;

    private ViewPager viewPager;
    private TabLayout tabLayout;


    public CustomTabbedVP(List<CustomTabBean> tabs, Context context) {
        this.tabs = tabs;
        this.context = context;
    }

    public View getTextTabbedVP() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_tabbed_view_pager, null);

        viewPager = view.findViewById(R.id.tabbed_view_pager);
        tabLayout = view.findViewById(R.id.tabbed_tab_layout);
        // Linked before the adapter is set; TabLayout watches for adapter changes on the linked
        // pager, so the tabs fill in once the adapter is attached below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With a single tab, the indicator is made transparent so no underline marks the only
        // title.
        if (tabs.size() == 1) {
            tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.transparent));
        }

        viewPager.setAdapter(new CustomTextAdapter(tabs, context));
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        return view;
    }

}

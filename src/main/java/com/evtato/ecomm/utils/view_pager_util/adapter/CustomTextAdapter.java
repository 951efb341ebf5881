/*
 * Pager adapter that makes one page for each CustomTabBean. The bean's title is returned as the
 * page title, and its description fills the page's text view. Pages are inflated on demand and
 * removed from the container when the pager discards them.
 */
package com.evtato.ecomm.utils.view_pager_util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixroro.orderme.R;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.List;

public class CustomTextAdapter extends PagerAdapter {

    private Context context;
    private List<CustomTabBean> list;

    public CustomTextAdapter(List<CustomTabBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A match is found by identity, because instantiateItem returns the page's root view as
        // its key object.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A TabLayout linked to the pager reads these titles as its tab labels.
        return list.get(position).getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The container is passed for layout parameters only; the page is attached explicitly
        // below so that destroyItem can remove it.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.vp_item_textview, container, false);
        TextView tvDetails = layout.findViewById(R.id.tv_details);
        tvDetails.setText(list.get(position).getDesc());
        container.addView(layout);
        return layout;
    }
}

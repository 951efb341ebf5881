/*
 * Pager adapter that shows one image per URI, loaded with Picasso from an encoded path, with a
 * placeholder while loading and on error. Tapping an image opens ItemImageViewerActivity with the
 * full image list, the product name read from DetailsActivity and the tapped position. The
 * imageView field holds only the most recently instantiated page. For that reason the click
 * handler takes the position from the clicked view's tag rather than from the field.
 */
package com.evtato.ecomm.utils.view_pager_util.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixroro.orderme.R;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product_image_viewer.ItemImageViewerActivity;
import com.evtato.ecomm.utils.StringUtil;
import com.evtato.ecomm.utils.view_pager_util.CustomDottedVP;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CustomImageAdapter extends PagerAdapter implements View.OnClickListener {
    private String TAG = "CustomImageAdapterOrder";

    /**
     * Overwritten on every instantiateItem, so it refers only to the latest page created.
     */
    private ImageView imageView;
    private Context context;
    private List<String> imageUris;
    private float imageSize;
    /**
     * Refreshed from DetailsActivity each time a page is instantiated.
     */
    private String productName;

    public interface ItemClickListener {
        void onItemClick();
    }

    public CustomImageAdapter(List<String> imageUris, Context context) {
        this.imageUris = imageUris;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by the root view that instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.vp_item_image_view, container, false);
        imageView = (ImageView) layout.findViewById(R.id.iv_product_image);
        // Stores this page's position under the view's id, so onClick can recover the index for
        // the tapped image.
        imageView.setTag(R.id.iv_product_image, position);
        String imageUrlEncode = StringUtil.URLEncodeImagePath(imageUris.get(position));

        Log.i(TAG, "URLEncodeImagePath: " + imageUrlEncode);
        Picasso.get().load(imageUrlEncode)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(imageView);
        // Added explicitly because inflation did not attach the page; destroyItem removes the same
        // view.
        container.addView(layout);

        // Must run after imageView is assigned above, because it attaches the click listener to
        // that view.
        initView();


        return layout;
    }

    private void initView() {
        imageView.setOnClickListener(this);
        productName = DetailsActivity.getProductName();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_product_image) {
            Log.i(TAG, "onClick: image");
            ArrayList<String> productImages = new ArrayList<>();
            // Copied into an ArrayList, because the intent extra needs a concrete serializable
            // list.
            productImages.addAll(imageUris);
            // Position comes from the clicked view's tag, set when its page was instantiated.
            launchItemViewer(context, productImages, productName, (Integer) v.getTag(R.id.iv_product_image));
        }
    }

    private void launchItemViewer(Context context, ArrayList<String> productImages, String productName, int position) {
        Intent intent = new Intent(context, ItemImageViewerActivity.class);
        // Allows the start from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product_images", productImages);
        intent.putExtra("product_name", productName);
        intent.putExtra("product_position", position);
        context.startActivity(intent);
    }
}

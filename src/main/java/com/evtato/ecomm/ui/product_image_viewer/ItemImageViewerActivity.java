/*
 * Shows a product's images in a zoomable, swipeable gallery with a thumbnail strip, titled with
 * the product name and closed by the back button. onCreate reads the image strings, the name and a
 * starting index from the launching intent. initView then wraps each image in a Picasso-backed
 * media entry and loads them all into the gallery at index 0. onResume later moves to the
 * requested index.
 */
package com.evtato.ecomm.ui.product_image_viewer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixroro.orderme.R;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.util.ArrayList;
import java.util.List;

public class ItemImageViewerActivity extends EcommActivity {

  ScrollGalleryView scrollGalleryView;
  ArrayList<String> images;
  String productName;
  ImageView ivBackButton;
  TextView tvProductName;
  int position;
  int thumbnailSize;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item_image_viewer);
    // The intent must carry this extra as an ArrayList of strings, because initView sizes its list
    // from it.
    images = (ArrayList<String>) getIntent().getSerializableExtra("product_images");
    productName = getIntent().getExtras().getString("product_name");
    position = getIntent().getExtras().getInt("product_position");


    initView();
  }

  private void initView() {
    ivBackButton = findViewById(R.id.back_button_toolbar);
    ivBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    tvProductName = findViewById(R.id.tv_product_name);
    tvProductName.setText(productName);
    List<MediaInfo> infos = new ArrayList<>(images.size());
    thumbnailSize = (int) getResources().getDimension(R.dimen.thumbnail_size);

    for (String image : images) {
      infos.add(MediaInfo.mediaLoader(new PicassoImageLoader(image)));
    }

    View viewById = findViewById(R.id.viewPager);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
    // Anchors the pager above the thumbnail strip so the two don't overlap in the RelativeLayout.
    layoutParams.addRule(RelativeLayout.ABOVE, R.id.thumbnails_scroll_view);
    viewById.setLayoutParams(layoutParams);

    scrollGalleryView = findViewById(R.id.scroll_gallery_view);
    scrollGalleryView
            .setThumbnailSize(thumbnailSize)
            .setZoom(true)
            .setFragmentManager(getSupportFragmentManager())
            .addMedia(infos)
            .setCurrentItem(0);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Moves to the requested index 100 ms after resuming instead of in initView, which always
    // starts at 0; for example, position 2 opens on the third image.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        scrollGalleryView.setCurrentItem(position);
      }
    }, 100);
  }

  @Override
  public Class<? extends IBasePresenter> getPresenterType() {
    return null;
  }

}

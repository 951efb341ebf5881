/*
 * Builds its two children in code: the thumbnail strip pinned to the bottom, then the ViewPager
 * filling the layout. addMedia appends to the shared media list, adds one thumbnail per item, and
 * then tells the adapter to recount. Call setZoom before pages are created, because each page
 * reads zoom only when the adapter makes it.
 */
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.orderme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ScrollGalleryView view (com.veinhorn.scrollgalleryview, not served here): the
 * given pictures full screen, one a page, in a ViewPager (id {@code viewPager}) over a strip of
 * thumbnails (id {@code thumbnails_scroll_view}); a tap on a thumbnail opens its page. With zoom on,
 * a page scales between 1x and 4x with two fingers.
 */
public class ScrollGalleryView extends RelativeLayout {
    private static final float MAX_ZOOM = 4f;

    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout thumbnails;
    private int thumbnailSize = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean zoom;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        HorizontalScrollView thumbnailsScrollView = new HorizontalScrollView(context);
        thumbnailsScrollView.setId(R.id.thumbnails_scroll_view);
        thumbnails = new LinearLayout(context);
        thumbnailsScrollView.addView(thumbnails);
        LayoutParams stripParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        stripParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(thumbnailsScrollView, stripParams);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                if (zoom) {
                    enableZoom(page);
                }
                media.get(position).getLoader().loadMedia(getContext(), page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        thumbnailSize = size;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    /** The pages here are plain views, so no fragment is added: kept for the call chain only. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public ScrollGalleryView addMedia(List<MediaInfo> infos) {
        for (MediaInfo info : infos) {
            final int position = media.size();
            media.add(info);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            info.getLoader().loadThumbnail(getContext(), thumbnail);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ScrollGalleryView setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        return this;
    }

    private void enableZoom(final ImageView page) {
        final ScaleGestureDetector detector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        float scale = Math.max(1f, Math.min(page.getScaleX() * d.getScaleFactor(), MAX_ZOOM));
                        page.setPivotX(d.getFocusX());
                        page.setPivotY(d.getFocusY());
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        return true;
                    }
                });
        page.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }
}

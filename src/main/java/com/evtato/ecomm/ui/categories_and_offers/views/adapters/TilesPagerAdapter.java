/*
 * Shows at most two sub-banner tiles side by side, each resized to half the width of the list that
 * holds it, loading each image with Picasso and passing a tapped banner to the shared banner
 * listener. The first parent seen in onCreateViewHolder is stored and then forced to full height.
 * Each bind fills the tile, wires the click and, once per item view, posts a width fix that reads
 * that stored parent. Because of this, a holder must be created before any posted width runnable
 * runs.
 */
package com.evtato.ecomm.ui.categories_and_offers.views.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.BannerItemTileBinding;
import com.evtato.ecomm.beans.SubBanner;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TilesPagerAdapter extends RecyclerView.Adapter<TilesPagerAdapter.Viewholder> {

    private List<SubBanner> subBanners;
    private BannersAdapter.OnBannerSelectedListener listener;
    /**
     * First parent given to onCreateViewHolder; the posted width runnables divide its width by
     * two.
     */
    private View parentView;

    public TilesPagerAdapter(List<SubBanner> subBanners, BannersAdapter.OnBannerSelectedListener listener) {
        this.subBanners = subBanners;
        this.listener = listener;
    }

    /**
     * Replaces the list and re-binds every row; a null list yields zero items in getItemCount.
     */
    public void setSubBanners(List<SubBanner> subBanners) {
        this.subBanners = subBanners;
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (parentView == null) {
            parentView = parent;
            // Posted rather than set directly, so the height change runs later on the UI thread
            // instead of inside the current layout pass.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    parent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            });
        }
        BannerItemTileBinding binder = BannerItemTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Viewholder(binder);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        final SubBanner subBanner = subBanners.get(position);
        holder.fillData(subBanner);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerSelected(subBanner);
                }
            }
        });
        // The tag marks an item view whose width fix is already scheduled, so recycled views that
        // keep the tag don't post it again.
        if (holder.itemView.getTag() == null) {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // Example: a parent 1080 px wide gives each tile 540 px. Re-binding happens
                    // only when the width differed, so a later run with an equal width stops
                    // there.
                    if (holder.itemView.getLayoutParams().width != parentView.getWidth() / 2) {
                        holder.itemView.getLayoutParams().width = parentView.getWidth() / 2;
                        notifyDataSetChanged();
                    }
                }
            });
            holder.itemView.setTag("WIDTH_SET");
        }
        // Height is reapplied on every bind, including binds of recycled views.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getItemCount() {
        // Caps the count at two: five banners give 2 and a null list gives 0.
        return Math.min(subBanners != null ? subBanners.size() : 0, 2);
    }

    static class Viewholder extends RecyclerView.ViewHolder {

        private BannerItemTileBinding binder;

        public Viewholder(BannerItemTileBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
        }

        public void fillData(SubBanner banner) {
            // The image loads only when a URL is present; the caption and colour below are applied
            // either way.
            if (banner != null && banner.imageURL != null) {
                Log.e("orderme", "bannerImageurl=: " + banner.imageURL);
                Picasso.get().load(banner.imageURL).into(binder.ivBannerImage);
            }
            binder.tvBannerTitle.setText(banner.bannerCaption);
            // A null or empty colour keeps the layout's colour; any other value goes to
            // Color.parseColor, which accepts forms such as #RRGGBB.
            if (banner.textColor != null && banner.textColor.length() > 0)
                binder.tvBannerTitle.setTextColor(Color.parseColor(banner.textColor));
        }
    }
}

/*
 * Feeds a pager's sub banners into rows that load each image through Picasso resized to 500×200
 * pixels, forward a row click as onBannerSelected, and, after a successful load, report the image
 * view's size through onBannerImageLoaded. The root height of the latest loaded row is stored in
 * aquiredHeight and forced onto rows bound afterwards.
 */
package com.evtato.ecomm.ui.categories_and_offers.views.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.BannerItemBinding;
import com.evtato.ecomm.beans.SubBanner;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubBannerAdapter extends RecyclerView.Adapter<SubBannerAdapter.Viewholder> {
    private List<SubBanner> subBanners;
    private BannersAdapter.OnBannerSelectedListener listener;
    /**
     * Zero until an image has loaded and been measured; shared by every holder of this adapter
     * because Viewholder is an inner class.
     */
    private int aquiredHeight = 0;

    public SubBannerAdapter(List<SubBanner> subBanners, BannersAdapter.OnBannerSelectedListener listener) {
        this.subBanners = subBanners;
        this.listener = listener;
    }

    /**
     * Swaps the list and rebinds all pages; a null list gives zero items.
     */
    public void setSubBanners(List<SubBanner> subBanners) {
        this.subBanners = subBanners;
        notifyDataSetChanged();
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubBannerAdapter.Viewholder holder, int position) {
        final SubBanner banner = subBanners.get(position);
        holder.fillData(banner);
        // Set on every bind so the click sends the banner bound at that moment.
        holder.binder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBannerSelected(banner);
            }
        });

    }

    @Override
    public int getItemCount() {
        return subBanners != null ? subBanners.size() : 0;
    }

    class Viewholder extends RecyclerView.ViewHolder {
        private BannerItemBinding binder;

        public Viewholder(BannerItemBinding binder) {
            super(binder.getRoot());
            this.binder = binder;
        }

        public void fillData(final SubBanner banner) {
            if (banner != null && banner.imageURL != null) {

                Picasso.get().load(banner.imageURL).resize(500,200).into(binder.ivBannerImage, new Callback() {
                @Override
                public void onSuccess() {
                    // Posted so the sizes are read after the loaded image has been laid out.
                    binder.ivBannerImage.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                // The height is recorded only when a listener exists.
                                aquiredHeight = binder.getRoot().getHeight();
                                Log.e("orderme", "bannerImage=: "+ banner.imageURL);

                                listener.onBannerImageLoaded(banner.imageURL, binder.ivBannerImage.getWidth(), binder.ivBannerImage.getHeight());
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
            // The caption view is always hidden, and the stored height is applied only once it is
            // positive.
            binder.tvBanner.setVisibility(View.GONE);
            if(aquiredHeight>0) binder.getRoot().getLayoutParams().height = aquiredHeight;
        }
    }
}

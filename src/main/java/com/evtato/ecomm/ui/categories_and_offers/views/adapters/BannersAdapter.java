/*
 * Builds the rows of a vertical banner list: an optional leading store card, auto-advancing pagers
 * of sub banners, single tiles and pagers of tiles, with each row type picked from the bean's
 * class and from which of a Banner's lists is set. Data comes in through the constructor or
 * reload, and both run prepareData to put the user's online store at the front. The first holder
 * creation captures the parent RecyclerView and posts a pass that measures the store and pager
 * rows, shares the remaining height among tile rows, then rebinds everything. Clicks from every
 * row go through the internal notifier to the outside listener, while image-load callbacks only
 * update the tile height held in the adapter.
 */
package com.evtato.ecomm.ui.categories_and_offers.views.adapters;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.BannerItemPagerBinding;
import com.ixroro.orderme.databinding.BannerItemRtlBinding;
import com.ixroro.orderme.databinding.BannerItemTileBinding;
import com.ixroro.orderme.databinding.CatAndOfferContinueShoppingItemBinding;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Banner;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.ViewHolder> {

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; VIEW_TYPE_TILE and
     * VIEW_TYPE_UNHANDLED both reach the default case and get a BannerViewTileHolder.
     */
    public static final int VIEW_TYPE_TILE = 0;
    public static final int VIEW_TYPE_PAGER = 1;
    public static final int VIEW_TYPE_TILES_PAGER = 2;
    public static final int VIEW_TYPE_DEFAULT_STORE = 3;
    public static final int VIEW_TYPE_UNHANDLED = 500;
    /**
     * The list passed in, used as is, so when prepareData inserts the store it goes into the
     * caller's list object.
     */
    private List<BaseBean> banners;
    private OnBannerSelectedListener listner;
    private DisplayMetrics displayMetrics;
    /**
     * Parent list, captured on the first onCreateViewHolder; while null,
     * calculateCategoryBannerHeight returns the default dimension and onBindViewHolder leaves tile
     * heights alone.
     */
    private RecyclerView rcvBanners;
    /**
     * Pause before a pager advances when the current sub banner has no positive displayTimer.
     */
    public static final int SLIDE_DELAY_MILLIS = 8000;

    /**
     * Every holder gets this instead of listner, so clicks are forwarded only when an outside
     * listener was given.
     */
    private OnBannerSelectedListener notifier = new OnBannerSelectedListener() {
        @Override
        public void onContinueShopping(Store store) {
            if (listner != null) {
                listner.onContinueShopping(store);
            }
        }

        @Override
        public void onBannerSelected(SubBanner banner) {
            if (listner != null) {
                listner.onBannerSelected(banner);
            }
        }

        @Override
        public void onBannerImageLoaded(String bannerImage, int w, int h) {
            // The tag on the list marks that a height was already taken, so later loads are
            // ignored; the tag is only set inside the posted runnable, so several loads that
            // arrive before it runs each post an update and the last one sets the height.
            if (rcvBanners.getTag() != null) {
                return;
            }
            rcvBanners.post(new Runnable() {
                @Override
                public void run() {
                    // No notify follows, so only rows bound after this take the image height.
                    categoriesBannersHeight = h;
                    rcvBanners.setTag("Banner images loaded");
                }
            });
        }

    };

    /**
     * Height given to tile and tile-pager rows in onBindViewHolder; starts at the
     * cat_and_offer_banner_height dimension.
     */
    private int categoriesBannersHeight = (int) EcommApp.getAppContext().getResources().getDimension(R.dimen.cat_and_offer_banner_height);

    public BannersAdapter(List<BaseBean> banners, DisplayMetrics displayMetrics, OnBannerSelectedListener listner) {
        this.displayMetrics = displayMetrics;
        this.listner = listner;
        prepareData(banners);
        // Stable ids let calculateCategoryBannerHeight find the store row (id 0) and pager rows by
        // id through findViewHolderForItemId.
        setHasStableIds(true);
    }

    /**
     * A null list becomes an empty list; the store is inserted only when the first item is not
     * already a Store, so calling this again on the same list does not add it twice.
     */
    public void prepareData(List<BaseBean> banners) {
        this.banners = banners;
        if (this.banners == null) {
            this.banners = new ArrayList<>();
        }
        // Example: [bannerA] with an online store becomes [store, bannerA]; an empty list with an
        // offline or missing store stays empty.
        BaseBean firstItem = this.banners.size() > 0 ? this.banners.get(0) : null;
        if (!(firstItem instanceof Store)) {
            Store store = UserState.getStore();
            if (store != null && store.isStoreOnline()) {
                this.banners.add(0, store);
            }
        }
    }

    /**
     * The height is measured from the holders still on screen, then notifyDataSetChanged rebinds
     * every row so the tiles take it.
     */
    public void reload(List<BaseBean> banners) {
        prepareData(banners);
        categoriesBannersHeight = calculateCategoryBannerHeight();
        notifyDataSetChanged();
    }

    // Shares the list height left after the store and pager rows among up to three rows of tiles.
    private int calculateCategoryBannerHeight() {
        // The dimension is both the fallback result and the lowest height a tile row may get.
        float h = EcommApp.getAppContext().getResources().getDimension(R.dimen.cat_and_offer_banner_height);
        if (rcvBanners == null) {
            return (int) h;
        }
        int spaceInUse = 0;
        // The store row counts as used space only when its holder is currently laid out; otherwise
        // it adds nothing.
        if (!banners.isEmpty() && banners.get(0) != null && banners.get(0) instanceof Store) {
            RecyclerView.ViewHolder storeHolder = rcvBanners.findViewHolderForItemId(getItemId(0));
            if(storeHolder!=null) spaceInUse = storeHolder.itemView.getHeight();
        }
        List<Banner> bannerTypeBanners = bannerTypeBanners();
        if (bannerTypeBanners.size() > 0) {
            // Only the first pager row is measured and its height is multiplied by the pager
            // count, so every pager row is taken to be that tall.
            RecyclerView.ViewHolder bannertypeHolder = rcvBanners.findViewHolderForItemId(bannerTypeBanners.get(0).id);
            if(bannertypeHolder!=null)
            spaceInUse += bannertypeHolder.itemView.getHeight() * bannerTypeBanners.size();
        }
        // Tile count halved and clamped to 1..3 rows. Example: 0 or 1 tiles give max(n,2)/2 = 1
        // row, 5 tiles give 2 rows, 8 tiles give 4 clamped to 3.
        int rows = Math.min(3, Math.max(tilesTypeBanners().size(), 2) / 2);
        // Example: a 1600 px list with 400 px in use and 2 rows gives 600 px per row, unless the
        // dimension is larger; the division is integer before the comparison.
        float height = Math.max((rcvBanners.getHeight() - spaceInUse) / rows, h);
        return (int) height;
    }

    /**
     * Same test that makes getItemViewType return VIEW_TYPE_PAGER.
     */
    private List<Banner> bannerTypeBanners() {
        List<Banner> bannerBanners = new ArrayList<>();
        for (BaseBean bean : banners) {
            if (bean instanceof Banner) {
                Banner banner = ((Banner) bean);
                if (banner.subBanner != null) {
                    bannerBanners.add(banner);
                }
            }
        }
        return bannerBanners;
    }

    /**
     * Counts both single-tile and tile-pager rows, since both only need a non-null tiles list.
     */
    private List<Banner> tilesTypeBanners() {
        List<Banner> tiles = new ArrayList<>();
        for (BaseBean bean : banners) {
            if (bean instanceof Banner) {
                Banner banner = ((Banner) bean);
                if (banner.tiles != null) {
                    tiles.add(banner);
                }
            }
        }
        return tiles;
    }

    @Override
    public long getItemId(int position) {
        BaseBean base =  banners.get(position);
        if(base instanceof Store)return 0;
        else if(base instanceof Banner)return ((Banner)base).id;
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        BaseBean data = banners.get(position);
        if (data instanceof Store)
            return VIEW_TYPE_DEFAULT_STORE;
        Banner banner = ((Banner) banners.get(position));
        if (banner.subBanner != null)
            return VIEW_TYPE_PAGER;
        if (banner.tiles != null) {
            if (banner.tiles.size() <= 1)
                return VIEW_TYPE_TILE;
            return VIEW_TYPE_TILES_PAGER;
        }
        return VIEW_TYPE_UNHANDLED;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // On the first call the parent is kept, and a zero-delay post runs after the current
        // layout pass, so row heights are measured, then rebinds all rows so tile rows take the
        // computed height.
        if(parent instanceof RecyclerView && rcvBanners==null) {
            rcvBanners = (RecyclerView) parent;
            rcvBanners.postDelayed(new Runnable() {
                @Override
                public void run() {
                    categoriesBannersHeight = calculateCategoryBannerHeight();
                    notifyDataSetChanged();
                }
            }, 0);
        }
        switch (viewType) {
            case VIEW_TYPE_DEFAULT_STORE:
                return new DefaultStoreViewHolder(CatAndOfferContinueShoppingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), notifier);
            case VIEW_TYPE_PAGER:
                return new SubBannersViewHolder(BannerItemPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), notifier);
            case VIEW_TYPE_TILES_PAGER:
                return new TilesPagerViewHolder(BannerItemPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), notifier);
            default:
                return new BannerViewTileHolder(BannerItemTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), notifier);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BannersAdapter.ViewHolder holder, int position) {
        holder.fillData(banners.get(position));
        // The transparent strip on a pager row is 2 px at position 0 and otherwise the height read
        // from the layout when the holder was made, so a recycled holder gets its height back.
        if(holder instanceof SubBannersViewHolder) ((BannerItemPagerBinding)holder.binder).transparentView.getLayoutParams().height = position == 0 ? 2 : ((SubBannersViewHolder) holder).transparentHeight;
        if (rcvBanners != null && (holder instanceof BannerViewTileHolder || holder instanceof TilesPagerViewHolder)) {
            // Tile heights are set only once the parent list is known, because before then
            // categoriesBannersHeight is just the default dimension.
            holder.itemView.getLayoutParams().height = categoriesBannersHeight;
        }

    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }

    /**
     * Holds the binding and listener; fillData sets a click on the whole row, and subclasses call
     * super.fillData before filling their own views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binder;
        protected OnBannerSelectedListener listener;

        public ViewHolder(ViewBinding binder, OnBannerSelectedListener listener) {
            super(binder.getRoot());
            this.binder = binder;
            this.listener = listener;

        }

        public void fillData(BaseBean base) {
            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For a Banner the first element of getItems() is the selection; otherwise the
                    // bean itself is passed.
                    if (base instanceof Banner) {
                        onBannerSelected((BaseBean) ((Banner) base).getItems().get(0));
                        return;
                    }
                    onBannerSelected(base);
                }
            });
        }

        /**
         * A Store goes to onContinueShopping and a SubBanner to onBannerSelected; any other item
         * type or a null listener does nothing.
         */
        protected void onBannerSelected(BaseBean item) {
            if (listener != null) {
                if (item instanceof Store)
                    listener.onContinueShopping((Store) item);
                else if (item instanceof SubBanner)
                    listener.onBannerSelected((SubBanner) item);
            }
        }
    }
    /**
     * Both a click on the row and a click on its button forward the store as a continue-shopping
     * event.
     */
    class DefaultStoreViewHolder extends ViewHolder {

        public DefaultStoreViewHolder(ViewBinding binder, OnBannerSelectedListener listener) {
            super(binder, listener);
        }

        @Override
        public void fillData(BaseBean base) {
            super.fillData(base);
            Store store = (Store) base;
            ((CatAndOfferContinueShoppingItemBinding) binder).tvBannerContinueShopping.setText(store.getDisplayName());
            ((CatAndOfferContinueShoppingItemBinding) binder).tvBannerAddress.setText(store.getFullAddress());
            ((CatAndOfferContinueShoppingItemBinding) binder).btnBannerContinueShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerSelected(base);
                }
            });
        }
    }

    /**
     * Shows the first tile's image, caption and optional caption colour.
     */
    static class BannerViewTileHolder extends ViewHolder {

        public BannerViewTileHolder(ViewBinding binder, OnBannerSelectedListener listener) {
            super(binder, listener);
        }

        @Override
        public void fillData(BaseBean base) {
            super.fillData(base);
            Banner banner = (Banner) base;
            SubBanner subBanner = banner.tile(0);
            if (subBanner != null) {
                ImageView ivImage = ((BannerItemTileBinding) binder).ivBannerImage;
                // Null or blank URLs skip the load; load results are only logged.
                if (subBanner.imageURL != null && subBanner.imageURL.trim().length() > 0) {
                    Picasso.get().load(subBanner.imageURL).into(ivImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            Logger.debug("BannerAdapter Tile", "Image set successfully " + subBanner.imageURL);
                        }

                        @Override
                        public void onError(Exception e) {
                            Logger.error("BannerAdapter Tile", "Image set failed " + subBanner.imageURL + "\n");
                            e.printStackTrace();
                        }
                    });
                }
                ((BannerItemTileBinding) binder).tvBannerTitle.setText(subBanner.bannerCaption);
                // A colour is applied only when the string is longer than 6 characters, e.g.
                // "#FF0000"; Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse.
                if (subBanner.textColor != null && subBanner.textColor.length() > 6) {
                    ((BannerItemTileBinding) binder).tvBannerTitle.setTextColor(Color.parseColor(subBanner.textColor));
                }
            }
        }
    }

    /**
     * Loads the first sub banner's image into the view; no caption or colour is set.
     */
    static class BannerViewRTLHolder extends ViewHolder {

        public BannerViewRTLHolder(ViewBinding binder, OnBannerSelectedListener listener) {
            super(binder, listener);
        }

        @Override
        public void fillData(BaseBean base) {
            super.fillData(base);
            Banner banner = (Banner) base;
            SubBanner subBanner = banner.banner(0);
            if (subBanner != null) {
                ImageView ivImage = ((BannerItemRtlBinding) binder).ivBannerImage;
                if (subBanner.imageURL != null) {
                    Picasso.get().load(subBanner.imageURL).into(ivImage);
                }
            }
        }
    }

    /**
     * Horizontal snapping pager with one radio button per page as an indicator and a timed advance
     * that re-arms itself whenever scrolling settles.
     */
    static class SubBannersViewHolder extends ViewHolder {
        Banner banner;
        PagerSnapHelper pagerSnapHelper;
        int transparentHeight;
        RecyclerView.OnScrollListener scrollListener;
        // Moves to the sub banner with the next display position, wrapping to the start.
        Runnable nextSlide = new Runnable() {
            @Override
            public void run() {
                RecyclerView rv = ((BannerItemPagerBinding) binder).rcvSubBanner;
                int snapPosition = getSnapPosition(rv);
                int position = snapPosition;
                // Skips when no page is snapped, since getSnapPosition then returns NO_POSITION
                // (-1).
                if (banner != null && banner.subBanner.size() > position && position >= 0) {
                    SubBanner currentBanner = banner.subBanner.get(position);
                    int currentPosition = currentBanner.position;
                    SubBanner nextBanner = banner.bannerWithposition(currentPosition + 1);
                    position = banner.subBanner.indexOf(nextBanner);
                    if (nextBanner == null) {
                        position = 0;
                    }
                    if (position == snapPosition) {
                        position = position + 1;
                        if (position >= banner.subBanner.size()) {
                            position = 0;
                        }
                    }

                    // The smooth scroll fires the scroll listener, which schedules the following
                    // advance, so the slide show keeps going on its own.
                    rv.smoothScrollToPosition(position);

                    RadioButton rbPosition = (RadioButton) ((BannerItemPagerBinding) binder).rgPageControl.getChildAt(position);
                    rbPosition.setChecked(true);
                }
            }
        };


        /**
         * transparentHeight is read once from the inflated layout so onBindViewHolder can put it
         * back after a bind at position 0 shrank it.
         */
        public SubBannersViewHolder(BannerItemPagerBinding binder, OnBannerSelectedListener listener) {
            super(binder, listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(binder.rcvSubBanner.getContext(), RecyclerView.HORIZONTAL, false);
            ((BannerItemPagerBinding) this.binder).rcvSubBanner.setLayoutManager(layoutManager);
            pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(((BannerItemPagerBinding) this.binder).rcvSubBanner);
            transparentHeight = binder.transparentView.getLayoutParams().height;

        }


        /**
         * Index of the page PagerSnapHelper considers snapped, or NO_POSITION when there is no
         * layout manager or no snapped view.
         */
        private int getSnapPosition(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return RecyclerView.NO_POSITION;
            View snapView = pagerSnapHelper.findSnapView(layoutManager);
            if (snapView == null) return RecyclerView.NO_POSITION;
            return layoutManager.getPosition(snapView);
        }

        /**
         * Clears the indicator, reuses or creates the page adapter, rebuilds the indicator,
         * replaces the scroll listener, posts a jump to the page with position 0 and schedules the
         * first advance.
         */
        @Override
        public void fillData(BaseBean base) {
            super.fillData(base);
            Banner banner = (Banner) base;
            this.banner = banner;
            ((BannerItemPagerBinding) binder).rgPageControl.removeAllViews();
            Object tag = ((BannerItemPagerBinding) this.binder).rcvSubBanner.getTag();

            // The page adapter is kept in the inner list's tag so a rebind only swaps its data
            // instead of setting a new adapter.
            if (tag != null && tag instanceof SubBannerAdapter) {
                SubBannerAdapter adapter = (SubBannerAdapter) tag;
                adapter.setSubBanners(banner.subBanner);
            } else {
                SubBannerAdapter adapter = new SubBannerAdapter(banner.subBanner, listener);
                ((BannerItemPagerBinding) this.binder).rcvSubBanner.setAdapter(adapter);
                ((BannerItemPagerBinding) this.binder).rcvSubBanner.setTag(adapter);
            }
            if (banner.subBanner != null) {
                setupPageControl(banner.subBanner);
            }

            // The old listener is removed first so rebinding does not stack listeners that would
            // each reschedule the advance.
            if (scrollListener != null) ((BannerItemPagerBinding) binder).rcvSubBanner.removeOnScrollListener(scrollListener);
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On idle or settling the snapped page's button is checked and the advance
                    // rescheduled; displayTimer is in seconds, so 5 gives 5000 ms and 0 keeps 8000
                    // ms.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        int position = getSnapPosition(recyclerView);
                        RadioButton rbPosition = (RadioButton) ((BannerItemPagerBinding) binder).rgPageControl.getChildAt(position);
                        rbPosition.setChecked(true);
                        int timer = SLIDE_DELAY_MILLIS;
                        if (banner != null && banner.subBanner.size() > position && position >= 0) {
                            SubBanner currentBanner = banner.subBanner.get(position);
                            if (currentBanner.displayTimer > 0) timer = currentBanner.displayTimer * 1000;
                        }
                        // Removing the pending callback keeps at most one advance queued per
                        // pager.
                        recyclerView.removeCallbacks(nextSlide);
                        recyclerView.postDelayed(nextSlide, timer);
                    }
                }
            };
            ((BannerItemPagerBinding) binder).rcvSubBanner.addOnScrollListener(scrollListener);

            ((BannerItemPagerBinding) binder).rcvSubBanner.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so the jump happens after layout; it starts on the sub banner with
                    // position 0 wherever it sits in the list.
                    if (banner != null) {
                        SubBanner firstBanner = banner.bannerWithposition(0);
                        if (firstBanner != null) {
                            int firstPosition = banner.subBanner.indexOf(firstBanner);
                            ((BannerItemPagerBinding) binder).rcvSubBanner.scrollToPosition(firstPosition);
                            RadioButton rbPosition = (RadioButton) ((BannerItemPagerBinding) binder).rgPageControl.getChildAt(firstPosition);
                            rbPosition.setChecked(true);
                        }
                    }
                }
            });
            // At bind time the inner list may not be laid out yet, so the snap position can be
            // NO_POSITION and the default delay is used.
            int timer = SLIDE_DELAY_MILLIS;
            int position = getSnapPosition(((BannerItemPagerBinding) binder).rcvSubBanner);
            if (banner != null && banner.subBanner.size() > position && position >= 0) {
                SubBanner currentBanner = banner.subBanner.get(position);
                if (currentBanner.displayTimer > 0) timer = currentBanner.displayTimer * 1000;
            }
            ((BannerItemPagerBinding) binder).rcvSubBanner.removeCallbacks(nextSlide);
            ((BannerItemPagerBinding) binder).rcvSubBanner.postDelayed(nextSlide, timer);
        }

        /**
         * Buttons are added in list order, so child index matches the page index used by
         * getChildAt; the padding is in raw pixels.
         */
        private void setupPageControl(List<SubBanner> subBanners) {
            for (SubBanner subBanner : subBanners) {
                RadioButton tab = new RadioButton(this.binder.getRoot().getContext());
                tab.setButtonDrawable(R.drawable.page_cotnrol_selecter);
                tab.setPadding(8, 0, 8, 0);
                ((BannerItemPagerBinding) binder).rgPageControl.addView(tab);
            }
        }
    }

    /**
     * Horizontal list of tiles without snapping, auto-advance or page indicator; its transparent
     * strip is set to 0 height.
     */
    static class TilesPagerViewHolder extends ViewHolder {
        Banner banner;

        public TilesPagerViewHolder(BannerItemPagerBinding binder, OnBannerSelectedListener listener) {
            super(binder, listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(binder.rcvSubBanner.getContext(), RecyclerView.HORIZONTAL, false);
            ((BannerItemPagerBinding) this.binder).rcvSubBanner.setLayoutManager(layoutManager);
            binder.transparentView.getLayoutParams().height=0;
        }

        @Override
        public void fillData(BaseBean base) {
            super.fillData(base);
            Banner banner = (Banner) base;
            this.banner = banner;
            ((BannerItemPagerBinding) binder).rgPageControl.removeAllViews();
            Object tag = ((BannerItemPagerBinding) this.binder).rcvSubBanner.getTag();
            if (tag != null && tag instanceof SubBannerAdapter) {
                TilesPagerAdapter adapter = (TilesPagerAdapter) tag;
                adapter.setSubBanners(banner.subBanner);
            } else {
                // The first bind builds a TilesPagerAdapter over the tiles list and keeps it in
                // the tag for later binds.
                TilesPagerAdapter adapter = new TilesPagerAdapter(banner.tiles, listener);
                ((BannerItemPagerBinding) this.binder).rcvSubBanner.setAdapter(adapter);
                ((BannerItemPagerBinding) this.binder).rcvSubBanner.setTag(adapter);
            }
        }
    }

    /**
     * onBannerImageLoaded receives the loaded image view's width and height in pixels.
     */
    public interface OnBannerSelectedListener {
        void onBannerSelected(SubBanner banner);

        void onBannerImageLoaded(String bannerImage, int w, int h);

        void onContinueShopping(Store store);
    }

}

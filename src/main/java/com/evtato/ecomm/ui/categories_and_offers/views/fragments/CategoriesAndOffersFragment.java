/*
 * Asks its presenter for banners and shows them in a two-column grid, forwarding banner clicks and
 * continue-shopping events to an optional listener. onViewCreated starts the request and shows a
 * wait dialog, and either the success or the failure callback closes it. On success a new
 * BannersAdapter is built from info.banners and set on the list, and the span lookup is
 * configured. The item decoration, the span lookup and the preference listener all read the
 * bannersAdapter and info fields, so each follows the latest result. A change to the store_id
 * preference, received while attached, reloads the adapter from the stored info.
 */
package com.evtato.ecomm.ui.categories_and_offers.views.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.FragmentCategoriesAndOffersBinding;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.CategoriesAndOffersInfo;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.categories_and_offers.presenter.CategoriesAndOffersPresenter;
import com.evtato.ecomm.ui.categories_and_offers.presenter.ICategoriesAndOffersPresenter;
import com.evtato.ecomm.ui.categories_and_offers.views.ICategoriesAndOffersView;
import com.evtato.ecomm.ui.categories_and_offers.views.adapters.BannersAdapter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;

public class CategoriesAndOffersFragment extends EcommFragment implements ICategoriesAndOffersView,
        BannersAdapter.OnBannerSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private FragmentCategoriesAndOffersBinding binder;
    /**
     * Stays null when the no-argument constructor is used; both forwarding callbacks check for
     * that.
     */
    public OnCategoriesInteractionListener listener;

    public interface OnCategoriesInteractionListener {
        void onContinueShopping();

        void onBannerSelected(SubBanner subBanner);
    }

    public CategoriesAndOffersFragment(OnCategoriesInteractionListener listener) {
        this.listener = listener;
    }

    public CategoriesAndOffersFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("orderme", "CategoriesAndOffersFragment====: ");
        binder = FragmentCategoriesAndOffersBinding.inflate(inflater);

        // Decides whether a tile sits in the left or right column by comparing its position's
        // parity with the number of pager items before it. Example: for [pager, tile, tile],
        // position 1 has one pager before it, and 1%2 == 1%2, so it is on the left. Position 2
        // gives 0 != 1, so it is on the right.
        binder.rcvCatAndOffers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Before banners arrive there is no adapter, and the offsets are left as the
                // RecyclerView passed them.
                if (bannersAdapter != null) {
                    int bannerNum = 0;
                    // Scans every earlier position, so the work per item grows with its position.
                    for (int i = 0; i < pos; i++) {
                        if (bannersAdapter.getItemViewType(i) == BannersAdapter.VIEW_TYPE_PAGER) {
                            bannerNum++;
                        }
                    }
                    final boolean isItemOnLeftSide = (pos % 2) == (bannerNum % 2);
                    int viewType = bannersAdapter.getItemViewType(pos);

                    if (viewType == BannersAdapter.VIEW_TYPE_PAGER) {
                        outRect.left = 0;
                        outRect.right = 0;
                    }
                    if (viewType == BannersAdapter.VIEW_TYPE_TILE ||
                            viewType == BannersAdapter.VIEW_TYPE_TILES_PAGER) {
                        if (isItemOnLeftSide) {
                            outRect.left = 0;
                            outRect.right = 0;
                        } else {
                            outRect.left = 0;
                            outRect.right = 0;
                        }
                    }
                }
            }
        });
        return binder.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so preference callbacks arrive only while the
        // fragment is attached.
        PreferencesHelper.getInstance().registerListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PreferencesHelper.getInstance().unregisterListener(this);
    }

    // Two columns; every item type other than 0 spans the full row.
    private void updateRecyclerViewSpanCount() {
        RecyclerView recyclerView = binder.rcvCatAndOffers;
        // Only a GridLayoutManager is configured; any other layout manager keeps its own spans.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
            // Example: two consecutive tiles take one span each and share a row, while a pager
            // item takes both spans. The lookup reads bannersAdapter each time it is called, so it
            // follows a replaced adapter.
            layoutManager.setSpanCount(2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (bannersAdapter.getItemViewType(position)) {
                        case BannersAdapter.VIEW_TYPE_TILE:
                            spanSize = 1;
                            break;
                        default:
                            spanSize = 2;
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The banner request is sent before the wait dialog is shown. The dialog is closed in
        // onBannersReceived or onBannersReceivingFailed.
        super.onViewCreated(view, savedInstanceState);
        ((ICategoriesAndOffersPresenter) getPresenter()).getBanners();
        ((BaseActivity) getActivity()).showWaitDialogue();
    }

    @Override
    public void onBannersReceived(CategoriesAndOffersInfo info) {
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // Kept so a store change can rebuild the list without a new request.
        this.info = info;
        createAdapterAndSetOnUI(info);
    }

    BannersAdapter bannersAdapter;

    private void createAdapterAndSetOnUI(CategoriesAndOffersInfo info) {
        ArrayList<BaseBean> baseBeans = getBaseBeans(info);
        // A fresh adapter is built for each result. The decoration and span lookup pick it up
        // through the field.
        bannersAdapter = new BannersAdapter(baseBeans, AppUtils.getDeviceMetrics(getActivity()), this);

        binder.rcvCatAndOffers.setAdapter(bannersAdapter);
        // Must follow setAdapter because the layout manager's span lookup queries this adapter.
        updateRecyclerViewSpanCount();
    }

    @NonNull
    private ArrayList<BaseBean> getBaseBeans(CategoriesAndOffersInfo info) {
        ArrayList<BaseBean> baseBeans = new ArrayList<>();
        // A null info or banner list gives an empty list, so the adapter shows nothing.
        if(info != null && info.banners != null)
            baseBeans.addAll(info.banners);
        return baseBeans;
    }

    private CategoriesAndOffersInfo info;

    @Override
    public void onBannerImageLoaded(String imageURL, int viewWidth, int viewHeight) {
    }

    @Override
    public void onBannersReceivingFailed(Message message) {
        ((BaseActivity) getActivity()).closeWaitDialogue();
        // The failure message is turned into text by AppUtils and shown in a snackbar on the
        // fragment's root.
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return CategoriesAndOffersPresenter.class;
    }

    @Override
    public void onContinueShopping(Store store) {
        if (listener != null)
            listener.onContinueShopping();
    }

    @Override
    public void onBannerSelected(SubBanner subBanner) {
        if (listener != null)
            listener.onBannerSelected(subBanner);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Logger.debug("CategoriesAndOfferFragment", "Value changed for " + key);
        // A null key is mapped to an empty string so the comparison below can't throw.
        String safeKey = key != null ? key : "";
        // The key is matched case-insensitively. The reload happens only once banners have
        // arrived, and it rebuilds the list from the stored info.
        if (safeKey.equalsIgnoreCase("store_id") && bannersAdapter != null) {
            bannersAdapter.reload(getBaseBeans(info));
        }
    }
}

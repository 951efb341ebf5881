/*
 * Shows a vertical list of search suggestions that it receives through its arguments, or an
 * empty-state view when that list is empty. newInstance packs the list and the query text into the
 * arguments Bundle. onCreate copies them into fields, and onCreateView builds the RecyclerView and
 * its adapter from those fields, so instances must come from newInstance. A tap on a row reaches
 * onSuggestionClick through the adapter and is handed on to the host activity.
 */
package com.evtato.ecomm.ui.product.product_search.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentProdSrchBinding;
import com.ixroro.orderme.databinding.NoSuggestionsViewBinding;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.product.product_search.adapter.ProdSrchAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProdSrchFragment extends EcommFragment implements ProdSrchAdapter.ProdSrchClickListener {

    private static final String PROD_SUGGESTIONS = "PROD_SUGGESTIONS";
    private static final String SRCH_QRY = "SRCH_QRY";
    FragmentProdSrchBinding mFragmentProdSrchBinding;
    NoSuggestionsViewBinding noSuggestionsViewBinding;

    private ArrayList<String> mSuggestions;
    private ProdSrchAdapter mProdSearchAdapter;
    /**
     * Query text given to the adapter along with the suggestions; the activity passes an empty
     * string when the list is the saved query history.
     */
    private String mSrchQry = "";

    /**
     * Builds the fragment with its list and query stored in the arguments, which onCreate reads
     * back.
     */
    public static ProdSrchFragment newInstance(List<String> prodSearchBeans, String searchQuery) {
        ProdSrchFragment fragment = new ProdSrchFragment();
        Bundle args = new Bundle();
        // The list is cast rather than copied, so callers must pass an ArrayList or this throws
        // ClassCastException.
        args.putStringArrayList(PROD_SUGGESTIONS, (ArrayList<String>) prodSearchBeans);
        args.putString(SRCH_QRY, searchQuery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mSuggestions = getArguments().getStringArrayList(PROD_SUGGESTIONS);
            mSrchQry = getArguments().getString(SRCH_QRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mFragmentProdSrchBinding = FragmentProdSrchBinding.inflate(inflater, container, false);

        noSuggestionsViewBinding = mFragmentProdSrchBinding.layoutNoSuggestions;

        mFragmentProdSrchBinding.rvProdSrch.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mFragmentProdSrchBinding.rvProdSrch.getContext(),
                DividerItemDecoration.VERTICAL);

        // A custom divider drawable replaces the default line drawn between rows.
        Drawable mDivider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_srch_divider);
        dividerItemDecoration.setDrawable(mDivider);

        // This fragment is registered as the click listener, so row taps come back through
        // onSuggestionClick.
        mProdSearchAdapter = new ProdSrchAdapter(getActivity(), mSuggestions, mSrchQry, this);
        mFragmentProdSrchBinding.rvProdSrch.setAdapter(mProdSearchAdapter);
        mFragmentProdSrchBinding.rvProdSrch.addItemDecoration(dividerItemDecoration);

        // switch to the "no suggestions" view when the list is empty
        if(mSuggestions.size() == 0 && mFragmentProdSrchBinding.rvProdSrchSwitch.getCurrentView() != noSuggestionsViewBinding.layoutNoSuggestions){
            // The current-view check matters because showNext cycles through the switcher's
            // children: calling it while the empty view is already showing would flip back to the
            // list.
            mFragmentProdSrchBinding.rvProdSrchSwitch.showNext();
        }

        return mFragmentProdSrchBinding.getRoot();
    }

    /**
     * The host activity must implement SuggestionListener, or the cast throws;
     * ProductSearchActivity does and turns the tap into a full product search.
     */
    @Override
    public void onSuggestionClick(String searchQry) {
        ((SuggestionListener)getActivity()).onSelectSuggestion(searchQry);
    }

    /**
     * No presenter type is returned; this fragment only displays the list it was given and makes
     * no requests itself.
     */
    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return null;
    }

    /**
     * Implemented by the host activity to receive the text of a tapped suggestion.
     */
    public interface SuggestionListener{
        void onSelectSuggestion(String txtSrch);
    }
}

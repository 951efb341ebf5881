/*
 * Shows search suggestions in a RecyclerView and reports which one the user taps. Each row
 * compares its suggestion with the query given to the constructor. An empty query shows a
 * recent-search icon, and a query that is not a prefix shows a search icon, both with plain text.
 * A matching prefix is drawn darker than the rest of the suggestion through HTML. A tap passes the
 * suggestion to the listener and records a "Product Search" event with Smartech.
 */
package com.evtato.ecomm.ui.product.product_search.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemProdSrchBinding;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdSrchAdapter extends RecyclerView.Adapter<ProdSrchAdapter.ProdSrchViewHolder> {
  private static final String TAG = ProdSrchAdapter.class.getSimpleName();
  Context mContext;
  ArrayList<String> productSuggestions;
  ProdSrchClickListener mProdSrchClickListener;
  /**
   * Holds only the most recently inflated row binding; each view holder keeps its own binding in
   * mListBinding.
   */
  ListItemProdSrchBinding listItemProdSrchBinding;
  private final String mSrchQry;

  public ProdSrchAdapter(Context mContext, List<String> list, String _srchQry,
                         ProdSrchClickListener _listener) {
    super();
    // The cast requires the caller to pass an ArrayList and keeps the caller's list rather than a
    // copy.
    productSuggestions = (ArrayList<String>) list;
    this.mContext = mContext;
    this.mProdSrchClickListener = _listener;
    this.mSrchQry = _srchQry;
  }

  @Override
  public ProdSrchAdapter.ProdSrchViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
    listItemProdSrchBinding = ListItemProdSrchBinding.inflate(LayoutInflater.from(parent
    .getContext()), parent, false);
    ProdSrchViewHolder holder = new ProdSrchViewHolder(listItemProdSrchBinding);

    return holder;
  }

  @Override
  public void onBindViewHolder(ProdSrchViewHolder holder, int position) {
    holder.bind(productSuggestions.get(position));
  }

  @Override
  public int getItemCount() {
    return productSuggestions.size();
  }

  public class ProdSrchViewHolder extends RecyclerView.ViewHolder {
    ListItemProdSrchBinding mListBinding;

    public ProdSrchViewHolder(ListItemProdSrchBinding _dataBinding) {
      super(_dataBinding.getRoot());
      mListBinding = _dataBinding;
    }

    public void bind(final String suggstString) {

      // The empty query is tested first because every string starts with the empty string;
      // startsWith is case-sensitive, so "Sho" does not match "shoes".
      if(mSrchQry.equals("") || !suggstString.startsWith(mSrchQry)) {

        // no prefix to highlight, show the plain suggestion
        Logger.debug(TAG,"SearchQuery = "+mSrchQry);
        if(mSrchQry.equals("")){// if search query is empty
          mListBinding.imgSrchProd.setImageResource(R.drawable.ic_recent_gray_24);
        }
        else{// if the query is not a prefix of the suggestion
          mListBinding.imgSrchProd.setImageResource(R.drawable.ic_search_grey);
        }
        mListBinding.txtSrchItem.setText(suggstString);

      } else {
        // For query "sho" and suggestion "shoes", the remaining text is "es".
        String remainingStg = suggstString.substring(mSrchQry.length());
        // htmlEncode escapes characters such as < and & so that the query and suggestion text are
        // not read as markup.
        final String htmlMatched = "<font color='#222222'>"+TextUtils.htmlEncode(mSrchQry)+"</font>";
        final String htmlRemaining = "<font color='#666666'>"+TextUtils.htmlEncode(remainingStg)+"</font>";
        final String html = htmlMatched + htmlRemaining;
        // API 24 and later take the two-argument fromHtml with a mode; older versions only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          mListBinding.txtSrchItem.setText(Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT));
        } else {
          mListBinding.txtSrchItem.setText(Html.fromHtml(html));
        }
      }

      // The listener is set again on every bind because recycled rows show a different suggestion
      // each time.
      mListBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mProdSrchClickListener.onSuggestionClick(suggstString);

          // event attributes
          Map<String, Object> searcTerm = new HashMap<>();
          searcTerm.put("searchterm", suggstString);
          searcTerm.put("source", "App");

          // Track custom events
          Smartech.getInstance(new WeakReference<Context>(mListBinding.getRoot().getContext())).trackEvent("Product Search", searcTerm);
        }
      });
    }
  }
  public interface ProdSrchClickListener{
    void onSuggestionClick(String srchQry);
  }

}

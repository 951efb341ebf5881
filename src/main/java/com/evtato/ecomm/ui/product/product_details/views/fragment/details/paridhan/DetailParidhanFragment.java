/*
 * Shows one product's detail screen (images, description tabs, colour and size pickers, price,
 * dates, stock, cashback and cart quantity controls) as the view of the presenter type returned by
 * getPresenterType. onViewCreated reads the product and variant id that getInstance put in the
 * arguments, asks the presenter to load details, and shows a wait dialogue until a callback such
 * as setProductDetails, showMessage or setVariantSelected re-enables the UI. The presenter fills
 * the layout through setImages, setTabDesc, setProductVariants, setModificationUI and the stock
 * callbacks. Colour and size taps update both adapters and pass the chosen pair to the presenter.
 * Quantity buttons call the presenter and send tracking events that depend on proQTY, which
 * setModificationUI keeps in step with the cart.
 */
package com.evtato.ecomm.ui.product.product_details.views.fragment.details.paridhan;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentParidhanDetailsBinding;
import com.evtato.ecomm.beans.AltStore;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.product.product_compare.adatpers.paridhan.ProdColorAdapter;
import com.evtato.ecomm.ui.product.product_compare.adatpers.paridhan.ProdSizeAdapter;
import com.evtato.ecomm.ui.product.product_compare.views.ProdCompareActivity;
import com.evtato.ecomm.ui.product.product_details.presenter.paridhan.DetailsParidhanPresenter;
import com.evtato.ecomm.ui.product.product_details.presenter.paridhan.IDetailsParidhanPresenter;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product.product_details.views.IDetailsView;
import com.evtato.ecomm.ui.product.product_details.views.fragment.details.DetailFragment;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.ValidationUtil;
import com.evtato.ecomm.utils.netCore.NetCoreUtils;
import com.evtato.ecomm.utils.view_pager_util.CustomDottedVP;
import com.evtato.ecomm.utils.view_pager_util.CustomTabbedVP;
import com.evtato.ecomm.utils.view_pager_util.beans.CustomTabBean;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailParidhanFragment extends EcommFragment
    implements IDetailsView, View.OnClickListener, ProdColorAdapter.OnColorClickListener, ProdSizeAdapter.OnSizeClickListener {

  static final String TAG = "DetailParidhanFragment";
  /**
   * Cart quantity as last reported by setModificationUI; onClick reads it to tell the first add
   * (0) and the last removal (1) apart.
   */
  private int proQTY = 0;
  /**
   * Variant last rendered by setProductDetails; onClick reads its prices for the add and remove
   * tracking events.
   */
  private ProductVariant globalProductVarient;
  private FragmentParidhanDetailsBinding fragmentParidhanDetailsBinding;
  private Product product;
  private String selectedVariantID;
  /**
   * Static, so it is shared by every instance and holds the name from whichever instance ran
   * onViewCreated last; getProductName reads it.
   */
  private static String productName;

  /**
   * Seeded from the product's selected variant in onViewCreated and replaced whenever
   * setVariantSelected is called.
   */
  private ProductVariant mSelectedVariant;
  private ProdColorAdapter prodColorAdapter;
  private ProdSizeAdapter prodSizeAdapter;
  /**
   * The colour and size selections start as the same variant; onColorClicked and onSizeClicked
   * compare inventory ids against them to ignore repeat taps.
   */
  private ProductVariant mSelectedColor;
  private ProductVariant mSelectedSize;

  /**
   * The keys written here must match the ones onViewCreated reads; the variant id is a String, so
   * reading it back with getString works.
   */
  public static DetailParidhanFragment getInstance(Product data, String selectedVariantID) {
    DetailParidhanFragment detailsFragment = new DetailParidhanFragment();

    Bundle bundle = new Bundle();
    bundle.putSerializable("product_data", data);
    bundle.putSerializable("product_variant_id", selectedVariantID);
    detailsFragment.setArguments(bundle);
    return detailsFragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the root is returned from this method and the fragment system
    // attaches it.
    fragmentParidhanDetailsBinding = FragmentParidhanDetailsBinding.inflate(inflater, container, false);
    // Holds the enter transition for at most 1000 ms, but it is started right after initUI, so the
    // timeout is only an upper bound.
    postponeEnterTransition(1000L, TimeUnit.MILLISECONDS);
    initUI();
    startPostponedEnterTransition();
    return fragmentParidhanDetailsBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // Reset so that a missing bundle leaves no product from an earlier run.
    product = null;

    if (bundle != null) {
      product = (Product) bundle.getSerializable("product_data");
      selectedVariantID = bundle.getString("product_variant_id");
      ((IDetailsParidhanPresenter) getPresenter()).getProductDetails(product, selectedVariantID);
      // Shows the wait dialogue and disables the cart buttons while the presenter loads; the
      // presenter's callbacks call enableUI(true) again.
      enableUI(false);

      productName = product.getProductName();
      mSelectedVariant = product.getSelectedVariant();
      // All three selections start from the same variant, so the first colour or size tap is
      // compared against it.
      mSelectedColor = product.getSelectedVariant();
      mSelectedSize = product.getSelectedVariant();
    } else {
      Logger.debug(TAG, "details not found ");
    }
  }

  @Override
  public void showMessage(Message str) {
    // Re-enables first so an error message also closes the wait dialogue opened in onViewCreated.
    enableUI(true);
    displayMessage(str, fragmentParidhanDetailsBinding.getRoot());
  }

  @Override
  public void moveToCompareView(Product product) {
    Bundle bundle = new Bundle();
    // Uses the same "product_data" key that getInstance uses, so the compare screen reads the
    // product the same way.
    bundle.putSerializable("product_data", product);
    startNextActivity(ProdCompareActivity.class, false, bundle);
    // Slides the compare screen up from the bottom while the current screen stays still.
    getActivity().overridePendingTransition(R.anim.slide_bottom_up, R.anim.no_anim);
  }

  /**
   * Only the cart and compare controls are wired here; colour and size clicks arrive through the
   * adapters built in setProductVariants.
   */
  private void initUI() {
    fragmentParidhanDetailsBinding.btnIncreaseCount.setOnClickListener(this);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setOnClickListener(this);
    fragmentParidhanDetailsBinding.btnAddProduct.setOnClickListener(this);
    fragmentParidhanDetailsBinding.tvComparePrice.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    Logger.debug(TAG, "onClick");
    // The add button and the increase button share one branch, so both go through the same
    // first-add tracking and presenter call.
    switch (view.getId()) {
      case R.id.btn_decrease_count:
        Log.e(TAG, "proQTY:- =" + proQTY);
        // last item is being removed from the cart
        if (proQTY == 1) {
          // The "0" argument is the quantity after this removal. The event is sent before the
          // presenter changes the count, so proQTY still holds the value from before the click.
          NetCoreUtils.trackRemoveToCart(getActivity(), product.getProductId(), product.getProductName(), "", "" + globalProductVarient.getMrpPrice(), "" + globalProductVarient.getOfferPrice(), "", "", "", "", "", "0", "", "", "", mSelectedColor.toString(), mSelectedSize.toString(),mSelectedVariant.toString(), "");
        }
        ((IDetailsParidhanPresenter) getPresenter()).decreaseProductCount();
        notifyAdapter();
        break;
      case R.id.btn_add_product:
      case R.id.btn_increase_count:
        Log.e(TAG, "proQTY: =" + proQTY);
        // first item is being added to the cart
        if (proQTY == 0) {
          // The "1" argument is the quantity after this first add. It is sent only when proQTY was
          // 0 before the click.
          NetCoreUtils.trackAddToCart(getActivity(), product.getProductId(), product.getProductName(), "", "" + globalProductVarient.getMrpPrice(), "" + globalProductVarient.getOfferPrice(), "", "", "", "", "", "1", "", "", "", mSelectedColor.toString(), mSelectedSize.toString(),mSelectedVariant.toString(), "");
        }
        ((IDetailsParidhanPresenter) getPresenter()).addProductCount();
        notifyAdapter();
        break;
      case R.id.tv_compare_price: {
        ((IDetailsParidhanPresenter) getPresenter()).moveToCompare();
        break;
      }

    }
  }

  /**
   * Refreshes only the size list. The null check covers clicks that come before setProductVariants
   * has attached an adapter.
   */
  private void notifyAdapter() {
    if (fragmentParidhanDetailsBinding.rvProdListVarDet.getAdapter() != null) {
      fragmentParidhanDetailsBinding.rvProdListVarDet.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public Class<? extends IBasePresenter> getPresenterType() {
    return DetailsParidhanPresenter.class;
  }

  @Override
  public void setImages(List<String> urls) {
    // A null or empty list shows the placeholder. INVISIBLE, not GONE, keeps the image area's
    // space in the layout.
    if (urls != null && urls.size() > 0) {
      fragmentParidhanDetailsBinding.noImgPlaceholder.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.productImageContainer.setVisibility(View.VISIBLE);
      setProductImagesVP(urls);
    } else {
      fragmentParidhanDetailsBinding.noImgPlaceholder.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.productImageContainer.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void setTabDesc(List<CustomTabBean> tabDesc) {
    Logger.debug(TAG, "setTabDesc");
    setTabsOnUI(tabDesc);
  }

  @Override
  public void setProductVariants(Product product, boolean enableSize) {
    Logger.debug(TAG, "setProductVariants");
    prodColorAdapter = new ProdColorAdapter(product.getUniqueColors(), mSelectedColor,getActivity(), this);
    fragmentParidhanDetailsBinding.rvProdListColor.setAdapter(prodColorAdapter);
    prodSizeAdapter = new ProdSizeAdapter(product.getUniqueSizes(),mSelectedSize,getActivity(), this, enableSize);
    fragmentParidhanDetailsBinding.rvProdListVarDet.setAdapter(prodSizeAdapter);
    // The colour label and size list come from the colour adapter's selection, not from
    // mSelectedColor directly.
    fragmentParidhanDetailsBinding.tvColor.setText(prodColorAdapter.getSelectedColorVariant().getColorDisplayName());
    prodSizeAdapter.setCurrentSizeList(
        prodColorAdapter.getSelectedColorVariant().getAvailableSizes());
    prodSizeAdapter.notifyDataSetChanged();
  }

  @Override
  public void setModificationUI(boolean isCart, int productQty) {
    Logger.debug(TAG, "setModificationUI");
    // Stored before any view changes so the next quantity click sees the new count; the host
    // activity's count is refreshed only while it is attached and not finishing.
    proQTY = productQty;
    if (getActivity() != null && !getActivity().isFinishing()) {
      ((DetailsActivity) getActivity()).updateCount();
    }
    // true shows the plus and minus stepper with the count; false hides it and shows the single
    // add button.
    if (isCart) {
      fragmentParidhanDetailsBinding.cartModificationContainer.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.btnAddProduct.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.count.setText(String.valueOf(productQty));
    } else {
      fragmentParidhanDetailsBinding.cartModificationContainer.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.btnAddProduct.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void enableDecreaseProductButton(boolean enable) {
    Logger.debug(TAG, "enableDecreaseProductButton");
    fragmentParidhanDetailsBinding.btnDecreaseCount.setEnabled(enable);
  }

  @Override
  public void enableIncreaseProductButton(boolean enable) {
    Logger.debug(TAG, "enableIncreaseProductButton");
    fragmentParidhanDetailsBinding.btnIncreaseCount.setEnabled(enable);
  }

  @Override
  public void setEnableAddButton(boolean isOutOfStock) {
    Logger.debug(TAG, "setEnableAddButton");
    // The flag is passed straight to setEnabled, so true enables the add button.
    fragmentParidhanDetailsBinding.btnAddProduct.setEnabled(isOutOfStock);
  }

  @Override
  public void setOutOfStock(boolean alternativeStoreAvailable, boolean alternativeStoreActivated) {
    Logger.debug(TAG, "setOutOfStock");
    // When an alternative store is available, the cart controls are swapped for the out-of-stock
    // layout and the details container is removed from the layout (GONE).
    if (alternativeStoreAvailable) {
      fragmentParidhanDetailsBinding.btnAddProduct.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.cartModificationContainer.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.tvProductQuantity.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.layoutOutOfStock.setVisibility(View.VISIBLE);
    } else {
      fragmentParidhanDetailsBinding.btnAddProduct.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.cartModificationContainer.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.tvProductQuantity.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.layoutOutOfStock.setVisibility(View.INVISIBLE);
    }
    fragmentParidhanDetailsBinding.llDetailsContainer.setVisibility(
        (alternativeStoreAvailable) ? View.GONE : View.VISIBLE);

    // This flag is independent of the availability flag. When activated, every cart and
    // out-of-stock control is dimmed to 0.6 alpha, disabled and made unclickable; otherwise they
    // are shown at full opacity and are interactive. For example, available but not activated
    // gives a visible out-of-stock layout at alpha 1.0 that can be tapped.
    float alpha = (alternativeStoreActivated) ? 0.6f : 1.0f;
    fragmentParidhanDetailsBinding.btnAddProduct.setAlpha(alpha);
    fragmentParidhanDetailsBinding.cartModificationContainer.setAlpha(alpha);
    fragmentParidhanDetailsBinding.tvProductQuantity.setAlpha(alpha);
    fragmentParidhanDetailsBinding.layoutOutOfStock.setAlpha(alpha);
    fragmentParidhanDetailsBinding.btnIncreaseCount.setAlpha(alpha);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setAlpha(alpha);
    fragmentParidhanDetailsBinding.count.setAlpha(alpha);
    fragmentParidhanDetailsBinding.btnAddProduct.setEnabled(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.cartModificationContainer.setEnabled(
        !alternativeStoreActivated);
    fragmentParidhanDetailsBinding.tvProductQuantity.setEnabled(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.layoutOutOfStock.setEnabled(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.btnIncreaseCount.setEnabled(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setEnabled(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.btnAddProduct.setClickable(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.cartModificationContainer.setClickable(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.tvProductQuantity.setClickable(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.layoutOutOfStock.setClickable(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.btnIncreaseCount.setClickable(!alternativeStoreActivated);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setClickable(!alternativeStoreActivated);
  }

  @Override
  public void setProductDetails(
      Product product, ProductVariant productVariant, boolean shouldBeFurtherUpdated) {
    Logger.debug(TAG, "setProductDetails");
    // The name is always set and the UI re-enabled; price, dates, stock and cashback are refreshed
    // only when shouldBeFurtherUpdated is true.
    enableUI(true);
    fragmentParidhanDetailsBinding.tvProductName.setText(product.getProductName());

    if (shouldBeFurtherUpdated) {
      setProductDetails(product, productVariant);
    }
  }

  @Override
  public void setProductDetails(Product product, ProductVariant productVariant) {

    Logger.debug(TAG, "setProductDetails");
    int priceValue;

    fragmentParidhanDetailsBinding.ivOnOffer.setVisibility(
        (productVariant.isOnOffer()) ? View.VISIBLE : View.INVISIBLE);

    // The discounted layout is used when the variant is flagged on offer, or when the offer price
    // is above zero and below the MRP. For example, MRP 500 and offer 400 shows "400" with a
    // struck-through formatted 500; MRP 400 and offer 400 with no flag falls to the else branch
    // and shows plain "400".
    if (productVariant.isOnOffer()
        || (productVariant.getOfferPrice() > 0
        && productVariant.getMrpPrice() > productVariant.getOfferPrice())) {
      priceValue = productVariant.getOfferPrice();
      fragmentParidhanDetailsBinding.tvOldPrice.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.tvProductSavings.setVisibility(View.VISIBLE);
      fragmentParidhanDetailsBinding.tvProductSavingsTxt.setVisibility(View.VISIBLE);

      fragmentParidhanDetailsBinding.tvMrpPrice.setText(String.valueOf(priceValue));
      fragmentParidhanDetailsBinding.tvOldPrice.setText(
          ValidationUtil.formatedStringWithCurrency(productVariant.getMrpPrice()));
      // Strike-through is combined with the paint flags currently on tvMrpPrice and applied to
      // tvOldPrice.
      fragmentParidhanDetailsBinding.tvOldPrice.setPaintFlags(
          fragmentParidhanDetailsBinding.tvMrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

      // The savings text is built from the variant by ValidationUtil, beside a fixed "save" label.
      String offer = ValidationUtil.validateOffer(productVariant);
      fragmentParidhanDetailsBinding.tvProductSavings.setText(FormatUtil.getSaveLabel());
      fragmentParidhanDetailsBinding.tvProductSavingsTxt.setText(offer);

    } else {
      // The old price stays INVISIBLE so it keeps its space, while both savings labels are GONE
      // and free theirs.
      fragmentParidhanDetailsBinding.tvOldPrice.setVisibility(View.INVISIBLE);
      fragmentParidhanDetailsBinding.tvProductSavings.setVisibility(View.GONE);
      fragmentParidhanDetailsBinding.tvProductSavingsTxt.setVisibility(View.GONE);
      priceValue = productVariant.getMrpPrice();
      fragmentParidhanDetailsBinding.tvMrpPrice.setText(String.valueOf(priceValue));
    }

    Date dateOfMfg = productVariant.getMfgDate();
    Date dateOfExpiry = productVariant.getShelfDate();

    // The dates section is hidden only when both dates are null; otherwise each date is shown or
    // removed on its own.
    if (dateOfMfg == null && dateOfExpiry == null) {
      fragmentParidhanDetailsBinding.expiryDetail.setVisibility(View.GONE);
    } else {

      if (dateOfMfg != null) {
        fragmentParidhanDetailsBinding.tvMfgDate.setVisibility(View.VISIBLE);
        String dateOfMfgString =
            DateTimeUtil.getFormattedDateTime(
                DateTimeUtil.DateFormat.DETAILS_EXPIRY_FORMAT, dateOfMfg);
        fragmentParidhanDetailsBinding.tvMfgDate.setText(
            getString(R.string.mfg_date_str, dateOfMfgString));
      } else {
        fragmentParidhanDetailsBinding.tvMfgDate.setVisibility(View.GONE);
      }

      if (dateOfExpiry != null) {
        fragmentParidhanDetailsBinding.tvShelfDate.setVisibility(View.VISIBLE);
        String dateOfExpiryString =
            DateTimeUtil.getFormattedDateTime(
                DateTimeUtil.DateFormat.DETAILS_EXPIRY_FORMAT, dateOfExpiry);
        fragmentParidhanDetailsBinding.tvShelfDate.setText(
            getString(R.string.shelf_date_str, dateOfExpiryString));
      } else {
        fragmentParidhanDetailsBinding.tvShelfDate.setVisibility(View.GONE);
      }
    }

    Resources resources;
    String stockStr;
    int textColor;
    int background;

    // Whether an alternative store is present decides the stock text colour, the button
    // backgrounds, and whether the stock string includes the store's name.
    AltStore altStore = productVariant.getAlternativeStore();

    textColor = (altStore != null) ? R.color.alt_store_in_stock_text_color : R.color.instock_orange;
    background =
        (altStore != null) ? R.drawable.selector_primary_alt_store_btn : R.drawable.selector_primary_btn;
    // getContext() is used here, so this method expects the fragment to be attached when the
    // presenter calls it.
    resources = getContext().getResources();
    stockStr =
        (altStore != null)
            ? ValidationUtil.getFormattedStockStr(
                productVariant.getAvailableStock(), altStore.getName())
            : ValidationUtil.getFormattedStockStr(productVariant.getAvailableStock());

    if (resources != null) {
      fragmentParidhanDetailsBinding.btnAddProduct.setBackground(resources.getDrawable(background));
      fragmentParidhanDetailsBinding.btnDecreaseCount.setBackground(
          resources.getDrawable(background));
      fragmentParidhanDetailsBinding.btnIncreaseCount.setBackground(
          resources.getDrawable(background));
      fragmentParidhanDetailsBinding.tvProductQuantity.setTextColor(
          resources.getColor(textColor));
    } else Logger.debug(TAG, "resource is null");

    // An empty stock string hides the stock line but keeps its space.
    if (!TextUtils.isEmpty(stockStr)) {
      fragmentParidhanDetailsBinding.tvProductQuantity.setText(stockStr);
      fragmentParidhanDetailsBinding.tvProductQuantity.setVisibility(View.VISIBLE);
    } else {
      fragmentParidhanDetailsBinding.tvProductQuantity.setVisibility(View.INVISIBLE);
    }
    String cashBackStr = productVariant.getCashBackStr();
    if (!TextUtils.isEmpty(cashBackStr)) {
      fragmentParidhanDetailsBinding.tvCashback.setVisibility(View.VISIBLE);
      // The cashback value is prefixed with the currency sign and a space and then placed into the
      // str_cashback template; for a value "50" the argument becomes "<sign> 50".
      StringBuilder cashbakBuilder = new StringBuilder(getContext().getResources()
          .getString(R.string.default_currency_sign));
      cashbakBuilder.append(" ");
      cashbakBuilder.append(cashBackStr);
      fragmentParidhanDetailsBinding.tvCashback.setText(
          getContext().getString(R.string.str_cashback, cashbakBuilder.toString()));
    } else fragmentParidhanDetailsBinding.tvCashback.setVisibility(View.GONE);

    // Kept for the tracking calls in onClick. A product view event is sent on every full refresh,
    // using the fragment's own product for id and name and this variant for prices.
    this.globalProductVarient = productVariant;
    NetCoreUtils.trackProductView(requireActivity(), this.product.getProductId(), this.product.getProductName(), "", "" + productVariant.getMrpPrice(), "" + productVariant.getOfferPrice(), "", "", "", "", "");

  }

  @Override
  public void setVariantSelected(ProductVariant variant) {
    Logger.debug(TAG, "setVariantSelected");
    mSelectedVariant = variant;
    // A null variant leaves selectedVariantID null as well, and that null is passed to the host
    // activity.
    String productInventoryId = variant != null ? variant.getProductInventoryId() : null;
    selectedVariantID = productInventoryId;
    ((DetailFragment.VariantChangeListener) getActivity()).onVariantChange(product, selectedVariantID, true);
    enableUI(true);
  }

  private void setTabsOnUI(List<CustomTabBean> data) {

    Logger.debug(TAG, "setTabsOnUI");
    // A null or empty list hides the description area; otherwise the old tab view is removed so
    // that repeated calls do not stack views.
    if (data != null && data.size() > 0) {

      CustomTabbedVP customTabbedVP = new CustomTabbedVP(data, getActivity());
      View view = customTabbedVP.getTextTabbedVP();

      if (fragmentParidhanDetailsBinding.productDescContainer.getChildCount() > 0) {
        fragmentParidhanDetailsBinding.productDescContainer.removeAllViews();
      }

      fragmentParidhanDetailsBinding.productDescContainer.addView(view);
      fragmentParidhanDetailsBinding.productDescContainer.setVisibility(View.VISIBLE);

    } else {
      fragmentParidhanDetailsBinding.productDescContainer.setVisibility(View.GONE);
    }
  }

  private void setProductImagesVP(List<String> urls) {

    Logger.debug(TAG, "setProductImagesVP");
    // The pager height is read from a dimension resource, not measured from the container.
    CustomDottedVP dottedVPFragment =
        new CustomDottedVP(
            urls,
            getActivity(),
            getActivityContext().getResources().getDimension(R.dimen.paridhan_vp_height));
    // One dot is created for each URL.
    View view = dottedVPFragment.getImageDottedView(urls.size());

    // Clears the previous pager so a second setImages call replaces it instead of adding a second
    // one.
    if (fragmentParidhanDetailsBinding.productImageContainer.getChildCount() > 0) {
      fragmentParidhanDetailsBinding.productImageContainer.removeAllViews();
    }

    fragmentParidhanDetailsBinding.productImageContainer.addView(view);
  }

  void enableUI(boolean enable) {
    Logger.debug(TAG, "enableUI");
    // false shows the wait dialogue and true closes it, so calls must come in pairs for the
    // dialogue to go away.
    if (enable) closeWaitDialogue();
    else showWaitDialogue();

    fragmentParidhanDetailsBinding.btnAddProduct.setEnabled(enable);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setEnabled(enable);
    fragmentParidhanDetailsBinding.btnDecreaseCount.setEnabled(enable);
  }

  public static String getProductName() {
    // Returns null until some instance has run onViewCreated with arguments.
    return productName;
  }

  @Override
  public void onColorClicked(ProductVariant prodColor) {
    Logger.debug(TAG, "onColorClicked");
    // Inventory ids are compared ignoring case; tapping the colour that is already selected does
    // nothing.
    if (!prodColor.getProductInventoryId().equalsIgnoreCase(mSelectedColor.getProductInventoryId())) {
      mSelectedColor = prodColor;
      fragmentParidhanDetailsBinding.tvColor.setText(prodColorAdapter.getSelectedColorVariant().getColorDisplayName());
      // Narrows the sizes to those available in the new colour, then sends the colour and size
      // pair now selected in the adapters to the presenter.
      prodSizeAdapter.setCurrentSizeList(prodColorAdapter.getSelectedColorVariant().getAvailableSizes());
      prodSizeAdapter.notifyDataSetChanged();
      changeVariant(prodColorAdapter.getSelectedColorVariant(), prodSizeAdapter.getSelectedSizeVariant());
    }
  }

  @Override
  public void onSizeClicked(ProductVariant prodSize, boolean isClickEnabled) {
    Logger.debug(TAG, "onSizeClicked");
    // Tapping the same size still continues when isClickEnabled is true, so the adapter can force
    // a refresh.
    if (!prodSize.getProductInventoryId().equalsIgnoreCase(mSelectedSize.getProductInventoryId()) ||
        isClickEnabled) {
      mSelectedSize = prodSize;
      // This mirrors onColorClicked: the colour list is narrowed to the colours available in the
      // chosen size before the presenter is asked for the pair.
      prodColorAdapter.setAvailableColorList(prodSizeAdapter.getSelectedSizeVariant().getAvailableColors());
      prodColorAdapter.notifyDataSetChanged();
      changeVariant(prodColorAdapter.getSelectedColorVariant(), prodSizeAdapter.getSelectedSizeVariant());
    }
  }

  /**
   * Sends both adapter selections to the presenter, which resolves them into a single variant.
   */
  private void changeVariant(ProductVariant prodColor, ProductVariant prodSize) {
    Logger.debug(TAG, "changeVariant");
    ((IDetailsParidhanPresenter) getPresenter()).changeVariant(prodColor, prodSize);
  }
}

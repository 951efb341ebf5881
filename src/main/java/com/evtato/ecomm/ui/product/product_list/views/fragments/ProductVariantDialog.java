/*
 * Shows a product's variants in a dialog, remembers the last variant the user taps, and hands it
 * back to the parent fragment when the dialog closes. newInstance packs the product and a position
 * into the arguments, and onCreate unpacks them before onCreateView builds the title, close button
 * and variant list. The list's adapter reports taps through onVariantSelected, which overwrites
 * mLastSelectedVariant. onDismiss then passes the product, that variant and the untouched position
 * to the parent. The window is first sized square at 90% of screen width, and onResume then lets
 * the height wrap the content.
 */
package com.evtato.ecomm.ui.product.product_list.views.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.LayoutDialogVariantBinding;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.product.product_list.adatpers.ProductVariantListAdapter;

import java.util.ArrayList;

public class ProductVariantDialog extends DialogFragment implements ProductVariantListAdapter.VariantSelectionListener {
  private static final String TAG = ProductVariantDialog.class.getSimpleName();
  private static final String POSITION = "POSITION";
  private static final String VARIANT_LIST = "VARIANT_LIST";
  private static final String PRODUCT_OBJ = "PRODUCT_OBJ";
  private static final String PRODUCT_ID = "PRODUCT_ID";
  public static final String VARIANT_TITLE = "VARIANT_TITLE";
  LayoutDialogVariantBinding dialogVariantBinding;
  private int mProductId;
  private ArrayList<ProductVariant> mVariantList;
  private String mVariantTitle;
  private Product mProduct;
  /**
   * Stays 0 when the fragment has no arguments; it is only echoed back in the dismiss callback.
   */
  private int mPosition = 0;
  /**
   * Null until the user taps a variant, and passed as null to the parent if the dialog closes
   * first.
   */
  private ProductVariant mLastSelectedVariant;

  /**
   * The product travels as a Serializable argument, so Product must be Serializable for the bundle
   * to hold it.
   */
  public static ProductVariantDialog newInstance(Product mProduct, int position) {
    ProductVariantDialog fragment = new ProductVariantDialog();
    Bundle args = new Bundle();
    args.putSerializable(PRODUCT_OBJ, mProduct);
    args.putInt(POSITION, position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mProduct = (Product) getArguments().getSerializable(PRODUCT_OBJ);
      mProductId = mProduct.getProductId();
      mVariantList = (ArrayList<ProductVariant>) mProduct.getProductVariantList();
      mPosition = getArguments().getInt(POSITION);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    dialogVariantBinding = LayoutDialogVariantBinding.inflate(inflater, container, false);
    dialogVariantBinding.txtVariantTitle.setText(mProduct.getProductName());

    dialogVariantBinding.btnCloseVariant.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    dialogVariantBinding.recyclerviewVariantList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter gets this dialog as its selection listener and the whole product, not
    // mVariantList.
    ProductVariantListAdapter productVariantListAdapter = new ProductVariantListAdapter(getActivity(), ProductVariantDialog.this,mProduct);
    dialogVariantBinding.recyclerviewVariantList.setAdapter(productVariantListAdapter);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(
        dialogVariantBinding.recyclerviewVariantList.getContext(),
    DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_horizontal_divider_line));
    dialogVariantBinding.recyclerviewVariantList.addItemDecoration(itemDecoration);

    return dialogVariantBinding.getRoot();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // request a window without the title
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Keeps the keyboard hidden when the dialog opens and lets the window resize if it appears.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // A transparent window background leaves only the inflated layout's own background visible.
    dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.transparent));
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    ((VariantDialogCancelListener) getParentFragment()).lastVariantSelected(mProduct,mLastSelectedVariant,mPosition);
    super.onDismiss(dialog);

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ViewGroup.LayoutParams p = getDialog().getWindow().getAttributes();
    // Width and height both use the width value, so the window starts square, for example 972 by
    // 972 on a 1080-pixel-wide screen.
    p.width = getDialogWidth();
    p.height = getDialogWidth();
    getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) p);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    Window window = getDialog().getWindow();
    ViewGroup.LayoutParams params = window.getAttributes();
    params.width = getDialogWidth();
    // onResume runs after onViewCreated, so this wrap-content height replaces the square height
    // set there.
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes((android.view.WindowManager.LayoutParams) params);
    super.onResume();
  }

  private int getDialogWidth() {
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int screenWidth = size.x;
    // Integer division drops the remainder before subtracting, so 1080 gives 1080 - 108 = 972 and
    // 1005 gives 1005 - 100 = 905.
    int dialogWidth = (int)(screenWidth  - screenWidth /10);
    return dialogWidth;
  }

  private int getDialogHeight() {
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int dialogHeight = size.x;
    return dialogHeight;

  }

  @Override
  public void onVariantSelected(ProductVariant productVariant) {
    // Each tap replaces the previous choice, so only the latest is reported on dismiss.
    mLastSelectedVariant = productVariant;
    Logger.debug(TAG,"selectedVariant="+ productVariant.getQuantity());

  }
  /**
   * Implemented by the parent fragment to receive the dialog's result when it closes.
   */
  public  interface VariantDialogCancelListener{
    void lastVariantSelected(Product mProduct,ProductVariant selectedVariant,int position);
  }
}

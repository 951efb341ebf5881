/*
 * Shows a store's delivery-charge slabs in a bottom-sheet list that opens fully expanded.
 * newInstance stores the slab list in the arguments, and onViewCreated reads it back and passes it
 * to updateList. updateList copies the slabs into the fragment's own list and either builds the
 * adapter or refreshes it. The inner adapter shares that same list object, so each row shows an
 * amount range and its charge, or a free label when no positive charge is set.
 */
package com.evtato.ecomm.ui.my_cart.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentDelieveryDialogListDialogBinding;
import com.ixroro.orderme.databinding.LayoutDeliveryDialogListDialogItemBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.StoreTypeInfoResponse;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDialogFragment extends BottomSheetDialogFragment {
    private static final String ARG_INFO = "deliveryCharges";
    private FragmentDelieveryDialogListDialogBinding listDialogBinding;
    private List<StoreTypeInfoResponse.StoreDelieveryInfo> storeDelieveryInfos;
    private DeliveryChargeAdapter deliveryChargeAdapter;
    private Context context;
    public DeliveryDialogFragment() {
        storeDelieveryInfos = new ArrayList<>();
    }

    /**
     * updateList needs storeDelieveryInfos, which both constructors create.
     */
    public DeliveryDialogFragment(Context context) {
        this.context = context;
        storeDelieveryInfos = new ArrayList<>();
    }

    /**
     * The list goes into the arguments bundle as a Serializable, which is why the parameter is an
     * ArrayList rather than a List.
     */
    public static DeliveryDialogFragment newInstance(ArrayList<StoreTypeInfoResponse.StoreDelieveryInfo> storeDelieveryInfo, Context context) {
        DeliveryDialogFragment fragment = new DeliveryDialogFragment(context);
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, storeDelieveryInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listDialogBinding = FragmentDelieveryDialogListDialogBinding.inflate(LayoutInflater.from(getActivity()));
        return listDialogBinding.getRoot();
    }

    /**
     * Must run after onCreateView, since it uses listDialogBinding. The list is cleared and
     * refilled rather than replaced because the adapter holds this same reference. On later calls
     * notifyDataSetChanged is enough, and the layout manager and divider are set only once, so
     * repeated calls do not stack dividers.
     */
    public void updateList(List<StoreTypeInfoResponse.StoreDelieveryInfo> storeDelieveryInfo){
        storeDelieveryInfos.clear();
        storeDelieveryInfos.addAll(storeDelieveryInfo);
        if (deliveryChargeAdapter == null) {
            // A fragment built with the no-arg constructor has no stored context, so the attached
            // context is used instead.
            deliveryChargeAdapter = new DeliveryChargeAdapter(storeDelieveryInfos, context != null ? context : getContext());
            listDialogBinding.rvDeliveryCharge.setLayoutManager(new LinearLayoutManager(getContext()));
            listDialogBinding.rvDeliveryCharge.setAdapter(deliveryChargeAdapter);
            listDialogBinding.rvDeliveryCharge.addItemDecoration(UIUtil.getDividerDecoration(listDialogBinding.rvDeliveryCharge));
        } else {
            deliveryChargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cast back to an ArrayList because newInstance stored one under ARG_INFO.
        List<StoreTypeInfoResponse.StoreDelieveryInfo> storeDelieveryInfo = (ArrayList<StoreTypeInfoResponse.StoreDelieveryInfo>) getArguments().getSerializable(ARG_INFO);
        updateList(storeDelieveryInfo);
        listDialogBinding.ivCloseCancel.setOnClickListener(onClickListener);
        // On each layout pass the Material design_bottom_sheet container is set expanded with peek
        // height 0; any exception is logged and ignored.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    BottomSheetDialog d = (BottomSheetDialog) getDialog();
                    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setPeekHeight(0);
                } catch (Exception e){
                    Logger.error("", "Eating up exception");
                }
            }
        });
    }

    /**
     * Binds each slab of the shared list to a row with a range label and a charge label; the list
     * is not copied, so changes made through updateList show after notifyDataSetChanged.
     */
    private class DeliveryChargeAdapter extends RecyclerView.Adapter<DeliveryChargeAdapter.DeliveryChargeViewHolder> {
        private final List<StoreTypeInfoResponse.StoreDelieveryInfo> storeDeliveryInfos;
        /**
         * Holds only the most recently inflated row binding; each view holder keeps its own.
         */
        LayoutDeliveryDialogListDialogItemBinding dialogItemBinding;
        Context context;
        DeliveryChargeAdapter(List<StoreTypeInfoResponse.StoreDelieveryInfo> storeDeliveryInfos, Context context) {
            this.storeDeliveryInfos = storeDeliveryInfos;
            this.context = context;
        }

        @NonNull
        @Override
        public DeliveryChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            dialogItemBinding = LayoutDeliveryDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            return new DeliveryChargeAdapter.DeliveryChargeViewHolder(dialogItemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull DeliveryChargeAdapter.DeliveryChargeViewHolder holder, int position) {
            holder.bind(storeDeliveryInfos.get(position), position);
        }

        @Override
        public int getItemCount() {
            return storeDeliveryInfos.size();
        }

        /**
         * Both ends are rounded to whole numbers first. If both are positive, 100.4 and 499.6 give
         * "<sign> 100 - <sign> 500". If only start is positive, 500 gives the above_str text
         * followed by "<sign> 500". A null or 0 start with an end of 99.6 gives "<sign> 0 - <sign>
         * 100". If neither is positive, the label is empty.
         */
        private String getDeliveryChargeLable(StoreTypeInfoResponse.StoreDelieveryInfo storeDelieveryInfo,String currencySigh){
            StringBuilder stringBuilder = new StringBuilder();
            Long start = storeDelieveryInfo.getStartAmount() != null? Math.round(storeDelieveryInfo.getStartAmount()) : null;
            Long end = storeDelieveryInfo.getEndAmount() != null? Math.round(storeDelieveryInfo.getEndAmount()) : null;
            if(start != null && start > 0 && end != null && end > 0)
            {
                stringBuilder.append(currencySigh);
                stringBuilder.append(" ");
                stringBuilder.append(start);
                stringBuilder.append(" - ");
                stringBuilder.append(currencySigh);
                stringBuilder.append(" ");
                stringBuilder.append(end);
            }else if((start != null && start >0) || end == null || end <=0){
                if(start != null && start > 0){
                    stringBuilder.append(context.getString(R.string.above_str));
                    stringBuilder.append(" ");
                    stringBuilder.append(currencySigh);
                    stringBuilder.append(" ");
                    stringBuilder.append(start);
                }
            }else{
                stringBuilder.append(currencySigh);
                stringBuilder.append(" ");
                stringBuilder.append("0");
                stringBuilder.append(" - ");
                stringBuilder.append(currencySigh);
                stringBuilder.append(" ");
                stringBuilder.append(end);
            }
            return stringBuilder.toString();
        }

        public class DeliveryChargeViewHolder extends RecyclerView.ViewHolder {
            private final LayoutDeliveryDialogListDialogItemBinding mDialogItemBinding;

            DeliveryChargeViewHolder(LayoutDeliveryDialogListDialogItemBinding itemBinding) {
                super(itemBinding.getRoot());
                mDialogItemBinding = itemBinding;
            }

            public void bind(StoreTypeInfoResponse.StoreDelieveryInfo deliveryInfo, int position) {
                // Both labels use the default_currency_sign string resource.
                String ruppySymbol = context.getString(R.string.default_currency_sign);
                mDialogItemBinding.tvDeliveryChargeLbl.setText(getDeliveryChargeLable(deliveryInfo,ruppySymbol));
                StringBuilder stringBuilder = new StringBuilder();
                // A null, zero or negative charge shows the str_free text; a positive one is
                // rounded, so 49.5 shows as "<sign> 50".
                if (deliveryInfo.getDeliveryCharge() != null && deliveryInfo.getDeliveryCharge() > 0) {
                    stringBuilder.append(ruppySymbol);
                    stringBuilder.append(" ");
                    stringBuilder.append(String.valueOf(Math.round(deliveryInfo.getDeliveryCharge())));
                }else{
                    stringBuilder.append(context.getString(R.string.str_free));
                }
                mDialogItemBinding.tvDeliveryCharge.setText(stringBuilder.toString());
            }
        }
    }

    View.OnClickListener onClickListener = view -> {
        // Only the close icon dismisses the sheet.
        if (view.getId() == R.id.iv_close_cancel) {
            dismiss();
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}

/*
 * Shows a bottom sheet listing order-cancellation reasons, lets the user pick one, and hands the
 * chosen reason's text to a listener on submit. newInstance stores the reason list in the
 * arguments bundle and keeps the listener in a field. onViewCreated reads the list back, attaches
 * the RecyclerView adapter and wires the close and submit buttons to one click listener. Tapping a
 * row calls setmCancelReason on the fragment, which records the reason and enables submit. The
 * adapter then tracks the row by position and rebinds every row so only that one shows checked.
 */
package com.evtato.ecomm.ui.orders.order_details.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentCancelReasonsDialogListDialogBinding;
import com.ixroro.orderme.databinding.FragmentCancelReasonsDialogListDialogItemBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtato.ecomm.beans.CancelReason;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;

public class CancelReasonsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle key under which newInstance stores the reason list and onViewCreated reads it back.
     */
    private static final String ARG_CANCEL_REASON = "cancel_reason";
    private static final String ARG_ITEM_TITLE = "item_title";
    FragmentCancelReasonsDialogListDialogBinding listDialogBinding;
    OrderCancelDialogListener listener;
    private ArrayList<CancelReason> mCancelReasons;
    /**
     * Null until a row is tapped; while it is null, submit does nothing.
     */
    private CancelReason mCancelReason;

    /**
     * The list travels through the arguments bundle, while the listener is only held in a field
     * through setListener.
     */
    public static CancelReasonsDialogFragment newInstance(ArrayList<CancelReason> cancelReasons, OrderCancelDialogListener listener) {
        final CancelReasonsDialogFragment fragment = new CancelReasonsDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_CANCEL_REASON, cancelReasons);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        listDialogBinding = FragmentCancelReasonsDialogListDialogBinding.inflate(LayoutInflater.from(getActivity()));
        return listDialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Requires arguments set as newInstance sets them; without them getArguments() returns
        // null and this line throws.
        mCancelReasons = (ArrayList<CancelReason>) getArguments().getSerializable(ARG_CANCEL_REASON);
        listDialogBinding.rvCancelReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        final ReasonAdapter adapter = new ReasonAdapter(mCancelReasons);
        listDialogBinding.rvCancelReasons.setAdapter(adapter);
        listDialogBinding.rvCancelReasons.addItemDecoration(UIUtil.getDividerDecoration(listDialogBinding.rvCancelReasons));
        listDialogBinding.ivCloseCancel.setOnClickListener(onClickListener);
        listDialogBinding.submitButton.setOnClickListener(onClickListener);

        // Fully expand the bottom sheet once the view has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Looks up the sheet container by the Material library's design_bottom_sheet
                    // id; any exception here, such as a missing view or a dialog of another type,
                    // is logged and the sheet keeps its default state.
                    final FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog())
                            .findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);

                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // A peek height of 0 means a collapsed sheet leaves no partial strip showing.
                    mBehavior.setPeekHeight(0);
                } catch (Exception exception) {
                    Logger.error("", "Eating up exception");
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Called from a row click; it needs the view binding to exist, and a null argument clears the
     * field but leaves the button's enabled state unchanged.
     */
    public void setmCancelReason(CancelReason cancelReason) {
        mCancelReason = cancelReason;
        if(mCancelReason != null){
            listDialogBinding.submitButton.setEnabled(true);
        }
    }

    /**
     * Shared by the close icon and the submit button and dispatched on the clicked view's id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_close_cancel:
                    CancelReasonsDialogFragment.this.dismiss();
                    break;
                case R.id.submit_button:
                    // Without a selected reason or a listener, submit is a no-op, and in every
                    // case the sheet stays open after submit.
                    if(listener != null && mCancelReason != null){
                        String message =  mCancelReason.getCancelReason();
                        listener.onCancelOrderSubmit(message);
                    }
                    break;
            }
        }
    };

    public void setListener(OrderCancelDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected reason's display text, not the CancelReason object.
     */
    public interface OrderCancelDialogListener{
        void onCancelOrderSubmit(String message);
    }


    /**
     * -----------------RECYCLER_VIEW--------------------
     */



    private class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonsViewHolder> {

        private final ArrayList<CancelReason> mReasons;
        /**
         * -1 matches no bound position, so every row starts unchecked.
         */
        private int selectedPosition =-1;
        /**
         * Overwritten on each onCreateViewHolder; each holder keeps its own binding, so this field
         * only ever refers to the most recent one.
         */
        FragmentCancelReasonsDialogListDialogItemBinding dialogItemBinding;
        ReasonAdapter(ArrayList<CancelReason> reasons) {
            mReasons = reasons;
        }

        @Override
        public ReasonsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            dialogItemBinding = FragmentCancelReasonsDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new ReasonsViewHolder(dialogItemBinding);
        }

        @Override
        public void onBindViewHolder(final ReasonsViewHolder holder, final int position) {
            // The position is passed so the row's click can record which row was chosen.
            holder.bind(mReasons.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mReasons.size();
        }

        public class ReasonsViewHolder extends RecyclerView.ViewHolder {

            private final FragmentCancelReasonsDialogListDialogItemBinding mDialogItemBinding;

            public ReasonsViewHolder(FragmentCancelReasonsDialogListDialogItemBinding dialogItemBinding) {
                super(dialogItemBinding.getRoot());
                mDialogItemBinding = dialogItemBinding;
            }

            public void bind(CancelReason reason, final int position) {
                mDialogItemBinding.tvRtnReason.setText(reason.getCancelReason());
                // The check view doesn't take clicks itself, so selection changes only through the
                // row listener below.
                mDialogItemBinding.tvSelectReason.setClickable(false);
                if(selectedPosition ==  position){
                    mDialogItemBinding.tvSelectReason.setChecked(true);
                }else {
                    mDialogItemBinding.tvSelectReason.setChecked(false);
                }
                // The tag carries the reason so the click handler can read it back from the tapped
                // view.
                mDialogItemBinding.fragmentCancelReasonsDialogListDialogItem.setTag(reason);
                mDialogItemBinding.fragmentCancelReasonsDialogListDialogItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Object object = view.getTag();
                        if(object != null && object instanceof CancelReason){
                            setmCancelReason((CancelReason) object);
                            // The position is the one captured at bind time; tapping row 2 after
                            // row 0 sets 2, and notifyDataSetChanged rebinds all rows, unchecking
                            // 0 and checking 2.
                            selectedPosition = position;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}

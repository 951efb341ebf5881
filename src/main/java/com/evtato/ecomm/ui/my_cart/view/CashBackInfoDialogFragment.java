/*
 * Shows cash-back information as a bottom sheet that opens fully expanded and closes from its
 * close icon. The view comes from a layout binding. onViewCreated wires the close icon and adds a
 * layout listener that forces the sheet's expanded state.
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

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentCashBackInfoDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtato.ecomm.platformutil.logger.Logger;

public class CashBackInfoDialogFragment extends BottomSheetDialogFragment {
    private static final String ARG_INFO = "cashbackInfo";
    private FragmentCashBackInfoDialogBinding listDialogBinding;
    private Context context;

    public CashBackInfoDialogFragment() {
    }

    public CashBackInfoDialogFragment(Context context) {
        this.context = context;
    }

    public static CashBackInfoDialogFragment newInstance(Context context) {
        CashBackInfoDialogFragment fragment = new CashBackInfoDialogFragment(context);
        Bundle args = new Bundle();
        // The arguments bundle is left empty; nothing is read back from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the fragment's view.
        listDialogBinding = FragmentCashBackInfoDialogBinding.inflate(LayoutInflater.from(getActivity()));
        return listDialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listDialogBinding.ivCloseCancel.setOnClickListener(onClickListener);
        // Runs on every layout pass. It finds the sheet container by the Material id
        // design_bottom_sheet, sets it expanded and sets its peek height to 0, so there is no
        // half-open state. Any exception, such as a null dialog or a failed cast, is logged and
        // ignored.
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

    View.OnClickListener onClickListener = view -> {
        // Only the close icon's id dismisses the sheet; clicks from any other view are ignored.
        if (view.getId() == R.id.iv_close_cancel) {
            dismiss();
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}

/*
 * Support screen activity that inflates its layout through view binding, sets the toolbar title
 * and back navigation, and dials a toll-free number when one of the two number labels is tapped.
 * It names SupportPresenter as its presenter type for the EcommActivity base.
 */
package com.evtato.ecomm.ui.support.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivitySupportBinding;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.policies.views.PoliciesActivity;
import com.evtato.ecomm.ui.support.presentor.SupportPresenter;
import com.evtato.ecomm.utils.AppUtils;

public class SupportActivity extends EcommActivity implements ISupportView, View.OnClickListener {


    public static final String WHATS_APP = "WhatsApp";
    public static final String TAG = PoliciesActivity.class.getSimpleName();
    private ActivitySupportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initData runs, because initView reaches every view
        // through it.
        binding = ActivitySupportBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
    }

    @Override
    public void onClick(View view) {
        // Both number labels share one path: the tapped label's text is taken as the phone number
        // and passed to AppUtils.callNumber, so changing a label's text changes the number
        // dialled.
        switch (view.getId()) {
            case R.id.tv_toll_1:
            case R.id.tv_toll_no_2:
                TextView textView = findViewById(view.getId());
                String phoneNumber = textView.getText().toString();
                AppUtils.getInstance().callNumber(this, phoneNumber);
                break;
        }
    }

    private void initData() {
        initView();
    }

    private void initView() {
        setToolBarTitle(getString(R.string.menu_support), true);
        binding.tvToll1.setOnClickListener(this);
        binding.tvTollNo2.setOnClickListener(this);
        binding.tvTollEmail.setOnClickListener(this);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return SupportPresenter.class;
    }

    private void setToolBarTitle(String title, boolean isBackButton) {
        binding.tvTitle.setText(title);
        // The flag shows or hides the back arrow, and tapping the arrow acts like the system back
        // button.
        binding.toolbarSupport.getNavigationIcon().setVisible((isBackButton), true);
        binding.toolbarSupport.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}

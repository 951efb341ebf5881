/*
 * Shows one policy page in a WebView and, on demand, a list of all policies to switch between.
 * onCreate inflates the layout and passes the launch intent's extras to initData, which loads the
 * policy list, picks the starting policy and calls initView to load its URL and wire the list and
 * clicks. Tapping the title or the action button opens the list; picking an item closes it,
 * updates the toolbar title and loads that policy's URL. Back closes an open list before leaving
 * the screen.
 */
package com.evtato.ecomm.ui.policies.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityPoliciesBinding;
import com.evtato.ecomm.beans.Policy;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.policies.adatpers.PolicyAdapter;
import com.evtato.ecomm.ui.policies.presenter.IPoliciesPresenter;
import com.evtato.ecomm.ui.policies.presenter.PoliciesPresenter;
import com.evtato.ecomm.utils.PoliciesHelper;

import java.util.ArrayList;

public class PoliciesActivity extends EcommActivity implements IPoliciesView, View.OnClickListener,
        PolicyAdapter.PolicyItemClickListener {
    public static final String TAG = PoliciesActivity.class.getSimpleName();

    private ArrayList<Policy> policies;
    private Policy selectedPolicy;
    private LinearLayoutManager mLinearLayoutManager;
    private PolicyAdapter adapter;

    private ActivityPoliciesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPoliciesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Intent extras are passed in, not savedInstanceState, so the starting policy comes from
        // whoever launched the screen.
        initData(getIntent().getExtras());
    }


    private void initData(Bundle savedInstanceState) {
        policies = PoliciesHelper.getPolicies();
        // A Serializable Policy under the "source" key picks the initial page; without it the
        // first policy from PoliciesHelper is shown, so that list must not be empty.
        if (savedInstanceState != null && savedInstanceState.containsKey("source")) {
            selectedPolicy = (Policy) savedInstanceState.getSerializable("source");
        } else {
            selectedPolicy = policies.get(0);
        }

        initView();
    }

    private void initView() {
        // Starts with the list hidden and the page dimmed to 0.6 alpha.
        showPolicyView(false);
        setToolBarTitle(getString(selectedPolicy.getResTitle()), true);

        String url = selectedPolicy.getUrl();

        binding.webViewPolicy.loadUrl(url);
        binding.titleContainer.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.actionPolicyButton.setOnClickListener(this);

        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.lvPolicies.setLayoutManager(mLinearLayoutManager);

        // An adapter is only created when the RecyclerView has none yet.
        if (binding.lvPolicies.getAdapter() == null) {
            adapter = new PolicyAdapter(this, policies, this);
            binding.lvPolicies.setAdapter(adapter);
        }

        DividerItemDecoration itemDecorator = new DividerItemDecoration(binding.lvPolicies.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_line));
        binding.lvPolicies.addItemDecoration(itemDecorator);
    }

    @Override
    public void onClick(View v) {

        // All three views open the list; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.action_policy_button:
            case R.id.title_container:
            case R.id.tv_title:
                showPolicyView(true);
                break;
        }
    }

    @Override
    public void onListItemClick(Policy policy, int index) {
        // The list is closed before the new page loads, so the page is what shows after a choice.
        showPolicyView(false);
        selectedPolicy = policy;
        setToolBarTitle(getString(policy.getResTitle()), true);
        binding.webViewPolicy.loadUrl(policy.getUrl());
    }

    /**
     * True shows the list and the overlay view, marks the button selected and makes the page fully
     * opaque; false hides both and dims the page to 0.6.
     */
    private void showPolicyView(boolean showPolicy) {
        binding.actionPolicyButton.setSelected(showPolicy);
        binding.lvPolicies.setVisibility(showPolicy ? View.VISIBLE : View.GONE);
        float alpha = showPolicy ? 1 : 0.6f;
        binding.webViewPolicy.setAlpha(alpha);
        binding.webViewPolicy.invokeZoomPicker();
        binding.view.setVisibility(showPolicy ? View.VISIBLE : View.GONE);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return PoliciesPresenter.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding reference after the base class has finished its own teardown.
        if (binding != null)
            binding = null;
    }

    private IPoliciesPresenter getPoliciesPresenter() {
        return (IPoliciesPresenter) getPresenter();
    }

    private void setToolBarTitle(String title, boolean showBackButton){
        binding.tvTitle.setText(title);
        // getNavigationIcon must not return null here, so the toolbar needs a navigation icon
        // before this runs.
        binding.toolbarPolicies.getNavigationIcon().setVisible(showBackButton, true);
        binding.toolbarPolicies.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // List visibility serves as the open state: one back closes the list, the next leaves the
        // screen.
        if (binding.lvPolicies.getVisibility() == View.VISIBLE) {
            showPolicyView(false);
        } else {
            super.onBackPressed();
        }
    }
}

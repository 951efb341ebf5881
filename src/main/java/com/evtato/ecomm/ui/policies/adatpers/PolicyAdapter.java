/*
 * Shows each Policy in a RecyclerView row as its title text and reports row taps to a
 * PolicyItemClickListener with the tapped policy and its position. onCreateViewHolder inflates a
 * row binding, onBindViewHolder hands the policy at that position to the holder's bind, and
 * getItemCount follows the size of the list passed in.
 */
package com.evtato.ecomm.ui.policies.adatpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.databinding.ListItemPolicyBinding;
import com.evtato.ecomm.beans.Policy;

import java.util.ArrayList;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.PolicyViewHolder> {

    public class PolicyViewHolder extends RecyclerView.ViewHolder {

        private final ListItemPolicyBinding listItemPolicyBinding;


        public PolicyViewHolder(ListItemPolicyBinding listItemPolicyBinding) {
            super(PolicyAdapter.this.listItemPolicyBinding.getRoot());
            this.listItemPolicyBinding = listItemPolicyBinding;
        }

        /**
         * The position given here is the one the listener later receives for this row.
         */
        public void bind(final Policy policy, final int position) {

            // getResTitle is a string resource id, resolved through the context given to the
            // adapter rather than the row's own view.
            listItemPolicyBinding.tvPolicyTitle.setText(context.getString(policy.getResTitle()));
            // A new listener replaces the previous one on every bind, so a recycled row reports
            // the policy it last showed.
            listItemPolicyBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    policyItemClickListener.onListItemClick(policy, position);
                }
            });
        }


    }

    private static final String TAG = PolicyAdapter.class.getSimpleName();

    /**
     * Implemented by the hosting screen, which receives the tapped policy and the position the row
     * had when it was bound.
     */
    public interface PolicyItemClickListener {
        void onListItemClick(Policy policy, int index);
    }

    private ListItemPolicyBinding listItemPolicyBinding;

    private Context context;
    private final PolicyItemClickListener policyItemClickListener;
    /**
     * Stored by reference, so the caller's list is what every count and bind reads.
     */
    private final ArrayList<Policy> policies;

    public PolicyAdapter(Context context, ArrayList<Policy> policies, PolicyItemClickListener policyItemClickListener) {
        this.policies = policies;
        this.policyItemClickListener = policyItemClickListener;
        this.context = context;
    }

    @Override
    public PolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        listItemPolicyBinding = ListItemPolicyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PolicyViewHolder(listItemPolicyBinding);
    }

    @Override
    public void onBindViewHolder(PolicyViewHolder holder, int position) {
        holder.bind(policies.get(position), position);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }
}

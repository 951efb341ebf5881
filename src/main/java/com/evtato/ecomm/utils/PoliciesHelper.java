/*
 * Holds a fixed list of policies, each pairing a string resource title with a web page address.
 * The list is built once when the class loads and is handed out by getPolicies.
 */
package com.evtato.ecomm.utils;

import com.ixroro.orderme.R;
import com.evtato.ecomm.beans.Policy;

import java.util.ArrayList;

public class PoliciesHelper {
    /**
     * Filled only by the static block, so callers see the entries in the order they are added
     * there.
     */
    private static ArrayList<Policy> policies = new ArrayList<>();

    static {
        policies.add(new Policy(R.string.return_policy, "https://shop-policies.example/terms/returnpolicy.html"));
        policies.add(new Policy(R.string.term_of_use, "https://shop-policies.example/terms/usageterms.html"));
        policies.add(new Policy(R.string.cancel_policy, "https://shop-policies.example/terms/cancellation_policy.html"));
        policies.add(new Policy(R.string.shipping_policy, "https://shop-policies.example/terms/SHIPPING_POLICY.html"));
        policies.add(new Policy(R.string.Privacy_policy, "https://shop-policies.example/terms/privacypolicy.html"));
        policies.add(new Policy(R.string.Grievance_policy, "https://shop-policies.example/terms/grievance_redressal_policy.html"));

    }

    public static ArrayList<Policy> getPolicies() {
        // Returns the shared list itself, so a change made by one caller is seen by every later
        // caller.
        return policies;
    }
}

package com.evtato.ecomm.ui.my_cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;

import org.junit.Test;

public class ExploreCartTest extends AppTestBase {
    static void dump(View v, String ind) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.isClickable() ? " [C]" : ""));
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static void tap(View v) {
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
    @Test
    public void explore() {
        android.app.Application ctx = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(ctx).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) ctx.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.shadows.ShadowLocationManager slm = org.robolectric.Shadows.shadowOf(lm);
        slm.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(29.946); here.setLongitude(78.162); here.setTime(System.currentTimeMillis());
        slm.simulateLocation(here);
        Activity a = app.launch();
        System.out.println("SCREEN " + a.getClass().getName() + " store=" + (UserState.getStore() == null ? null : UserState.getStore().getStoreId()));
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(com.ixroro.orderme.R.id.rcvCatAndOffers);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        app.settle();
        tap(find(a.getWindow().getDecorView(), "Grocery"));
        a = app.settle();
        tap(find(a.getWindow().getDecorView(), "Add"));
        a = app.settle();
        dump(a.getWindow().getDecorView(), "");
        System.out.println("COUNT " + com.evtato.ecomm.utils.cart.CartManager.getCartManager().getCartCount());
    }
}

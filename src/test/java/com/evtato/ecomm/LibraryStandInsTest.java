// Library stand-ins (issue 8): the sign-in phone field, the analytics SDK and the image viewer on a product's page, a cart row with SwipeLayout.
package com.evtato.ecomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.swipe.SwipeLayout;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.platformutil.network.ModelReply;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.my_cart.adapter.CartItemAdapter;
import com.evtato.ecomm.ui.my_cart.adapter.ViewType;
import com.evtato.ecomm.ui.product.product_details.views.DetailsActivity;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;
import com.evtato.ecomm.ui.product_image_viewer.ItemImageViewerActivity;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.ixroro.orderme.R;
import com.pritanor.android.Smartech;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LibraryStandInsTest extends AppTestBase {

    @Test
    public void signInPhoneFieldGivesTheFullNumberAndRefusesAnInvalidOne() {
        app.launch();
        Activity signIn = openDrawerItem(R.id.nav_login);
        CountryCodePicker picker = signIn.findViewById(R.id.ccp);
        EditText number = signIn.findViewById(R.id.et_mobile_number);
        number.setText("9876543210");
        assertTrue(picker.isValid());
        assertEquals("+919876543210", picker.getFullNumberWithPlus());
        assertTrue(signIn.findViewById(R.id.btn_login).isEnabled());
        number.setText("12345");
        assertFalse(picker.isValid());
        assertFalse(signIn.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void productPageReportsTheViewAndItsImagesOpenInTheViewer() {
        ProductRequestBean search = new ProductRequestBean();
        search.setSearchString("Honey");
        search.setStoreUniqueId(101);
        search.setPageSize(10);
        ModelReply found = new ModelReply();
        new ProductModel().getProductList(search, found.as(IBaseModel.IDataCallback.class));
        Product honey = found.await(app).<GetProductsResponse>arg(0).getProducts().get(0);
        int before = Smartech.getInstance(null).getLog().size();

        honey.setSelectedVariant(honey.getProductVariantList().get(0)); // as the product list opens it
        Intent details = new Intent(app.app(), DetailsActivity.class);
        details.putExtra("product_data", honey);
        details.putExtra("product_variant_id", honey.getProductVariantList().get(0).getProductInventoryId());
        Activity page = app.launch(details);
        String event = Smartech.getInstance(null).getLog().get(before);
        assertTrue(event, event.startsWith("trackEvent Product View") && event.contains("prid=" + honey.getProductId()));

        ((ImageView) page.findViewById(R.id.iv_product_image)).performClick();
        Activity viewer = app.settle();
        assertTrue(viewer instanceof ItemImageViewerActivity);
        ViewPager pages = viewer.findViewById(R.id.viewPager);
        LinearLayout thumbnails = (LinearLayout) ((android.view.ViewGroup) viewer.findViewById(R.id.thumbnails_scroll_view)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, thumbnails.getChildCount());
        ImageView shown = (ImageView) pages.getChildAt(0);
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            app.step(); // Picasso's load
        }
        assertTrue(shown.getDrawable() != null);
    }

    @Test
    public void cartRowWithSwipeLayoutInflates() {
        Activity home = app.launch();
        BasketBean item = new BasketBean("10031", "10031");
        item.setViewType(ViewType.AVAILABLE_ITEM);
        CartItemAdapter adapter = new CartItemAdapter(home, new ArrayList<>(List.of(item)), null);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        assertTrue(row.itemView instanceof SwipeLayout);
        assertEquals(2, ((SwipeLayout) row.itemView).getChildCount());
    }
}

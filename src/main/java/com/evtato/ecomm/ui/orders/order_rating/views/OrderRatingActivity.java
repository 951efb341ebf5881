/*
 * Shows a screen for rating either a single ordered item or a whole order, and sends that rating
 * through a presenter. Launch extras set the review type, which picks the header and the set of
 * five review factors shown in a list. The list starts with no selections and is rebuilt with
 * stored values when the server's existing rating arrives. On submit, the star rating, comment,
 * factor choices and any stored review id are gathered into one rating object. The presenter
 * reports back through the view callbacks, which close the wait dialog and then either show an
 * error or finish with a success result.
 */
package com.evtato.ecomm.ui.orders.order_rating.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityOrderRatingBinding;
import com.evtato.ecomm.beans.ItemRatingValue;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.OrderRatingReviewFactor;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.SubmitOrderRatingResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.orders.order_rating.adatpers.OrderDetailRatingAdapter;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewFactor;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;
import com.evtato.ecomm.ui.orders.order_rating.presenters.IOrderRatingPresenter;
import com.evtato.ecomm.ui.orders.order_rating.presenters.OrderRatingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderRatingActivity extends EcommActivity implements IOrderRatingView{

    private static final String TAG = OrderRatingActivity.class.getSimpleName();
    ActivityOrderRatingBinding activityOrderRatingBinding;

    /**
     * Null for order-level reviews; when present, its product inventory id is both the item id
     * sent when fetching and the item id on the submitted rating.
     */
    private OrderItem orderItem;
    /**
     * Read from the launch intent; ITEM selects the item factors and captions, while any other
     * value, including null, falls through to the order variants.
     */
    private ReviewType itemReviewType;
    private String orderId;
    private String orderDisplayId;
    /**
     * Stays null until a fetch succeeds; once set, its review id is copied into the submission.
     */
    private GetOrderRatingResponse orderRatingResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityOrderRatingBinding = ActivityOrderRatingBinding.inflate(LayoutInflater.from(this));
        setContentView(activityOrderRatingBinding.getRoot());

        // Must run before setReviewCaption, which reads the type, item and display id loaded here
        // from the intent; it also installs a first adapter, so the list and getItemRatings work
        // before the server replies.
        retriveOrderInfo();

        setReviewCaption();

        activityOrderRatingBinding.rvOrderRating.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activityOrderRatingBinding.rvOrderRating.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_horizontal_divider_line));
        activityOrderRatingBinding.rvOrderRating.addItemDecoration(dividerItemDecoration);

        activityOrderRatingBinding.ratingBar.setOnRatingBarChangeListener(ratingBarChangeListener);

        // The wait dialog is shown after the request is started; both fetch callbacks close it.
        fetchOrderRatings();
    }

    private void setReviewCaption() {
        // An item review shows the product name only when the item extra was supplied; every other
        // type shows the order id label followed by the display id.
        if(itemReviewType == ReviewType.ITEM) {
            activityOrderRatingBinding.reviewHeader.setText(R.string.caption_review_the_item);
            if (orderItem != null) {
                activityOrderRatingBinding.reviewCaption.setText(orderItem.getProductName());
            }
        }else {
            activityOrderRatingBinding.reviewHeader.setText(R.string.caption_review_the_order);
            activityOrderRatingBinding.reviewCaption.setText(getString(R.string.order_detail_list_header_order_id) + " " + orderDisplayId);
        }
    }

    // Keeps the overall rating at least 1
    RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Example: dragging the bar to 0 or 0.5 sets it back to 1; that setRating fires this
            // listener again with 1, which passes the check, so it does not loop.
            if(rating<1){
                ratingBar.setRating(1);
            }
        }
    };

    private void setRatingAdapter(ArrayList<ItemRatingValue> ratings){
        // A new adapter replaces the previous one on each call, so selections held only in the old
        // adapter are dropped.
        OrderDetailRatingAdapter adapter = new OrderDetailRatingAdapter(ratings,this);
        activityOrderRatingBinding.rvOrderRating.setAdapter(adapter);
    }


    /**
     * The cast assumes the adapter installed by setRatingAdapter, which retriveOrderInfo already
     * does during onCreate.
     */
    private ArrayList<ItemRatingValue> getItemRatings()
    {
        // Review factors with their selected values, as held by the adapter
        return ((OrderDetailRatingAdapter)activityOrderRatingBinding.rvOrderRating.getAdapter()).getmItemRatingsValues();
    }
    private void retriveOrderInfo(){
        Intent intent = getIntent();
        orderItem = (OrderItem) intent.getSerializableExtra("order_details");
        itemReviewType = (ReviewType) intent.getSerializableExtra("order_review_type");
        orderId = intent.getStringExtra("order_id");
        orderDisplayId = intent.getStringExtra("order_display_id");

        // An empty map builds the factor rows for the review type with no option selected.
        initRatingValues(itemReviewType,new HashMap<>());
    }

    private void fetchOrderRatings(){
        // Stays null for an order review, so the presenter is asked for the order's rating alone.
        String itemId = null;
        if(orderItem !=null)
            itemId = orderItem.getProductInventoryId();
        getOrderRatingPresenter().getOrderRating(orderId,itemId);
        showWaitDialogue();
    }
    /**
     * Performs the same cast as getOrderRatingPresenter.
     */
    public IOrderRatingPresenter getProdCmpPresenter()
    {
        return ((IOrderRatingPresenter)getPresenter());
    }
    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return OrderRatingPresenter.class;
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every finish path, including the one after a successful
        // submit, leaves with these animations.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_down);
    }
    public IOrderRatingPresenter getOrderRatingPresenter()
    {
        return ((IOrderRatingPresenter)getPresenter());
    }

    ///////////// Network Callbacks  ////////////////
    @Override
    public void onSubmitOrderRatingSuccess(SubmitOrderRatingResponse response) {
        closeWaitDialogue();
        // Hands the launching intent back unchanged as result data, so the caller gets its own
        // extras along with RESULT_OK.
        setResult(Activity.RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void onSubmitOrderRatingFailure(Message msg) {
        closeWaitDialogue();
        displayMessage(msg,activityOrderRatingBinding.getRoot());
    }

    @Override
    public void onGetOrderRatingSuccess(GetOrderRatingResponse response) {
        orderRatingResponse = response;
        // update Rating
        updateRating(orderRatingResponse);

        // Rebuilds the factor rows with the server's stored selections, replacing the empty
        // defaults from onCreate; choices made in the list before this reply arrives are
        // discarded.
        initRatingValues(itemReviewType,orderRatingResponse.getReviewFactors());

        closeWaitDialogue();

    }

    private void updateRating(GetOrderRatingResponse response){

        int userRating = response.getRating();
        // A rating of 0 is taken as none stored, so the bar keeps its current value; a stored 4,
        // for example, shows as four stars.
        if(userRating>0){
            activityOrderRatingBinding.ratingBar.setRating(userRating);
        }
        // A null comment leaves whatever text is already in the field.
        if(response.getReviewComments()!=null){
            activityOrderRatingBinding.editReviewEt.setText(response.getReviewComments());
        }
    }
    @Override
    public void onGetOrderRatingFailure(Message msg) {
        closeWaitDialogue();
        displayMessage(msg,activityOrderRatingBinding.getRoot());
    }

    // Helper function to set Factors and their values
    private void initRatingValues(ReviewType reviewType, Map<ReviewFactor,OrderRatingReviewFactor> ratingReviewFactors){

        // A missing factor map is treated like an empty one, so every row is built without a
        // selection.
        if(ratingReviewFactors == null)
            ratingReviewFactors = new HashMap<>();
        ArrayList<ItemRatingValue> ratingValues = new ArrayList<>();

        // Each branch adds five rows in a fixed order, each with a caption and two option labels;
        // the order added here is the order shown in the list.
        if(reviewType == ReviewType.ITEM){

            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ITEM_QUALITY,R.string.item_rating_caption_quality,
                    R.string.rating_value_good,R.string.rating_value_bad));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ITEM_QUANTITY,R.string.item_rating_caption_quantity,
                    R.string.order_rating_value_correct,R.string.rating_value_incorrect));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ITEM_PACKING,R.string.item_rating_caption_packaging,
                    R.string.rating_value_good,R.string.rating_value_bad));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ITEM_SHELF_LIFE,R.string.item_rating_caption_shelf_life,
                    R.string.rating_value_fresh,R.string.rating_value_stale));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ITEM_PRICE,R.string.item_rating_caption_price,
                    R.string.rating_value_value_for_money,R.string.rating_value_high));
        }else{
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ORDER_TIMELINESS,R.string.order_rating_caption_timeliness,
                    R.string.order_rating_value_on_time,R.string.rating_value_delayed));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ORDER_GOODS_HANDLING,R.string.order_rating_caption_handling,
                    R.string.order_rating_value_clean_n_gentle,R.string.rating_value_bad));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ORDER_DELIVERY_PARTNER,R.string.order_rating_caption_delivery_partner,
                    R.string.order_rating_value_friendly,R.string.rating_value_unprodessional));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ORDER_ITEMS,R.string.order_rating_caption_items,
                    R.string.order_rating_value_correct,R.string.rating_value_incorrect));
            ratingValues.add(getItemRatingValue(ratingReviewFactors,ReviewFactor.ORDER_BILLING,R.string.order_rating_caption_billing,
                    R.string.order_rating_value_correct,R.string.rating_value_incorrect));
        }

        setRatingAdapter(ratingValues);
    }

    private ItemRatingValue getItemRatingValue(Map<ReviewFactor,OrderRatingReviewFactor> ratingReviewFactors,
                                               ReviewFactor reviewFactor,int caption,int value1,int value2){
        ItemRatingValue itemRatingValue = new ItemRatingValue(getString(caption),getString(value1),getString(value2));
        itemRatingValue.setReviewFactor(reviewFactor);
        // Only factors present in the map get a selection; absent ones keep the ItemRatingValue
        // default.
        if(ratingReviewFactors.containsKey(reviewFactor)){
            OrderRatingReviewFactor reviewFactorObj = ratingReviewFactors.get(reviewFactor);
            itemRatingValue.setSelectedOption(reviewFactorObj.getResponseValue());
        }
        return  itemRatingValue;
    }
    /**
     * Builds the rating from the current screen state and hands it to the presenter; the outcome
     * arrives through onSubmitOrderRatingSuccess or onSubmitOrderRatingFailure.
     */
    public void submitReview(View view){
        OrderRating orderRating= fillRatingObject();
        getOrderRatingPresenter().submitOrderRating(orderRating);
    }

    private OrderRating fillRatingObject(){
        OrderRating orderRating = new OrderRating();
        if(orderItem!=null){
            orderRating.setItemId(orderItem.getProductInventoryId());
        }
        orderRating.setType(itemReviewType);
        orderRating.setOrderId(orderId);
        // The float bar value is truncated to an int, so 3.5 stars is sent as 3.
        orderRating.setRating((int)activityOrderRatingBinding.ratingBar.getRating());
        orderRating.setReviewComments(activityOrderRatingBinding.editReviewEt.getText().toString());
        // Without an earlier successful fetch, no review id is set on the submission.
        if(orderRatingResponse!=null){
            orderRating.setReviewId(orderRatingResponse.getReviewId());
        }
        ArrayList<ItemRatingValue> itemRatingValues = getItemRatings();
        Map<ReviewFactor,OrderRatingReviewFactor> reviewFactorMap = new HashMap<>();

        // One map entry per row, keyed by its factor; since each factor appears once in
        // initRatingValues, no entry overwrites another.
        for(ItemRatingValue value: itemRatingValues){
            OrderRatingReviewFactor factor = new OrderRatingReviewFactor();
            factor.setResponseValueStr(value.getSelectedOptionStr());
            factor.setResponseValue(value.getSelectedOption());
            reviewFactorMap.put(value.getReviewFactor(),factor);
        }
        orderRating.setReviewFactors(reviewFactorMap);

        return orderRating;
    }

    /**
     * Leaves through the base class's back handling without submitting anything.
     */
    public void closeReview(View view){
        super.onBackPressed();
    }
}

// Backend stand-in part 2 (issue 6), through the app's cart manager and models: cart sync and stock, COD order, cancel with wallet refund, return and review.
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.OrderRating;
import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.beans.OrderStatusHistoryInfoList;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ReturnItem;
import com.evtato.ecomm.beans.WalletTransaction;
import com.evtato.ecomm.platformutil.network.ModelReply;
import com.evtato.ecomm.platformutil.network.post_beans.CancelExistingOrderReqBody;
import com.evtato.ecomm.platformutil.network.request.CancelExistingOrderRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoRequest;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.request.GetOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.request.ReturnItemsRequest;
import com.evtato.ecomm.platformutil.network.request.SubmitOrderRatingRequest;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoresResponse;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletTransResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IFetchReturnsCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderDetailsCallback;
import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderHistoryCallback;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.ui.my_cart.model.MyCartModelImpl;
import com.evtato.ecomm.ui.orders.order_details.models.OrderDetailsModel;
import com.evtato.ecomm.ui.orders.order_rating.enums.ReviewType;
import com.evtato.ecomm.ui.orders.order_return.models.OrderReturnsModel;
import com.evtato.ecomm.ui.orders.orders_list.models.OrdersListModel;
import com.evtato.ecomm.ui.payment.model.PaymentModelImpl;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;
import com.evtato.ecomm.ui.store.models.StoreModelImpl;
import com.evtato.ecomm.ui.wallet_transactions.models.WalletTransactionsModel;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ShopOrdersTest extends AppTestBase {

    @Test
    public void syncedCartComesBackWithCurrentStockAndOverStockGets5016() {
        signIn("9876543210");
        Address home = address("A1");
        long store = chooseStoreNear(home);
        addToCart("Atta", 1, 4); // the 10 kg pack: 3 in stock at the store

        ModelReply items = new ModelReply();
        new MyCartModelImpl().getCartItems(CartManager.getCartId(), store, home, items.as(IBaseModel.IDataCallback.class));
        BasketBean atta = items.await(app).<GetBasketItemsResponse>arg(0).getFlattenedList().get(0);
        assertEquals("10022", atta.getProductId());
        assertEquals(4, atta.getOrderedQty());
        assertEquals(3, atta.getIntAvailableQuantity());

        ModelReply verify = new ModelReply();
        new MyCartModelImpl().verifyCart(CartManager.getCartId(), store, home, verify.as(IBaseModel.IDataCallback.class));
        Message error = verify.await(app).arg(1);
        assertEquals(5016, error.getExtraCode());
        assertEquals("{\"10022\":3}", error.getExtraMessage());
    }

    @Test
    public void codOrderIsInHistoryAndCancellingRefundsTheWalletPart() {
        signIn("9876543210");
        Address home = address("A1");
        long store = chooseStoreNear(home);
        addToCart("Honey", 0, 1);
        ModelReply verify = new ModelReply();
        new MyCartModelImpl().verifyCart(CartManager.getCartId(), store, home, verify.as(IBaseModel.IDataCallback.class));
        VerifyCartResponse checked = verify.await(app).arg(0);
        String orderId = checked.getOrderWiseDetails().keySet().iterator().next();
        ModelReply placed = new ModelReply();
        new PaymentModelImpl().getOrderID(new PaymentBean.PaymentBeanBuilder().setPaymentMode(PaymentHelper.PaymentMode.COD)
                .setUsingWallet(true).setMultiOrderId(checked.getMultiOrderId()).build(), placed.as(IBaseModel.IDataCallback.class));
        assertEquals("onSuccess", placed.await(app).method);

        ModelReply history = new ModelReply();
        new OrdersListModel().getOrdersList(history.as(IGetOrderHistoryCallback.class));
        OrderBean order = null;
        for (OrderBean o : history.await(app).<List<OrderBean>>arg(0)) {
            order = orderId.equals(o.getOrderId()) ? o : order;
        }
        assertEquals(orderId, order.getOrderId());
        ModelReply statuses = new ModelReply();
        new OrderDetailsModel().getOrderStatusHistory(orderId, statuses.as(IBaseModel.IDataCallback.class));
        List<String> seen = new ArrayList<>();
        for (OrderStatusHistoryInfoList s : statuses.await(app).<OrderStatusHistoryResponse>arg(0).getOrderStatusHistoryInfoList()) {
            seen.add(s.getOrderStatus());
        }
        assertTrue(seen.toString(), seen.contains("ORDER_PLACED") && seen.contains("ORDER_CONFIRMED"));

        ModelReply refund = new ModelReply();
        new OrderDetailsModel().getOrderCancelRefundInfo(new CancelRefundInfoRequest.CancelRefundInfoBuilder().setOrderID(orderId).build(),
                refund.as(IBaseModel.IDataCallback.class));
        long refunded = refund.await(app).<CancelRefundInfoResponse>arg(0).getTotalRefundAmount();
        assertTrue(refunded > 0);
        CancelExistingOrderReqBody body = new CancelExistingOrderReqBody();
        body.setOrderID(orderId);
        body.setCancelReason("Ordered by mistake");
        ModelReply cancelled = new ModelReply();
        new OrderDetailsModel().submitCancelOrder(new CancelExistingOrderRequest.CancelOrderBuilder().setRequestBody(body).build(),
                cancelled.as(IBaseModel.IDataCallback.class));
        assertEquals("onSuccess", cancelled.await(app).method);

        ModelReply wallet = new ModelReply();
        new WalletTransactionsModel().getWalletTransactions(wallet.as(IBaseModel.IDataCallback.class), 0);
        WalletTransaction newest = wallet.await(app).<GetWalletTransResponse>arg(0).getTransactions().get(0);
        assertEquals("CREDIT", newest.getTransactionType());
        assertEquals(refunded, newest.getAmount());
        assertTrue(newest.getRefTxn().contains(order.getDisplayId()));
    }

    @Test
    public void savedReturnAndReviewComeBackOnFetch() {
        ModelReply.signIn(app, server, "9876543210");
        ModelReply details = new ModelReply();
        new OrderDetailsModel().getOrderDetail("O1001", details.as(IGetOrderDetailsCallback.class));
        OrderItem ghee = details.await(app).<OrderBean>arg(0).getItems().get(0);
        ReturnItem item = new ReturnItem();
        item.setItemId(ghee.getProductInventoryId());
        item.setNumsUnitReturned(1);
        item.setReturnReason("Damaged");
        OrderReturn orderReturn = new OrderReturn();
        orderReturn.setOrderId("O1001");
        orderReturn.setItemListToBeReturned(new ArrayList<>(List.of(item)));
        ModelReply returned = new ModelReply();
        new OrderReturnsModel().returnItemsRequest(new ReturnItemsRequest.ReturnItemsRequestBuilder().setReturnsOrder(orderReturn).build(),
                returned.as(IBaseModel.IDataCallback.class));
        assertEquals("onSuccess", returned.await(app).method);
        ModelReply returns = new ModelReply();
        new OrderDetailsModel().fetchOrderReturns("O1001", returns.as(IFetchReturnsCallback.class));
        OrderBean fetched = returns.await(app).<List<OrderBean>>arg(0).get(0);
        assertEquals(ghee.getProductInventoryId(), fetched.getRitems().get(0).getItem().getProductInventoryId());
        assertEquals(Integer.valueOf(1), fetched.getRitems().get(0).getNumsUnitReturned());

        OrderRating rating = new OrderRating();
        rating.setOrderId("O1001");
        rating.setType(ReviewType.ORDER);
        rating.setRating(4);
        rating.setReviewComments("Fresh and on time");
        ModelReply saved = new ModelReply();
        new OrderDetailsModel().submitOrderRatingRequest(new SubmitOrderRatingRequest.OrderRatingRequestBuilder().setOrderRating(rating).build(),
                saved.as(IBaseModel.IDataCallback.class));
        assertEquals("onSuccess", saved.await(app).method);
        ModelReply review = new ModelReply();
        new OrderDetailsModel().getOrderRatingRequest(new GetOrderRatingRequest.GetOrderRatingRequestBuilder().setOrderId("O1001").build(),
                review.as(IBaseModel.IDataCallback.class));
        GetOrderRatingResponse got = review.await(app).arg(0);
        assertEquals(4, got.getRating());
        assertEquals("Fresh and on time", got.getReviewComments());
    }

    /** The nearest store, handed to the app as the store screen hands back the one picked. */
    private long chooseStoreNear(Address address) {
        ModelReply near = new ModelReply();
        new StoreModelImpl().getStoresNearBy(new Location(address.getLatitude(), address.getLongitude()),
                Integer.parseInt(address.getPincode()), near.as(IBaseModel.IDataCallback.class));
        UserState.setStore(near.await(app).<GetStoresResponse>arg(0).getStores().get(0));
        return UserState.getStore().getStoreId();
    }

    /** As the product list does: the product found in the store, the variant added unit by unit, then the sync. */
    private void addToCart(String search, int variant, int units) {
        ProductRequestBean bean = new ProductRequestBean();
        bean.setSearchString(search);
        bean.setStoreUniqueId(UserState.getStore().getStoreId());
        bean.setPageSize(10);
        ModelReply found = new ModelReply();
        new ProductModel().getProductList(bean, found.as(IBaseModel.IDataCallback.class));
        Product product = found.await(app).<GetProductsResponse>arg(0).getProducts().get(0);
        for (int i = 0; i < units; i++) {
            UserState.getCartManager().addItemInCart(product, product.getProductVariantList().get(variant));
        }
        ModelReply synced = new ModelReply();
        CartManager.CartUpdateListener listener = synced.as(CartManager.CartUpdateListener.class, "onServerSyncDone", "onSyncError");
        UserState.getCartManager().addListener(listener);
        UserState.getCartManager().autoSyncTimer(false);
        assertEquals("onServerSyncDone", synced.await(app).method);
        UserState.getCartManager().removeListener(listener);
    }

    private Address address(String id) {
        ModelReply list = new ModelReply();
        new EcommModel().getAddressList(list.as(IGetAddressNetworkCallback.class));
        for (Address a : list.await(app).<List<Address>>arg(0)) {
            if (id.equals(a.getId())) {
                return a;
            }
        }
        throw new AssertionError("no address " + id);
    }
}

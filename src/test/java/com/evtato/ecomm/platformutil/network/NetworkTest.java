// The network layer every server job rests on: a typed reply on the main thread, a 4xx's error Message, a refused connection, an expired token refreshed.
package com.evtato.ecomm.platformutil.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.GetAppVersionResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;

import org.junit.Test;

/**
 * Each test calls a model directly instead of a screen. It hands the model a ModelReply proxy as
 * its callback, then steps the app until that callback fires. The running server and the
 * signed-out starting state come from AppTestBase.
 */
public class NetworkTest extends AppTestBase {

    @Test
    public void typedReplyOnMainThreadAndServerErrorWithItsBody() {
        ModelReply version = new ModelReply();
        // The app-version request must end in onSuccess with the parsed response as argument 0.
        // onMainThread confirms the reply was delivered on the main looper, not on the network
        // thread that did the request.
        new EcommModel().getAppVersion(version.as(IBaseModel.IDataCallback.class));
        version.await(app);
        assertEquals("onSuccess", version.method);
        assertTrue(version.onMainThread);
        assertEquals("1", version.<GetAppVersionResponse>arg(0).getAndroidAppMinVersion());

        ProductRequestBean search = new ProductRequestBean();
        // The product search is aimed at store 103, which the server answers with a 400. This
        // exercises the failure path instead of a product list.
        search.setStoreUniqueId(103); // the offline store
        search.setPageSize(10);
        search.setInStockFilter();
        ModelReply products = new ModelReply();
        new ProductModel().getProductList(search, products.as(IBaseModel.IDataCallback.class));
        // On failure the callback's second argument is the Message. The test checks that it
        // carries the HTTP status, the body's error code and extra message, and the untouched raw
        // body text.
        Message error = products.await(app).arg(1);
        assertEquals("onFailure", products.method);
        assertEquals(400, error.getHttpCode());
        assertEquals(5038, error.getExtraCode());
        assertEquals("{\"storeIDs\":[\"103\"]}", error.getExtraMessage());
        assertTrue(error.getRawResponse().contains("\"errorCode\":5038"));
        // An error tied to one request is not global. Compare the refused connection below, which
        // is.
        assertFalse(error.isGlobalError());
    }

    @Test
    public void refusedConnectionGivesNetworkError() {
        // Stopping the server before the call makes the connection fail outright. That must map to
        // network_error, flagged as a global error.
        server.stop();
        ModelReply version = new ModelReply();
        new EcommModel().getAppVersion(version.as(IBaseModel.IDataCallback.class));
        Message error = version.await(app).arg(1);
        assertEquals(Message.MessageCode.network_error, error.getMessageCode());
        assertTrue(error.isGlobalError());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallGoesThrough() {
        // A real sign-in through the models comes first, so there is an auth token to expire. The
        // current token is kept so it can be compared after the call.
        ModelReply.signIn(app, server, "9876543210");
        String token = AuthHelper.getAuthClient().getAuthenticationToken();
        // After the server expires every token, the wallet call can only reach onSuccess if the
        // client refreshes the token and retries. The changed token at the end shows the refresh
        // happened.
        server.expireAuthTokens();
        ModelReply wallet = new ModelReply();
        new EcommModel().getWalletInfo(wallet.as(IBaseModel.IDataCallback.class));
        wallet.await(app);
        assertEquals("onSuccess", wallet.method);
        assertTrue(wallet.<GetWalletResponse>arg(0).getCurrentBalance() >= 300);
        assertNotEquals(token, AuthHelper.getAuthClient().getAuthenticationToken());
    }
}

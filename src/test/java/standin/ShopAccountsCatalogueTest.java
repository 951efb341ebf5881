// Backend stand-in part 1 (issue 5), through the app's models: sign-up with OTP, stores near a place, product paging by stock, the address book.
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtato.ecomm.AppTestBase;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.platformutil.network.ModelReply;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetAddressListRequest;
import com.evtato.ecomm.platformutil.network.request.GetUserInfoRequest;
import com.evtato.ecomm.platformutil.network.request.ProductRequestBean;
import com.evtato.ecomm.platformutil.network.response.AddressListResponse;
import com.evtato.ecomm.platformutil.network.response.GetProductsResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoresResponse;
import com.evtato.ecomm.platformutil.network.response.GetUserInfoResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IAddAddressNetworkCallBack;
import com.evtato.ecomm.platformutil.network_callbacks.IDeleteAddressNetworkCallback;
import com.evtato.ecomm.ui.add_address.models.AddAddressModel;
import com.evtato.ecomm.ui.address_list.models.AddressListModel;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.product.product_list.models.ProductModel;
import com.evtato.ecomm.ui.sign_up.models.SignupModel;
import com.evtato.ecomm.ui.store.models.StoreModelImpl;
import com.evtato.ecomm.ui.verification.models.VerificationModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ShopAccountsCatalogueTest extends AppTestBase {

    @Test
    public void signUpVerifiesTheOtpFromTheLogAndUserDetailAnswersForTheNumber() {
        User user = new User();
        user.setFirstName("Asha");
        user.setLastName("Rani");
        user.setCountryCode(91);
        user.setUserCountryCode("+91");
        user.setUserNumber("+919000000001");
        user.setNumWithoutCode("9000000001");
        ModelReply sent = new ModelReply();
        new SignupModel().signUp(user, sent.as(ISignupCallback.class));
        assertEquals("setForVerification", sent.await(app).method);
        String otp = server.lastOtp("9000000001");

        ModelReply wrong = new ModelReply();
        new VerificationModel().confirmUser(user, otp.equals("1111") ? "2222" : "1111", new HashMap<>(),
                wrong.as(ICommonAuthCallback.class), "confirm_signup");
        assertEquals(Message.MessageCode.code_mismatch, wrong.await(app).<Message>arg(0).getMessageCode());

        ModelReply verified = new ModelReply();
        new VerificationModel().confirmUser(user, otp, new HashMap<>(), verified.as(ICommonAuthCallback.class), "confirm_signup");
        assertEquals("onSuccess", verified.await(app).method);

        ModelReply detail = new ModelReply().of(NetworkHelper.getClient().getUserInfo(new GetUserInfoRequest.GetUserInfoBuilder().build()));
        GetUserInfoResponse info = detail.await(app).arg(0);
        assertEquals("+919000000001", info.getMobileNumber());
        assertEquals("Asha", info.getFirstName());
    }

    @Test
    public void storesNearAPlaceComeNearestFirst() {
        assertEquals(102, storesNear(29.925, 78.145).get(0).getStoreId()); // in Kankhal
        assertEquals(107, storesNear(29.9395, 78.079).get(0).getStoreId()); // in BHEL Ranipur
    }

    private List<Store> storesNear(double lat, double lng) {
        ModelReply reply = new ModelReply();
        new StoreModelImpl().getStoresNearBy(new Location(lat, lng), 0, reply.as(IBaseModel.IDataCallback.class));
        List<Store> stores = reply.await(app).<GetStoresResponse>arg(0).getStores();
        for (int i = 1; i < stores.size(); i++) {
            assertTrue(stores.get(i - 1).getDistance() <= stores.get(i).getDistance());
        }
        return stores;
    }

    @Test
    public void productSearchPagesThroughInStockThenOutOfStock() {
        ProductRequestBean bean = new ProductRequestBean();
        bean.setCategory("GROCERY");
        bean.setStoreUniqueId(101);
        bean.setPageNo(0);
        bean.setPageSize(3);
        bean.setInStockFilter();
        List<List<Integer>> pages = new ArrayList<>();
        while (true) {
            ModelReply reply = new ModelReply();
            new ProductModel().getProductList(bean, reply.as(IBaseModel.IDataCallback.class));
            GetProductsResponse page = reply.await(app).arg(0);
            List<Integer> ids = new ArrayList<>();
            for (Product p : page.getProducts()) {
                ids.add(p.getProductId());
            }
            pages.add(ids);
            // as the product list does: go on from the server's index, then from the first out-of-stock page
            bean.setCurrentIndex(page.getCurrentIndex());
            bean.setPageNo(page.getCurrentPageNumber());
            if (!page.hasMorePages()) {
                if (!bean.isOnlyInStockFilterApplied()) {
                    break;
                }
                bean.setCurrentIndex(0);
                bean.setPageNo(0);
                bean.setOutOfStockFilter();
            }
        }
        assertEquals(Arrays.asList(Arrays.asList(1001, 1002, 1003), Arrays.asList(1004, 1005), Arrays.asList(1006)), pages);
    }

    @Test
    public void savedAddressIsListedAndGoneAfterDelete() {
        ModelReply.signIn(app, server, "9876543210");
        Address address = new Address();
        address.setId(Address.dummyID);
        address.setFullName("Ravi Sharma");
        address.setHouseNo("22");
        address.setStreetAddress1("Bhupatwala");
        address.setCity("Haridwar");
        address.setState("Uttarakhand");
        address.setPincode("249410");
        address.setLatitude(29.97);
        address.setLongitude(78.19);
        ModelReply saved = new ModelReply();
        new AddAddressModel().saveAddress(address, saved.as(IAddAddressNetworkCallBack.class));
        String id = saved.await(app).arg(0);
        assertEquals("onSuccess", saved.method);
        assertTrue(addressIds().contains(id));

        address.setId(id);
        ModelReply deleted = new ModelReply();
        new AddressListModel().deleteAddress(address, deleted.as(IDeleteAddressNetworkCallback.class));
        assertEquals("onAddressDeletedSuccessfully", deleted.await(app).method);
        assertFalse(addressIds().contains(id));
    }

    private List<String> addressIds() {
        ModelReply list = new ModelReply().of(NetworkHelper.getClient().getAddressList(new GetAddressListRequest.GetAddressListRequestBuilder().build()));
        List<String> ids = new ArrayList<>();
        for (Address a : list.await(app).<AddressListResponse>arg(0).getAddresses()) {
            ids.add(a.getId());
        }
        return ids;
    }
}

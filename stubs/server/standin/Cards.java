/*
 * Registers the card, balance, postal, state and wellness routes on ShopServer. Cards are
 * JsonObjects in shop.cards keyed by the national mobile number, and orders are kept in
 * shop.cardOrders under a random id. registerCard stores a Pending card with zero amounts.
 * createOrder adds the registration fee to the recharge until paymentStatus is 1. paymentResponse
 * then checks that the order is unpaid, captured and paid in full, activates the card once, and
 * adds the recharge to walletAddBal and balance. Card replies pass through cardJson, so balance
 * and referralCode stay stored.
 */
package standin;

/*
 * Part of the local stand-in (see ShopServer) for the card module's servers (hms ApiService):
 * card API under /hms/ (cards by mobile number and referral code, registration, updates,
 * registration fee and plans, card orders and payment records), wellness documents under
 * /wellness/, the card balance under /sahkari/ (checks the api-key header), post offices by PIN
 * under /postal/ and the state list under /states/.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.ShopServer.error;

final class Cards {

    /** The app's CardModel fields; the rest of a stored card (balance, referral code) stays inside. */
    private static final String[] CARD_FIELDS = {"firstName", "lastName", "cardStatus", "cardNumber", "sex",
            "dateOfBirth", "mobileNumber", "emailId", "idProofType", "idProofNumber", "address", "landmark", "locality",
            "city", "district", "state", "pinCode", "guardianName", "nominieeName", "relationShipNominee", "rejectReason",
            "walletAddBal", "registrationFee", "paymentStatus"};
    /** The fields a card holder may change. */
    private static final String[] EDITABLE = {"firstName", "lastName", "sex", "dateOfBirth", "emailId", "idProofType",
            "idProofNumber", "address", "landmark", "locality", "city", "district", "state", "pinCode", "guardianName",
            "nominieeName", "relationShipNominee"};

    private final Shop shop;
    private final JsonObject hms;

    Cards(Shop shop) {
        this.shop = shop;
        this.hms = Json.obj(shop.seed, "hms");
    }

    void register(ShopServer s) {
        s.add("POST", "sahkari/SscCardBalanceEnquiry", false, this::balance);
        s.add("POST", "hms/User/GetSamridhiUserMasterByMobileNumber", false, this::byMobile);
        s.add("POST", "hms/User/GetSamridhiUserMasterByReferalCode", false, this::byReferralCode);
        s.add("POST", "hms/User/UpdateSamridhiUserDetailsAll", false, this::update);
        s.add("POST", "hms/User/AddSamridhiUserDetailsByMobile", false, this::registerCard);
        s.add("POST", "hms/User/GetRegistrationFee", false, this::fees);
        s.add("POST", "hms/User/AddSamridhiOrderDetailsByMobile", false, this::createOrder);
        s.add("POST", "hms/User/AddSamridhiPaymentResponse", false, this::paymentResponse);
        s.add("POST", "states/Master/GetStateMasterActiveByCountryNew", false, this::states);
        s.add("GET", "postal/pincode/*", false, this::postOffices);
        s.add("POST", "wellness/User/GetFileAttachmentListActive", false, this::wellnessDocs);
        s.add("GET", "wellness/docs/*", false, this::wellnessFile);
    }

    private static JsonObject cardJson(JsonObject card) {
        JsonObject out = new JsonObject();
        for (String k : CARD_FIELDS) {
            if (card.has(k)) {
                out.add(k, card.get(k));
            }
        }
        return out;
    }

    private JsonObject card(String mobile) {
        JsonObject card = mobile == null ? null : shop.cards.get(Shop.national(mobile));
        if (card == null) {
            throw error(404, 404, "no_data_found", "No card for mobile number " + mobile);
        }
        return card;
    }

    /** The balance of a card; the caller's api-key must be the balance key. */
    private Object balance(ShopServer.Req r) {
        if (!Json.str(hms, "balanceKey").equals(r.header("api-key"))) {
            throw error(401, 401, "not_authorized", "The api-key is not valid.");
        }
        String number = String.valueOf(Json.str(r.body(), "CardNo", "cardNo")).replaceAll("[^0-9]", "");
        for (JsonObject card : shop.cards.values()) {
            if (number.equals(Json.str(card, "cardNumber"))) {
                return Json.obj("result", Json.obj("transactionResponse",
                        Json.obj("customerBalance", String.format(Locale.US, "%.2f", Json.num(card, 0, "balance")))));
            }
        }
        return Json.obj("result", Json.obj("message", "No card " + number));
    }

    private Object byMobile(ShopServer.Req r) {
        return cardJson(card(r.q("MobileNumber")));
    }

    /** The cards whose holders gave this referral code (the referrer's mobile number). */
    private Object byReferralCode(ShopServer.Req r) {
        String code = r.q("ReferralCode");
        JsonArray out = new JsonArray();
        for (JsonObject card : shop.cards.values()) {
            String ref = Json.str(card, "referralCode");
            if (code != null && ref != null && Shop.national(ref).equals(Shop.national(code))) {
                out.add(cardJson(card));
            }
        }
        return out;
    }

    /** Lower-cases the first letter of the app's PascalCase keys ("FirstName" -> "firstName"). */
    private static String camel(String key) {
        return key.isEmpty() ? key : Character.toLowerCase(key.charAt(0)) + key.substring(1);
    }

    private Object update(ShopServer.Req r) {
        JsonObject body = r.body();
        JsonObject card = card(Json.str(body, "MobileNumber", "mobileNumber"));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = camel(e.getKey());
            for (String editable : EDITABLE) {
                // Only primitive values of editable keys are copied, after camel turns "FirstName"
                // into "firstName". Status, number and balance keys in the body are ignored.
                if (editable.equals(key) && e.getValue().isJsonPrimitive()) {
                    card.add(key, e.getValue());
                }
            }
        }
        return cardJson(card);
    }

    /** A card application: pending until the registration fee is paid. */
    private Object registerCard(ShopServer.Req r) {
        JsonObject body = r.body();
        String mobile = Shop.national(Json.str(body, "MobileNumber", "mobileNumber"));
        if (mobile.length() != 10) {
            throw error(400, 400, "invalid_param", "A 10-digit mobile number is needed.");
        }
        if (shop.cards.containsKey(mobile)) {
            throw error(409, 409, "user_exists", "A card is registered with this mobile number.");
        }
        JsonObject card = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = camel(e.getKey());
            for (String editable : EDITABLE) {
                if (editable.equals(key) && e.getValue().isJsonPrimitive()) {
                    card.add(key, e.getValue());
                }
            }
        }
        card.addProperty("mobileNumber", mobile);
        card.addProperty("referralCode", Json.str(body, "ReferralCode", "referralCode"));
        card.addProperty("cardStatus", "Pending");
        card.addProperty("paymentStatus", 0);
        card.addProperty("registrationFee", 0);
        card.addProperty("walletAddBal", 0);
        card.addProperty("balance", 0);
        shop.cards.put(mobile, card);
        return cardJson(card);
    }

    private Object fees(ShopServer.Req r) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : Json.arr(hms, "plans")) {
            plans.add(Json.obj("amount", e.getAsInt()));
        }
        return Json.obj("plan", Shop.array(plans), "registrationFee", (int) Json.num(hms, 0, "registrationFee"));
    }

    /** A gateway order for a recharge (plus the registration fee while it is unpaid). */
    private Object createOrder(ShopServer.Req r) {
        JsonObject card = card(r.q("MobileNumber"));
        Double amount = Catalogue.dbl(r.q("WalletAddBal"));
        int least = Integer.MAX_VALUE;
        for (JsonElement e : Json.arr(hms, "plans")) {
            least = Math.min(least, e.getAsInt());
        }
        if (amount == null || amount < least) {
            throw error(400, 400, "invalid_param", "The recharge starts at " + least + ".");
        }
        // With plans [500, 1000] and a registrationFee of 200, a 500 recharge on an unpaid card is
        // due 700 and on a paid card 500. A recharge of 499 is refused above, since least is 500.
        int due = amount.intValue() + (Json.num(card, 0, "paymentStatus") == 1 ? 0 : (int) Json.num(hms, 0, "registrationFee"));
        String id = shop.randomToken("order_", 14);
        shop.cardOrders.put(id, Json.obj("id", id, "mobileNumber", Json.str(card, "mobileNumber"),
                "walletAddBal", amount.intValue(), "amount", due, "paid", false));
        return Json.obj("id", id, "apiKey", Json.str(Json.obj(shop.seed, "apiKeys"), "razorPayApiKey"));
    }

    /** Records a captured payment of a card order: recharge, and registration while it is pending. */
    private Object paymentResponse(ShopServer.Req r) {
        JsonObject body = r.body();
        JsonObject order = shop.cardOrders.get(String.valueOf(Json.str(body, "order_id")));
        if (order == null || Json.bool(order, false, "paid")) {
            throw error(400, 400, "invalid_param", "No unpaid card order " + Json.str(body, "order_id"));
        }
        if (!"captured".equalsIgnoreCase(Json.str(body, "status")) || Json.str(body, "id") == null) {
            throw error(400, 400, "payment_unsuccessful", "The payment is not captured.");
        }
        if ((int) Json.num(body, -1, "amount") != (int) Json.num(order, 0, "amount")) {
            throw error(400, 400, "payment_unsuccessful", "The amount paid is not the amount due ("
                    + (int) Json.num(order, 0, "amount") + ").");
        }
        JsonObject card = card(Json.str(order, "mobileNumber"));
        int recharge = (int) Json.num(order, 0, "walletAddBal");
        if (Json.num(card, 0, "paymentStatus") != 1) {
            card.addProperty("paymentStatus", 1);
            card.addProperty("registrationFee", (int) Json.num(hms, 0, "registrationFee"));
            card.addProperty("cardStatus", "Active");
            if (Json.str(card, "cardNumber") == null) {
                card.addProperty("cardNumber", "6080" + shop.randomDigits(12));
            }
        }
        card.addProperty("walletAddBal", (int) Json.num(card, 0, "walletAddBal") + recharge);
        card.addProperty("balance", Json.round2(Json.num(card, 0, "balance") + recharge));
        order.addProperty("paid", true);
        order.addProperty("paymentId", Json.str(body, "id"));
        return Json.obj("status", "Success", "message", "The payment is recorded.");
    }

    private Object states(ShopServer.Req r) {
        JsonArray out = new JsonArray();
        if (Json.str(hms, "countryId").equals(r.q("CountryId"))) {
            for (String state : Json.obj(shop.seed, "statesWithCities").keySet()) {
                out.add(Json.obj("name", state));
            }
        }
        return out;
    }

    private Object postOffices(ShopServer.Req r) {
        JsonArray offices = Json.arr(Json.obj(hms, "postOffices"), r.param);
        if (offices.size() == 0) {
            return Json.obj("Status", "Error", "Message", "No records found");
        }
        return Json.obj("Status", "Success", "Message", "Number of Post office(s) found: " + offices.size(),
                "PostOffice", offices.deepCopy());
    }

    private Object wellnessDocs(ShopServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(hms, "wellnessDocs")) {
            JsonObject doc = e.getAsJsonObject();
            out.add(Json.obj("attcTitle", Json.str(doc, "attcTitle"),
                    "attcFileURL", shop.baseUrl + "wellness/docs/" + Json.str(doc, "file")));
        }
        return out;
    }

    private Object wellnessFile(ShopServer.Req r) throws Exception {
        for (JsonElement e : Json.arr(hms, "wellnessDocs")) {
            if (r.param.equals(Json.str(e.getAsJsonObject(), "file"))) {
                return new ShopServer.Raw(ShopServer.resource(r.param), "application/pdf");
            }
        }
        throw error(404, 404, "no_data_found", "No document " + r.param);
    }
}

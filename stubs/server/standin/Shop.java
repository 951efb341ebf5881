package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): the in-memory state
 * (stores, catalogue, stock, users, tokens, OTPs, carts, orders, wallets, reviews, returns, cards),
 * filled from seed.json, and the rules the handlers share (prices, stock, distances, delivery
 * slabs, wallet postings, order status moves).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Shop {

    /** The app's OrderBean.OrderStatus names; the index is the app's orderStatusId. */
    static final String[] STATUS = {"ORDER_INITIATED", "ORDER_PLACED", "ORDER_CONFIRMED", "ORDER_PACKED",
            "OUT_FOR_DELIVERY", "ORDER_DELIVERED", "ORDER_COMPLETED", "ORDER_DECLINED", "ORDER_FAILED",
            "ORDER_CANCELED", "ORDER_DELIVERY_FAILED", "DELIVERY_REFUSED", "PAYMENT_RECEIVED"};
    static final int INITIATED = 0, PLACED = 1, CONFIRMED = 2, PACKED = 3, OUT_FOR_DELIVERY = 4,
            DELIVERED = 5, CANCELED = 9;

    static final long DAY = 24L * 60 * 60 * 1000;

    final JsonObject seed;
    final String baseUrl;
    final SecureRandom random = new SecureRandom();

    final Map<Long, StoreRec> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final List<ProductRec> products = new ArrayList<>();
    final Map<String, VariantRec> variants = new LinkedHashMap<>();
    final Map<String, UserRec> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtps = new HashMap<>();
    final Map<String, Token> authTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, OrderRec> orders = new LinkedHashMap<>();
    final Map<String, MultiOrder> multiOrders = new LinkedHashMap<>();
    final Map<String, JsonObject> reviews = new LinkedHashMap<>();
    final List<JsonObject> returns = new ArrayList<>();
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    final Map<String, JsonObject> cardOrders = new LinkedHashMap<>();

    long authTokenMillis;
    private int orderSeq = 1000;
    private int multiSeq = 1000;
    private int cartSeq = 100;
    private int addressSeq = 100;
    private int returnSeq = 100;
    private int reviewSeq = 100;

    Shop(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        authTokenMillis = (long) (Json.num(seed, 60, "authTokenMinutes") * 60 * 1000);
        for (JsonElement e : Json.arr(seed, "categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(Json.str(c, "category"), c);
        }
        for (JsonElement e : Json.arr(seed, "stores")) {
            StoreRec s = new StoreRec(e.getAsJsonObject());
            stores.put(s.id, s);
        }
        for (JsonElement e : Json.arr(seed, "products")) {
            ProductRec p = new ProductRec(e.getAsJsonObject());
            products.add(p);
            for (VariantRec v : p.variants) {
                variants.put(v.id, v);
            }
        }
        for (JsonElement e : Json.arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            UserRec user = new UserRec(phone(Json.str(u, "mobileNo"), Json.str(u, "countryCode")), Json.str(u, "countryCode"));
            user.firstName = Json.str(u, "firstName");
            user.lastName = Json.str(u, "lastName");
            user.confirmed = Json.bool(u, true, "confirmed");
            for (JsonElement a : Json.arr(u, "addresses")) {
                JsonObject address = a.getAsJsonObject().deepCopy();
                user.addresses.put(Json.str(address, "id"), address);
            }
            double opening = Json.num(u, 0, "openingWallet");
            if (opening > 0) {
                postWallet(user, "CREDIT", opening, null, "opening_balance", System.currentTimeMillis() - 30 * DAY);
            }
            for (JsonElement h : Json.arr(u, "walletHistory")) {
                JsonObject t = h.getAsJsonObject();
                postWallet(user, Json.str(t, "type"), Json.num(t, 0, "amount"), Json.str(t, "orderNo"), Json.str(t, "ref"),
                        System.currentTimeMillis() - (long) Json.num(t, 0, "daysAgo") * DAY);
            }
            users.put(user.phone, user);
        }
        for (JsonElement e : Json.arr(Json.obj(seed, "hms"), "cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            cards.put(national(Json.str(card, "mobileNumber")), card);
        }
    }

    // ------------------------------------------------------------------ numbers and text

    /** "+<digits>": a 10-digit national number gets the country code (default 91) in front. */
    static String phone(String number, String countryCode) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return null;
        }
        String cc = countryCode == null ? "91" : countryCode.replaceAll("[^0-9]", "");
        if (digits.length() == 10) {
            digits = (cc.isEmpty() ? "91" : cc) + digits;
        }
        return "+" + digits;
    }

    /** The last ten digits of a number: the form the card module keys its cards by. */
    static String national(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomToken(String prefix, int n) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String orderDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return f.format(new Date(millis));
    }

    static String isoDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    String image(String path) {
        return baseUrl + "images/" + path;
    }

    int nextOrderNo() {
        return ++orderSeq;
    }

    String nextMultiOrderId() {
        return "M" + (++multiSeq);
    }

    String nextCartId() {
        return "C" + (++cartSeq);
    }

    String nextAddressId() {
        return "A" + (++addressSeq);
    }

    int nextReturnNo() {
        return ++returnSeq;
    }

    String nextReviewId() {
        return "RV" + (++reviewSeq);
    }

    // ------------------------------------------------------------------ OTPs ("SMS")

    /** Makes a fresh 4-digit OTP for the phone, "sends" it by printing it, and keeps it. */
    Otp sendOtp(String phone, String purpose) {
        Otp otp = new Otp();
        otp.code = randomDigits(4);
        otp.purpose = purpose;
        otp.sentAt = System.currentTimeMillis();
        otps.put(phone + "|" + purpose, otp);
        lastOtps.put(phone, otp.code);
        System.out.println("[standin] SMS to " + phone + ": your verification code is " + otp.code);
        return otp;
    }

    long otpMillis() {
        return (long) (Json.num(seed, 5, "otpMinutes") * 60 * 1000);
    }

    // ------------------------------------------------------------------ geography

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The centre of a PIN code from the seed, or null for a PIN it does not know. */
    double[] pinLocation(String pin) {
        JsonObject p = pin == null ? null : Json.obj(Json.obj(seed, "pinCodes"), pin.trim());
        return p == null ? null : new double[]{Json.num(p, 0, "lat"), Json.num(p, 0, "lng")};
    }

    /** lat/lng when given (non-zero), else the PIN's centre; null when neither is known. */
    double[] locate(Double lat, Double lng, String pin) {
        if (lat != null && lng != null && (lat != 0 || lng != 0)) {
            return new double[]{lat, lng};
        }
        return pinLocation(pin);
    }

    double nearbyRadiusKm() {
        return Json.num(seed, 40, "nearbyRadiusKm");
    }

    /** The stores that do not deliver to the PIN, among the stores near it. */
    List<StoreRec> storesNotServing(String pin, double[] at) {
        List<StoreRec> list = new ArrayList<>();
        double[] where = at != null ? at : pinLocation(pin);
        for (StoreRec s : stores.values()) {
            boolean near = where == null || distanceKm(where[0], where[1], s.lat, s.lng) <= nearbyRadiusKm();
            if (near && (pin == null || !s.servicePins.contains(pin.trim()))) {
                list.add(s);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ delivery slabs

    JsonObject storeType(String type) {
        JsonObject t = Json.obj(Json.obj(seed, "storeTypes"), type == null ? "" : type.toUpperCase(Locale.ROOT));
        return t != null ? t : new JsonObject();
    }

    double deliveryCharge(String type, double amount) {
        if (amount <= 0) {
            return 0;
        }
        for (JsonElement e : Json.arr(storeType(type), "slabs")) {
            JsonObject slab = e.getAsJsonObject();
            if (amount >= Json.num(slab, 0, "startAmount") && amount <= Json.num(slab, 0, "endAmount")) {
                return Json.num(slab, 0, "deliveryCharge");
            }
        }
        return 0;
    }

    /** The order amount from which delivery is free for the store type; 0 when it never is. */
    double freeDeliveryAmount(String type) {
        for (JsonElement e : Json.arr(storeType(type), "slabs")) {
            JsonObject slab = e.getAsJsonObject();
            if (Json.num(slab, 1, "deliveryCharge") == 0) {
                return Json.num(slab, 0, "startAmount");
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ users, wallet

    /** Adds a wallet posting; refTxn carries the order numbers and the reference as the app parses it. */
    void postWallet(UserRec user, String type, double amount, String orderNos, String refTxnId, long when) {
        amount = Json.round2(amount);
        if (amount <= 0) {
            return;
        }
        user.wallet = Json.round2("CREDIT".equals(type) ? user.wallet + amount : user.wallet - amount);
        JsonObject ref = Json.obj("orderNo", orderNos, "refTxnId", refTxnId);
        user.walletTxns.add(Json.obj("timestamp", when, "transactionType", type, "amount", amount,
                "refTxn", ref.toString()));
    }

    // ------------------------------------------------------------------ orders

    OrderRec newOrder(UserRec user, StoreRec store, JsonObject address, String multiOrderId) {
        OrderRec o = new OrderRec();
        int no = nextOrderNo();
        o.id = "O" + no;
        o.displayId = String.valueOf(no);
        o.multiOrderId = multiOrderId;
        o.phone = user.phone;
        o.storeId = store.id;
        o.address = address == null ? null : address.deepCopy();
        o.createdAt = System.currentTimeMillis();
        o.statusId = INITIATED;
        orders.put(o.id, o);
        return o;
    }

    /** Moves an order (and its sub-orders) to a status and records it in the status history. */
    void move(OrderRec o, int statusId, String changedBy, String description, long when) {
        o.statusId = statusId;
        o.updatedAt = when;
        o.history.add(Json.obj("changedBy", changedBy, "generalDescription", description,
                "orderStatus", STATUS[statusId], "sourceId", o.id, "updateTimestamp", when));
        if (statusId == DELIVERED) {
            o.deliveredAt = when;
        }
        for (OrderRec sub : o.subOrders) {
            move(sub, statusId, changedBy, description, when);
        }
    }

    /** The next step of a placed order: confirmed, packed, out for delivery, delivered. */
    boolean advance(OrderRec o, long when) {
        int next;
        switch (o.statusId) {
            case PLACED: next = CONFIRMED; break;
            case CONFIRMED: next = PACKED; break;
            case PACKED: next = OUT_FOR_DELIVERY; break;
            case OUT_FOR_DELIVERY: next = DELIVERED; break;
            default: return false;
        }
        move(o, next, next == DELIVERED ? "delivery_partner" : "store", null, when);
        if (next == DELIVERED) {
            UserRec user = users.get(o.phone);
            double cashBack = o.cashBack();
            if (user != null && cashBack > 0) {
                postWallet(user, "CREDIT", cashBack, o.displayId, "cashback_" + o.id, when);
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ records

    final class StoreRec {
        final JsonObject seed;
        final long id;
        final String type;
        final String name;
        final double lat;
        final double lng;
        final String pin;
        boolean online;
        final double rangeKm;
        final Set<String> servicePins = new HashSet<>();
        final List<String> categories = new ArrayList<>();
        final double priceFactor;
        final int defaultStock;
        final Map<String, Integer> stock = new HashMap<>();

        StoreRec(JsonObject s) {
            seed = s;
            id = (long) Json.num(s, 0, "storeId");
            type = Json.str(s, "type");
            name = Json.str(s, "displayName");
            lat = Json.num(s, 0, "latitude");
            lng = Json.num(s, 0, "longitude");
            pin = Json.str(s, "pinCode");
            online = Json.bool(s, true, "online");
            rangeKm = Json.num(s, 0, "deliveryRangeKm");
            for (JsonElement e : Json.arr(s, "servicePins")) {
                servicePins.add(e.getAsString());
            }
            for (JsonElement e : Json.arr(s, "categories")) {
                categories.add(e.getAsString());
            }
            priceFactor = Json.num(s, 1, "priceFactor");
            defaultStock = (int) Json.num(s, 0, "defaultStock");
            JsonObject st = Json.obj(s, "stock");
            if (st != null) {
                for (Map.Entry<String, JsonElement> e : st.entrySet()) {
                    stock.put(e.getKey(), e.getValue().getAsInt());
                }
            }
        }

        boolean isWarehouse() {
            return "PWH".equalsIgnoreCase(type) || "PPWH".equalsIgnoreCase(type);
        }

        boolean carries(VariantRec v) {
            return categories.contains(v.product.category);
        }

        int stockOf(VariantRec v) {
            if (!carries(v)) {
                return 0;
            }
            Integer s = stock.get(v.id);
            return s != null ? s : defaultStock;
        }

        void take(VariantRec v, int qty) {
            stock.put(v.id, Math.max(0, stockOf(v) - qty));
        }

        void putBack(VariantRec v, int qty) {
            stock.put(v.id, stockOf(v) + qty);
        }

        int priceOf(VariantRec v) {
            return (int) Math.min(v.mrp, Math.round(v.price * priceFactor));
        }

        String inventoryId(VariantRec v) {
            return id + "-" + v.id;
        }

        String address() {
            return Json.str(seed, "displayAddress");
        }

        /** Within delivery range of the point (warehouses deliver by PIN only). */
        boolean inRange(double[] at) {
            return isWarehouse() || at == null || distanceKm(at[0], at[1], lat, lng) <= rangeKm;
        }

        /** The app's Store bean for this store, with the distance from the point when known. */
        JsonObject toJson(double[] from) {
            JsonObject o = Json.obj("storeId", id, "type", type, "imageUrl", image("stores/" + id + ".png"),
                    "displayName", name, "latitude", lat, "longitude", lng);
            for (String k : new String[]{"displayAddress", "shortAddress1", "shoreAddress2", "ownerName", "ownerPhoneNumber",
                    "ownerEmail", "vaidyaName", "vaidyaMobileNumber"}) {
                if (seed.has(k)) {
                    o.add(k, seed.get(k));
                }
            }
            o.addProperty("locationId", (long) Json.num(seed, 0, "locationId"));
            o.addProperty("pinCode", (int) Json.num(seed, 0, "pinCode"));
            o.addProperty("vaidyaId", (long) Json.num(seed, 0, "vaidyaId"));
            o.addProperty("isVaidyaAvailable", Json.bool(seed, false, "isVaidyaAvailable"));
            if (from != null) {
                double km = distanceKm(from[0], from[1], lat, lng);
                o.addProperty("distance", Math.round(km * 10) / 10.0);
                o.addProperty("time", isWarehouse() ? Math.round(Json.num(storeType(type), 1, "deliveryDays")) + " days"
                        : (30 + Math.round(km * 4)) + " mins");
            }
            o.addProperty("isStoreOnline", online);
            return o;
        }
    }

    final class ProductRec {
        final int id;
        final String name;
        final String division;
        final String category;
        final boolean veg;
        final boolean organic;
        final JsonObject description;
        final List<VariantRec> variants = new ArrayList<>();

        ProductRec(JsonObject p) {
            id = (int) Json.num(p, 0, "productId");
            name = Json.str(p, "productName");
            division = Json.str(p, "productDivision");
            category = Json.str(p, "category");
            veg = Json.bool(p, false, "veg");
            organic = Json.bool(p, false, "organic");
            JsonObject d = Json.obj(p, "description");
            description = d != null ? d : new JsonObject();
            for (JsonElement e : Json.arr(p, "variants")) {
                variants.add(new VariantRec(this, e.getAsJsonObject()));
            }
        }
    }

    final class VariantRec {
        final ProductRec product;
        final String id;
        final String quantity;
        final String unit;
        final String colorCode;
        final String colorName;
        final int mrp;
        final int price;
        final double cashBack;
        final double weightKg;
        final int shelfDays;
        final int limit;
        final int limitDays;

        VariantRec(ProductRec product, JsonObject v) {
            this.product = product;
            id = Json.str(v, "productId");
            quantity = Json.str(v, "quantity");
            unit = Json.str(v, "unit");
            colorCode = Json.str(v, "colorCode");
            colorName = Json.str(v, "colorDisplayName");
            mrp = (int) Json.num(v, 0, "mrp");
            price = (int) Json.num(v, 0, "price");
            cashBack = Json.num(v, 0, "cashBack");
            weightKg = Json.num(v, 0, "weightKg");
            shelfDays = (int) Json.num(v, 0, "shelfDays");
            limit = (int) Json.num(v, 0, "limit");
            limitDays = (int) Json.num(v, 0, "limitDays");
        }

        String thumbnail() {
            return image("products/" + id + ".png");
        }

        String weightText() {
            return quantity + " " + unit;
        }
    }

    static final class UserRec {
        final String phone;
        final String countryCode;
        String firstName;
        String lastName;
        boolean confirmed;
        double wallet;
        final List<JsonObject> walletTxns = new ArrayList<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        String cartId;
        final Map<Long, StoreCart> cart = new LinkedHashMap<>();

        UserRec(String phone, String countryCode) {
            this.phone = phone;
            this.countryCode = countryCode == null ? "+91" : countryCode;
        }
    }

    static final class StoreCart {
        String storeType;
        final Map<String, CartLine> lines = new LinkedHashMap<>();
    }

    static final class CartLine {
        String variantId;
        int qty;
        double addedPrice;
    }

    static final class Otp {
        String code;
        String purpose;
        long sentAt;
        int wrongTries;
    }

    static final class Token {
        String value;
        String phone;
        long expiresAt;
        /** For an auth token: the refresh token of its sign-in. */
        String pair;
    }

    static final class OrderLine {
        VariantRec v;
        String inventoryId;
        int qty;
        int price;
        int mrp;
        double cashBack;
        int returned;
    }

    static final class OrderRec {
        String id;
        String displayId;
        String multiOrderId;
        String phone;
        long storeId;
        JsonObject address;
        final List<OrderLine> lines = new ArrayList<>();
        int statusId;
        final List<JsonObject> history = new ArrayList<>();
        long createdAt;
        long updatedAt;
        long deliveredAt;
        String paymentMode;
        double walletUsed;
        double gatewayPaid;
        double cardPaid;
        String gatewayOrderId;
        String gatewayPaymentId;
        double deliveryCharge;
        long cancellationTime;
        String cancelReason;
        double refunded;
        OrderRec parent;
        final List<OrderRec> subOrders = new ArrayList<>();
        int rating;
        final Map<String, Integer> itemRatings = new LinkedHashMap<>();

        double itemsTotal() {
            double t = 0;
            for (OrderLine l : lines) {
                t += l.price * l.qty;
            }
            return t;
        }

        double mrpTotal() {
            double t = 0;
            for (OrderLine l : lines) {
                t += l.mrp * l.qty;
            }
            return t;
        }

        double cashBack() {
            double t = 0;
            for (OrderLine l : lines) {
                t += l.cashBack * l.qty;
            }
            return Json.round2(t);
        }

        double weight() {
            double t = 0;
            for (OrderLine l : lines) {
                t += l.v.weightKg * l.qty;
            }
            return Json.round2(t);
        }

        int units() {
            int n = 0;
            for (OrderLine l : lines) {
                n += l.qty;
            }
            return n;
        }

        double total() {
            return Json.round2(itemsTotal() + deliveryCharge);
        }

        double paid() {
            return Json.round2(walletUsed + gatewayPaid + cardPaid);
        }
    }

    /** The orders made from one cart check, paid together. */
    static final class MultiOrder {
        String id;
        String phone;
        final List<OrderRec> orders = new ArrayList<>();
        String gatewayOrderId;
        boolean useWallet;
        String cardNumber;
        Otp cardOtp;
        boolean paid;

        double total() {
            double t = 0;
            for (OrderRec o : orders) {
                t += o.total();
            }
            return Json.round2(t);
        }

        String displayIds() {
            StringBuilder sb = new StringBuilder();
            for (OrderRec o : orders) {
                sb.append(sb.length() > 0 ? "," : "").append(o.displayId);
            }
            return sb.toString();
        }
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}

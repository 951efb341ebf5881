package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): carts per user and
 * store, priced from the catalogue (guests too), summaries with the store type's delivery slabs,
 * address and cart checks at checkout, payment modes, order creation for COD, wallet, online
 * gateway and Samridhi card (OTP to the card's phone), payment verification and dropping an
 * unpaid order.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static standin.ShopServer.error;

final class Carts {

    static final int ERROR_INVALID_ADDRESS = 5001;
    static final int ERROR_STOCK = 5016;
    static final int ERROR_LIMIT = 5034;
    static final int ERROR_PIN = 5035;
    static final int ERROR_MAX_WEIGHT = 999;
    static final int ERROR_EMPTY_CART = 5000;
    static final int ERROR_PAYMENT = 5040;
    static final int ERROR_CARD = 5050;

    private final Shop shop;
    private final Catalogue catalogue;

    Carts(Shop shop) {
        this.shop = shop;
        this.catalogue = new Catalogue(shop);
    }

    void register(ShopServer s) {
        s.add("POST", "basket/updateItems/v2", true, this::updateItems);
        s.add("POST", "basket/getBasketItems/v3", true, this::basketItems);
        s.add("POST", "basket/getBasketSummary/v3", true, this::basketSummary);
        s.add("POST", "basket/getCartStatusForStore", false, this::cartStatusForStore);
        s.add("DELETE", "basket/clearCart", true, this::clearCart);
        s.add("POST", "checkout/addressVerify/v3", true, this::addressVerify);
        s.add("POST", "checkout/verifyCart/v4", true, this::verifyCart);
        s.add("GET", "payment/getPaymentModes/v2", false, this::paymentModes);
        s.add("POST", "checkout/generateOrderID/v2", true, this::generateOrderId);
        s.add("POST", "checkout/verifyPayment/v3", true, this::verifyPayment);
        s.add("POST", "checkout/cancelOrderByOrderId/v2", true, this::cancelUnpaid);
    }

    // ------------------------------------------------------------------ carts

    /** Stores the quantities sent per store (0 removes the item) and answers the cart id. */
    private Object updateItems(ShopServer.Req r) {
        JsonObject body = r.body();
        JsonObject wise = Json.obj(body, "storeWiseCart");
        if (wise != null) {
            for (Map.Entry<String, JsonElement> e : wise.entrySet()) {
                Shop.StoreRec s = catalogue.store(e.getKey());
                JsonObject details = e.getValue().getAsJsonObject();
                Shop.StoreCart cart = r.user.cart.computeIfAbsent(s.id, k -> new Shop.StoreCart());
                cart.storeType = s.type;
                for (JsonElement i : Json.arr(details, "items")) {
                    JsonObject item = i.getAsJsonObject();
                    Shop.VariantRec v = catalogue.variantOf(Json.str(item, "productId"));
                    int qty = (int) Json.num(item, 0, "orderedQuantity", "orderedQty", "quantity");
                    if (qty <= 0) {
                        cart.lines.remove(v.id);
                        continue;
                    }
                    Shop.CartLine line = cart.lines.get(v.id);
                    if (line == null) {
                        line = new Shop.CartLine();
                        line.variantId = v.id;
                        line.addedPrice = Json.num(item, s.priceOf(v), "offerPrice");
                        cart.lines.put(v.id, line);
                    }
                    line.qty = qty;
                }
                if (cart.lines.isEmpty()) {
                    r.user.cart.remove(s.id);
                }
            }
        }
        if (r.user.cartId == null) {
            r.user.cartId = shop.nextCartId();
        }
        return Json.obj("cartId", r.user.cartId);
    }

    private Object basketItems(ShopServer.Req r) {
        JsonObject body = r.body();
        return priced(r.user.cart, r.user.cartId, (long) Json.num(body, 0, "primaryStoreId"));
    }

    /** A guest's (or any) cart as sent, priced and checked against the catalogue; nothing is kept. */
    private Object cartStatusForStore(ShopServer.Req r) {
        JsonObject body = r.body();
        Map<Long, Shop.StoreCart> cart = new LinkedHashMap<>();
        List<JsonObject> unknown = new ArrayList<>();
        JsonObject wise = Json.obj(body, "storeWiseCart");
        if (wise != null) {
            for (Map.Entry<String, JsonElement> e : wise.entrySet()) {
                Shop.StoreRec s = catalogue.store(e.getKey());
                Shop.StoreCart storeCart = cart.computeIfAbsent(s.id, k -> new Shop.StoreCart());
                storeCart.storeType = s.type;
                for (JsonElement i : Json.arr(e.getValue().getAsJsonObject(), "items")) {
                    JsonObject item = i.getAsJsonObject();
                    String id = Json.str(item, "productId");
                    int qty = (int) Json.num(item, 0, "orderedQuantity", "orderedQty", "quantity");
                    if (qty <= 0) {
                        continue;
                    }
                    if (id == null || !shop.variants.containsKey(id)) {
                        unknown.add(Json.obj("storeId", s.id, "productId", id, "productName", Json.str(item, "productName"),
                                "orderedQuantity", qty, "availableQuantity", "0", "mrpPrice", Json.num(item, 0, "mrpPrice"),
                                "offerPrice", Json.num(item, 0, "offerPrice"), "storeSellPrice", Json.num(item, 0, "offerPrice")));
                        continue;
                    }
                    Shop.CartLine line = new Shop.CartLine();
                    line.variantId = id;
                    line.qty = qty;
                    line.addedPrice = Json.num(item, s.priceOf(shop.variants.get(id)), "offerPrice");
                    storeCart.lines.put(id, line);
                }
            }
        }
        JsonObject out = priced(cart, null, (long) Json.num(body, 0, "primaryStoreId", "primaryStoreID"));
        for (JsonObject u : unknown) {
            String storeId = String.valueOf(u.remove("storeId").getAsLong());
            JsonObject entry = Json.obj(out, "storeWiseCart").getAsJsonObject(storeId);
            if (entry != null) {
                entry.getAsJsonArray("itemList").add(u);
            }
        }
        return out;
    }

    /** Per-store sums of the lines the store can serve now (online, enough stock). */
    static final class Sums {
        double items;
        double mrp;
        double delivery;
        double weight;
        double cashBack;
        double free;

        double amount() {
            return Json.round2(items + delivery);
        }
    }

    Sums sums(Shop.StoreRec s, Shop.StoreCart cart) {
        Sums t = new Sums();
        for (Shop.CartLine line : cart.lines.values()) {
            Shop.VariantRec v = shop.variants.get(line.variantId);
            if (v == null || !s.online || line.qty > s.stockOf(v)) {
                continue;
            }
            t.items += s.priceOf(v) * line.qty;
            t.mrp += v.mrp * line.qty;
            t.weight += v.weightKg * line.qty;
            t.cashBack += v.cashBack * line.qty;
        }
        t.delivery = shop.deliveryCharge(s.type, t.items);
        t.free = shop.freeDeliveryAmount(s.type);
        t.weight = Json.round2(t.weight);
        t.cashBack = Json.round2(t.cashBack);
        return t;
    }

    /** The app's BasketBean for a cart line at the store's current price and stock. */
    private JsonObject item(Shop.StoreRec s, Shop.VariantRec v, Shop.CartLine line) {
        int price = s.priceOf(v);
        return Json.obj("productId", v.id, "productDivision", v.product.division, "productName", v.product.name,
                "colorDisplayName", v.colorName, "colorCode", v.colorCode, "ProductInventoryId", s.inventoryId(v),
                "orderedQuantity", line.qty, "availableQuantity", String.valueOf(s.stockOf(v)), "weight", v.weightText(),
                "thumbnailPath", v.thumbnail(), "mrpPrice", v.mrp, "offerPrice", price, "savingsOnItem", v.mrp - price,
                "storeSellPrice", price, "onOffer", price < v.mrp, "oldSellPrice", line.addedPrice,
                "savingsInPercentage", v.mrp > 0 ? Json.round2((v.mrp - price) * 100.0 / v.mrp) : 0,
                "veg", v.product.veg, "organic", v.product.organic, "effectiveWeight", v.weightKg, "comboOffer", false,
                "cashBack", v.cashBack > 0 ? v.cashBack : null, "measureQuantity", v.quantity, "unit", v.unit);
    }

    /** The basket items answer: storeWiseCart keyed by numeric store id strings, with totals. */
    private JsonObject priced(Map<Long, Shop.StoreCart> cart, String cartId, long primaryStoreId) {
        JsonObject wise = new JsonObject();
        Sums all = new Sums();
        for (Map.Entry<Long, Shop.StoreCart> e : cart.entrySet()) {
            Shop.StoreRec s = shop.stores.get(e.getKey());
            if (s == null) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (Shop.CartLine line : e.getValue().lines.values()) {
                items.add(item(s, shop.variants.get(line.variantId), line));
            }
            Sums t = sums(s, e.getValue());
            add(all, t);
            wise.add(String.valueOf(s.id), Json.obj("storeId", s.id, "storeType", s.type, "storeName", s.name,
                    "storeAddress", s.address(), "itemList", items, "totalMrp", Json.round2(t.mrp),
                    "deliveryCharge", t.delivery, "totalDiscount", Json.round2(t.mrp - t.items), "amountToBePaid", t.amount(),
                    "cartId", cartId, "freeDeliveryAmount", t.free, "totalEffectiveWeight", t.weight,
                    "totalCashBack", t.cashBack, "cashBack", t.cashBack, "storeOnline", s.online));
        }
        Shop.StoreRec primary = shop.stores.get(primaryStoreId);
        return Json.obj("storeWiseCart", wise, "totalMrp", Json.round2(all.mrp), "deliveryCharge", all.delivery,
                "totalDiscount", Json.round2(all.mrp - all.items), "amountToBePaid", all.amount(), "cartId", cartId,
                "freeDeliveryAmount", primary != null ? shop.freeDeliveryAmount(primary.type) : 0);
    }

    private static void add(Sums all, Sums t) {
        all.items += t.items;
        all.mrp += t.mrp;
        all.delivery += t.delivery;
        all.weight += t.weight;
        all.cashBack += t.cashBack;
    }

    private Object basketSummary(ShopServer.Req r) {
        long primaryStoreId = (long) Json.num(r.body(), 0, "primaryStoreId");
        JsonObject wise = new JsonObject();
        Sums all = new Sums();
        for (Map.Entry<Long, Shop.StoreCart> e : r.user.cart.entrySet()) {
            Shop.StoreRec s = shop.stores.get(e.getKey());
            Sums t = sums(s, e.getValue());
            add(all, t);
            wise.add(String.valueOf(s.id), Json.obj("amountToBePaid", t.amount(), "totalMrp", Json.round2(t.mrp),
                    "deliveryCharge", t.delivery, "totalDiscount", Json.round2(t.mrp - t.items),
                    "freeDeliveryAmount", t.free, "totalEffectiveWeight", t.weight,
                    "doesNeedSplit", t.weight > Json.num(shop.storeType(s.type), Double.MAX_VALUE, "splitWeightKg"),
                    "totalCashBack", t.cashBack));
        }
        Shop.StoreRec primary = shop.stores.get(primaryStoreId);
        return Json.obj("storeWiseSummary", wise, "totalMrp", Json.round2(all.mrp), "deliveryCharge", all.delivery,
                "totalDiscount", Json.round2(all.mrp - all.items), "amountToBePaid", all.amount(),
                "freeDeliveryAmount", primary != null ? shop.freeDeliveryAmount(primary.type) : 0);
    }

    private Object clearCart(ShopServer.Req r) {
        r.user.cart.clear();
        return new JsonObject();
    }

    // ------------------------------------------------------------------ checkout checks

    /** The stores the cart orders from, or the primary store for an empty cart. */
    private List<Shop.StoreRec> cartStores(Shop.UserRec user, long primaryStoreId) {
        List<Shop.StoreRec> list = new ArrayList<>();
        for (Long id : user.cart.keySet()) {
            list.add(shop.stores.get(id));
        }
        if (list.isEmpty() && shop.stores.containsKey(primaryStoreId)) {
            list.add(shop.stores.get(primaryStoreId));
        }
        return list;
    }

    /** 5001 when a store is farther than its delivery range, 5035 when it does not serve the PIN. */
    private void checkAddress(JsonObject address, List<Shop.StoreRec> stores) {
        if (address == null) {
            throw error(400, 400, "invalid_param", "A delivery address is needed.");
        }
        String pin = Json.str(address, "pincode");
        double[] at = shop.locate(Catalogue.dbl(Json.str(address, "latitude")), Catalogue.dbl(Json.str(address, "longitude")), pin);
        List<Long> far = new ArrayList<>();
        double range = 0;
        for (Shop.StoreRec s : stores) {
            if (!s.inRange(at)) {
                far.add(s.id);
                range = range == 0 ? s.rangeKm : Math.min(range, s.rangeKm);
            }
        }
        if (!far.isEmpty()) {
            throw error(400, ERROR_INVALID_ADDRESS,
                    Json.obj("range", String.valueOf(Math.round(range)), "storeIDs", far).toString(),
                    "The address is farther than " + Math.round(range) + " km from the store.");
        }
        List<Long> notServed = new ArrayList<>();
        for (Shop.StoreRec s : stores) {
            if (pin == null || !s.servicePins.contains(pin.trim())) {
                notServed.add(s.id);
            }
        }
        if (!notServed.isEmpty()) {
            throw error(400, ERROR_PIN, Json.obj("storeIDs", notServed).toString(),
                    "The PIN code " + pin + " is not served by every store in the cart.");
        }
    }

    private Object addressVerify(ShopServer.Req r) {
        JsonObject body = r.body();
        checkAddress(Json.obj(body, "address"), cartStores(r.user, (long) Json.num(body, 0, "primaryStoreId")));
        return Json.obj("status", 200, "message", "The address can be delivered to.");
    }

    private void checkStock(Map<Shop.StoreRec, List<Shop.OrderLine>> lines) {
        JsonObject shortOf = new JsonObject();
        for (Map.Entry<Shop.StoreRec, List<Shop.OrderLine>> e : lines.entrySet()) {
            for (Shop.OrderLine l : e.getValue()) {
                int stock = e.getKey().stockOf(l.v);
                if (l.qty > stock) {
                    shortOf.addProperty(l.v.id, stock);
                }
            }
        }
        if (shortOf.size() > 0) {
            throw error(400, ERROR_STOCK, shortOf.toString(), "Some items are short in stock.");
        }
    }

    /** Units of the variant the user bought in the last days (orders not cancelled). */
    private int bought(Shop.UserRec user, Shop.VariantRec v, int days) {
        long since = System.currentTimeMillis() - days * Shop.DAY;
        int n = 0;
        for (Shop.OrderRec o : shop.orders.values()) {
            if (o.parent != null || !user.phone.equals(o.phone) || o.statusId == Shop.INITIATED
                    || o.statusId == Shop.CANCELED || o.createdAt < since) {
                continue;
            }
            for (Shop.OrderLine l : o.lines) {
                if (l.v == v) {
                    n += l.qty;
                }
            }
        }
        return n;
    }

    private void checkLimits(Shop.UserRec user, Map<Shop.StoreRec, List<Shop.OrderLine>> lines) {
        Map<Shop.VariantRec, Integer> wanted = new LinkedHashMap<>();
        for (List<Shop.OrderLine> list : lines.values()) {
            for (Shop.OrderLine l : list) {
                wanted.merge(l.v, l.qty, Integer::sum);
            }
        }
        JsonObject history = new JsonObject();
        JsonObject limits = new JsonObject();
        JsonObject days = new JsonObject();
        for (Map.Entry<Shop.VariantRec, Integer> e : wanted.entrySet()) {
            Shop.VariantRec v = e.getKey();
            if (v.limit <= 0) {
                continue;
            }
            int before = bought(user, v, v.limitDays);
            if (before + e.getValue() > v.limit) {
                history.addProperty(v.id, before);
                limits.addProperty(v.id, v.limit);
                days.addProperty(v.id, v.limitDays);
            }
        }
        if (history.size() > 0) {
            throw error(400, ERROR_LIMIT, Json.obj("productIdBuyHistory", history, "productIdLimitations", limits,
                    "productLimitDays", days).toString(), "A purchase limit is reached.");
        }
    }

    private Object verifyCart(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.UserRec user = r.user;
        long primaryStoreId = (long) Json.num(body, 0, "primaryStoreId");
        Map<Shop.StoreRec, List<Shop.OrderLine>> lines = new LinkedHashMap<>();
        List<String> offline = new ArrayList<>();
        for (Map.Entry<Long, Shop.StoreCart> e : user.cart.entrySet()) {
            Shop.StoreRec s = shop.stores.get(e.getKey());
            List<Shop.OrderLine> list = new ArrayList<>();
            for (Shop.CartLine c : e.getValue().lines.values()) {
                list.add(line(s, shop.variants.get(c.variantId), c.qty));
            }
            if (!list.isEmpty()) {
                lines.put(s, list);
                if (!s.online) {
                    offline.add(String.valueOf(s.id));
                }
            }
        }
        if (lines.isEmpty()) {
            throw error(400, ERROR_EMPTY_CART, "The cart is empty.", "Add items to the cart first.");
        }
        if (!offline.isEmpty()) {
            throw Catalogue.offline(offline);
        }
        checkAddress(Json.obj(body, "address"), new ArrayList<>(lines.keySet()));
        checkStock(lines);
        checkLimits(user, lines);
        for (Map.Entry<Shop.StoreRec, List<Shop.OrderLine>> e : lines.entrySet()) {
            double weight = 0;
            for (Shop.OrderLine l : e.getValue()) {
                weight += l.v.weightKg * l.qty;
            }
            double max = Json.num(shop.storeType(e.getKey().type), Double.MAX_VALUE, "maxWeightKg");
            if (weight > max) {
                throw error(400, ERROR_MAX_WEIGHT, "max_weight", "The order from " + e.getKey().name + " weighs "
                        + Json.round2(weight) + " kg; one order can weigh at most " + Math.round(max) + " kg.");
            }
        }
        // a new check replaces the unpaid orders of an earlier one
        for (Shop.MultiOrder old : new ArrayList<>(shop.multiOrders.values())) {
            if (!old.paid && user.phone.equals(old.phone)) {
                drop(old);
            }
        }
        Shop.MultiOrder mo = createOrders(user, lines, Json.obj(body, "address"), System.currentTimeMillis());
        JsonObject details = new JsonObject();
        double discount = 0;
        for (Shop.OrderRec o : mo.orders) {
            details.add(o.id, multiOrderDetails(o, user));
            discount += o.mrpTotal() - o.itemsTotal();
        }
        int units = 0;
        double cashBack = 0;
        for (Shop.OrderRec o : mo.orders) {
            units += o.units();
            cashBack += o.cashBack();
        }
        return Json.obj("status", 200, "message", "The cart is verified.", "isMultiOrder", mo.orders.size() > 1,
                "orderWiseDetails", details, "multiOrderId", mo.id, "totalAmount", Math.round(mo.total()),
                "totalItemsCount", units, "totalDiscount", Json.round2(discount), "totalCashBack", Json.round2(cashBack));
    }

    private Shop.OrderLine line(Shop.StoreRec s, Shop.VariantRec v, int qty) {
        Shop.OrderLine l = new Shop.OrderLine();
        l.v = v;
        l.inventoryId = s.inventoryId(v);
        l.qty = qty;
        l.price = s.priceOf(v);
        l.mrp = v.mrp;
        l.cashBack = v.cashBack;
        return l;
    }

    /** Pending orders, one per store (split into sub-orders above the store type's split weight). */
    Shop.MultiOrder createOrders(Shop.UserRec user, Map<Shop.StoreRec, List<Shop.OrderLine>> lines, JsonObject address, long when) {
        Shop.MultiOrder mo = new Shop.MultiOrder();
        mo.id = shop.nextMultiOrderId();
        mo.phone = user.phone;
        for (Map.Entry<Shop.StoreRec, List<Shop.OrderLine>> e : lines.entrySet()) {
            Shop.StoreRec s = e.getKey();
            Shop.OrderRec o = shop.newOrder(user, s, address, mo.id);
            o.createdAt = when;
            o.lines.addAll(e.getValue());
            o.deliveryCharge = shop.deliveryCharge(s.type, o.itemsTotal());
            shop.move(o, Shop.INITIATED, "customer", null, when);
            split(o, Json.num(shop.storeType(s.type), Double.MAX_VALUE, "splitWeightKg"));
            mo.orders.add(o);
        }
        shop.multiOrders.put(mo.id, mo);
        return mo;
    }

    private void split(Shop.OrderRec o, double splitKg) {
        if (o.weight() <= splitKg) {
            return;
        }
        List<List<Shop.OrderLine>> groups = new ArrayList<>();
        List<Shop.OrderLine> current = new ArrayList<>();
        double weight = 0;
        for (Shop.OrderLine l : o.lines) {
            double w = l.v.weightKg * l.qty;
            if (!current.isEmpty() && weight + w > splitKg) {
                groups.add(current);
                current = new ArrayList<>();
                weight = 0;
            }
            current.add(l);
            weight += w;
        }
        groups.add(current);
        if (groups.size() < 2) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            Shop.OrderRec sub = new Shop.OrderRec();
            sub.id = o.id + "-" + (i + 1);
            sub.displayId = o.displayId + "-" + (i + 1);
            sub.multiOrderId = o.multiOrderId;
            sub.phone = o.phone;
            sub.storeId = o.storeId;
            sub.address = o.address;
            sub.createdAt = o.createdAt;
            sub.statusId = o.statusId;
            sub.history.addAll(o.history);
            sub.lines.addAll(groups.get(i));
            sub.deliveryCharge = i == 0 ? o.deliveryCharge : 0;
            sub.parent = o;
            o.subOrders.add(sub);
            shop.orders.put(sub.id, sub);
        }
    }

    private JsonObject multiOrderDetails(Shop.OrderRec o, Shop.UserRec user) {
        Shop.StoreRec s = shop.stores.get(o.storeId);
        JsonArray subs = null;
        if (!o.subOrders.isEmpty()) {
            subs = new JsonArray();
            for (Shop.OrderRec sub : o.subOrders) {
                subs.add(multiOrderDetails(sub, user));
            }
        }
        return Json.obj("orderId", o.id, "displayId", o.displayId, "orderStatus", Shop.STATUS[o.statusId],
                "storeId", s.id, "storeName", s.name, "storeType", s.type, "itemsCount", o.units(),
                "amount", Math.round(o.total()), "deliveryAmount", o.deliveryCharge, "userId", user.phone,
                "mobileNumber", user.phone, "modifiedTimestamp", o.updatedAt, "paymentMode", o.paymentMode,
                "type", "ORDER", "subOrders", subs);
    }

    /** Forgets unpaid orders: they never reach the order history. */
    private void drop(Shop.MultiOrder mo) {
        for (Shop.OrderRec o : mo.orders) {
            shop.orders.remove(o.id);
            for (Shop.OrderRec sub : o.subOrders) {
                shop.orders.remove(sub.id);
            }
        }
        shop.multiOrders.remove(mo.id);
    }

    // ------------------------------------------------------------------ payment

    private JsonArray modes(Shop.StoreRec s) {
        JsonArray own = s == null ? null : Json.arr(s.seed, "paymentModes");
        return (own != null && own.size() > 0 ? own : Json.arr(shop.seed, "paymentModes")).deepCopy();
    }

    private Object paymentModes(ShopServer.Req r) {
        Double id = Catalogue.dbl(r.q("storeId"));
        return modes(id == null ? null : shop.stores.get(id.longValue()));
    }

    private Shop.MultiOrder multiOrder(Shop.UserRec user, String id) {
        Shop.MultiOrder mo = id == null ? null : shop.multiOrders.get(id);
        if (mo == null || !user.phone.equals(mo.phone)) {
            throw error(404, 404, "no_data_found", "No order " + id + " waits for payment.");
        }
        return mo;
    }

    private JsonObject card(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        for (JsonObject c : shop.cards.values()) {
            if (digits.length() > 0 && digits.equals(Json.str(c, "cardNumber"))) {
                return c;
            }
        }
        return null;
    }

    private static ShopServer.ApiError cardError(String code, String text) {
        return error(400, ERROR_CARD, code, text);
    }

    private Object generateOrderId(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.UserRec user = r.user;
        Shop.MultiOrder mo = multiOrder(user, Json.str(body, "multiOrderId"));
        if (mo.paid) {
            throw error(400, ERROR_PAYMENT, "The order is paid already.", null);
        }
        String mode = String.valueOf(Json.str(body, "paymentMode")).toUpperCase(Locale.ROOT);
        boolean useWallet = Json.bool(body, false, "useWalletBalance");
        double total = mo.total();
        double wallet = useWallet ? Math.min(user.wallet, total) : 0;
        double due = Json.round2(total - wallet);
        switch (mode) {
            case "COD": {
                double limit = Double.MAX_VALUE;
                for (JsonElement m : modes(shop.stores.get(mo.orders.get(0).storeId))) {
                    if ("COD".equalsIgnoreCase(Json.str(m.getAsJsonObject(), "name"))) {
                        limit = Json.num(m.getAsJsonObject(), Double.MAX_VALUE, "limit");
                    }
                }
                if (due > limit) {
                    throw error(400, ERROR_PAYMENT, "Cash on delivery is available up to " + Math.round(limit) + ".", null);
                }
                place(mo, "COD", wallet, 0, 0, System.currentTimeMillis());
                return new JsonObject();
            }
            case "WALLET":
                if (user.wallet < total) {
                    throw error(400, ERROR_PAYMENT, "The wallet balance is not enough.", null);
                }
                place(mo, "Wallet", total, 0, 0, System.currentTimeMillis());
                return new JsonObject();
            case "ONLINE":
            case "RAZOR":
                mo.gatewayOrderId = shop.randomToken("order_", 14);
                mo.useWallet = useWallet;
                return Json.obj("razorPayOrderID", mo.gatewayOrderId);
            case "SAMRIDHI": {
                JsonObject card = card(Json.str(body, "samradhiCardNo"));
                if (card == null || Json.num(card, 0, "paymentStatus") != 1) {
                    throw cardError("030", "Invalid card.");
                }
                String status = String.valueOf(Json.str(card, "cardStatus"));
                if (status.equalsIgnoreCase("Blocked")) {
                    throw cardError("203", "The card is blocked.");
                }
                if (status.equalsIgnoreCase("Closed")) {
                    throw cardError("202", "The card is closed.");
                }
                if (Json.num(card, 0, "balance") < due) {
                    throw cardError("230", "The card balance is not enough.");
                }
                String phone = Shop.phone(Json.str(card, "mobileNumber"), "+91");
                mo.cardNumber = Json.str(card, "cardNumber");
                mo.cardOtp = shop.sendOtp(phone, "card");
                mo.useWallet = useWallet;
                return Json.obj("number", phone.substring(0, 3) + "XXXXXX" + phone.substring(phone.length() - 4));
            }
            default:
                throw error(400, 400, "invalid_param", "Unknown payment mode " + Json.str(body, "paymentMode"));
        }
    }

    private Object verifyPayment(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.UserRec user = r.user;
        Shop.MultiOrder mo = multiOrder(user, Json.str(body, "multiOrderId"));
        if (mo.paid) {
            return Json.obj("status", 200, "message", "The order is paid.");
        }
        double total = mo.total();
        double wallet = mo.useWallet ? Math.min(user.wallet, total) : 0;
        double due = Json.round2(total - wallet);
        String otp = Json.str(body, "otp");
        if (otp != null) {
            Shop.Otp sent = mo.cardOtp;
            if (sent == null || System.currentTimeMillis() - sent.sentAt > shop.otpMillis()) {
                mo.cardOtp = null;
                throw cardError("108", "The OTP has timed out.");
            }
            if (!sent.code.equals(otp.trim())) {
                sent.wrongTries++;
                if (sent.wrongTries >= 4) {
                    mo.cardOtp = null;
                }
                throw cardError("21" + Math.min(sent.wrongTries, 4), "The OTP does not match.");
            }
            JsonObject card = card(mo.cardNumber);
            if (card == null || Json.num(card, 0, "balance") < due) {
                throw cardError("230", "The card balance is not enough.");
            }
            mo.cardOtp = null;
            place(mo, "Samridhi", wallet, 0, due, System.currentTimeMillis());
            card.addProperty("balance", Json.round2(Json.num(card, 0, "balance") - due));
            return Json.obj("status", 200, "message", "Paid by Samridhi card.");
        }
        String gatewayOrder = Json.str(body, "razorPayorderID");
        String payment = Json.str(body, "razorPayPaymentID");
        String expected = signature(Json.str(shop.seed, "gatewaySecret"), gatewayOrder, payment);
        if (mo.gatewayOrderId == null || !mo.gatewayOrderId.equals(gatewayOrder) || payment == null
                || payment.isEmpty() || !expected.equalsIgnoreCase(String.valueOf(Json.str(body, "signature")))) {
            throw error(400, ERROR_PAYMENT, "payment_unsuccessful", "The payment could not be verified.");
        }
        place(mo, "Online", wallet, due, 0, System.currentTimeMillis());
        for (Shop.OrderRec o : mo.orders) {
            o.gatewayOrderId = gatewayOrder;
            o.gatewayPaymentId = payment;
        }
        return Json.obj("status", 200, "message", "The payment is verified.");
    }

    /** HMAC-SHA256 of "orderId|paymentId" in hex, as the payment gateway signs a payment. */
    static String signature(String secret, String orderId, String paymentId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((orderId + "|" + paymentId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sig) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Places paid (or cash-on-delivery) orders: checks and takes the stock, shares the wallet part
     * over the orders, posts the wallet debit, moves the orders to placed and confirmed and takes
     * the ordered items out of the cart.
     */
    void place(Shop.MultiOrder mo, String mode, double wallet, double gateway, double card, long when) {
        Map<Shop.StoreRec, List<Shop.OrderLine>> lines = new LinkedHashMap<>();
        for (Shop.OrderRec o : mo.orders) {
            lines.put(shop.stores.get(o.storeId), o.lines);
        }
        checkStock(lines);
        Shop.UserRec user = shop.users.get(mo.phone);
        double walletLeft = wallet;
        for (Shop.OrderRec o : mo.orders) {
            Shop.StoreRec s = shop.stores.get(o.storeId);
            double w = Math.min(walletLeft, o.total());
            walletLeft = Json.round2(walletLeft - w);
            o.walletUsed = Json.round2(w);
            double rest = Json.round2(o.total() - w);
            if (mode.equals("Online")) {
                o.gatewayPaid = rest;
            } else if (mode.equals("Samridhi")) {
                o.cardPaid = rest;
            }
            o.paymentMode = mode;
            for (Shop.OrderRec sub : o.subOrders) {
                sub.paymentMode = mode;
            }
            for (Shop.OrderLine l : o.lines) {
                s.take(l.v, l.qty);
                Shop.StoreCart cart = user.cart.get(s.id);
                Shop.CartLine c = cart == null ? null : cart.lines.get(l.v.id);
                if (c != null) {
                    c.qty -= l.qty;
                    if (c.qty <= 0) {
                        cart.lines.remove(l.v.id);
                    }
                }
                if (cart != null && cart.lines.isEmpty()) {
                    user.cart.remove(s.id);
                }
            }
            o.createdAt = when;
            shop.move(o, Shop.PLACED, "customer", null, when);
            shop.move(o, Shop.CONFIRMED, "store", null, when);
        }
        shop.postWallet(user, "DEBIT", wallet, mo.displayIds(), "order_" + mo.id, when);
        mo.paid = true;
    }

    private Object cancelUnpaid(ShopServer.Req r) {
        Shop.MultiOrder mo = multiOrder(r.user, Json.str(r.body(), "multiOrderId"));
        if (mo.paid) {
            throw error(400, ERROR_PAYMENT, "A placed order is cancelled from its details.", null);
        }
        drop(mo);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ seed orders

    /** The seed's past orders, placed through the same steps and moved on with back-dated times. */
    void placeSeedOrders() {
        for (JsonElement e : Json.arr(shop.seed, "orders")) {
            JsonObject spec = e.getAsJsonObject();
            Shop.UserRec user = shop.users.get(Shop.phone(Json.str(spec, "user"), null));
            Shop.StoreRec s = shop.stores.get((long) Json.num(spec, 0, "storeId"));
            long when = System.currentTimeMillis() - (long) (Json.num(spec, 0, "daysAgo") * Shop.DAY) - 6 * 60 * 60 * 1000L;
            List<Shop.OrderLine> list = new ArrayList<>();
            for (JsonElement i : Json.arr(spec, "items")) {
                JsonArray pair = i.getAsJsonArray();
                list.add(line(s, shop.variants.get(pair.get(0).getAsString()), pair.get(1).getAsInt()));
            }
            Map<Shop.StoreRec, List<Shop.OrderLine>> lines = new LinkedHashMap<>();
            lines.put(s, list);
            Shop.MultiOrder mo = createOrders(user, lines, user.addresses.get(Json.str(spec, "addressId")), when);
            String mode = Json.str(spec, "paymentMode");
            if ("Online".equals(mode)) {
                mo.gatewayOrderId = shop.randomToken("order_", 14);
                place(mo, mode, 0, mo.total(), 0, when);
                for (Shop.OrderRec o : mo.orders) {
                    o.gatewayOrderId = mo.gatewayOrderId;
                    o.gatewayPaymentId = shop.randomToken("pay_", 14);
                }
            } else {
                place(mo, mode, 0, 0, 0, when);
            }
            for (JsonElement m : Json.arr(spec, "moves")) {
                when += 2 * 60 * 60 * 1000L;
                for (Shop.OrderRec o : mo.orders) {
                    while (!Shop.STATUS[o.statusId].equals(m.getAsString()) && shop.advance(o, when)) {
                        when += 60 * 1000L;
                    }
                }
            }
        }
    }
}

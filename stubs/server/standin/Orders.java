package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): the signed-in user's
 * orders (history, details, status history, cancel reasons, refund info, cancel with refund to the
 * wallet), returns (reasons, initiate, fetch), reviews (fetch, add or update), the wallet (balance,
 * paged transactions) and a small invoice PDF per order.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.ShopServer.error;

final class Orders {

    static final int ERROR_CANCEL = 5060;
    static final int ERROR_RETURN = 5070;
    static final int ERROR_REVIEW = 5080;
    static final int WALLET_PAGE_SIZE = 10;

    private final Shop shop;

    Orders(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.add("GET", "orders/history/v2", true, this::history);
        s.add("GET", "orders/cancelReasons", false, r -> Json.arr(shop.seed, "cancelReasons").deepCopy());
        s.add("GET", "orders/orderstatushistory/*", true, this::statusHistory);
        s.add("GET", "orders/cancelRefundInfo/*", true, this::refundInfo);
        s.add("POST", "orders/cancel", true, this::cancel);
        s.add("GET", "orders/*", true, r -> orderJson(order(r.user, r.param)));
        s.add("GET", "returns/returnReasons", false, r -> Json.arr(shop.seed, "returnReasons").deepCopy());
        s.add("POST", "returns/initiate", true, this::initiateReturn);
        s.add("GET", "returns/fetch", true, this::fetchReturns);
        s.add("GET", "review/fetch", true, this::fetchReview);
        s.add("POST", "review/addOrUpdate", true, this::addOrUpdateReview);
        s.add("GET", "wallet/getBalance", true, r -> Json.obj("currentBalance", r.user.wallet));
        s.add("GET", "wallet/getTransactions", true, this::transactions);
        s.add("GET", "invoices/*", false, this::invoice);
    }

    private Shop.OrderRec order(Shop.UserRec user, String id) {
        Shop.OrderRec o = id == null ? null : shop.orders.get(id);
        if (o == null || !o.phone.equals(user.phone) || o.statusId == Shop.INITIATED) {
            throw error(404, 404, "no_data_found", "No order " + id);
        }
        return o;
    }

    private boolean inReturnWindow(Shop.OrderRec o) {
        long days = (long) Json.num(shop.seed, 7, "returnDays");
        return o.statusId == Shop.DELIVERED && o.deliveredAt + days * Shop.DAY > System.currentTimeMillis();
    }

    private JsonObject itemJson(Shop.OrderRec o, Shop.OrderLine l) {
        return Json.obj("productName", l.v.product.name, "productInventoryId", l.inventoryId, "quantity", l.v.quantity,
                "numUnitsAdded", l.qty, "savings", l.mrp - l.price,
                "savingsInPercentage", l.mrp > 0 ? Math.round((l.mrp - l.price) * 100.0 / l.mrp) : 0,
                "unit", l.v.unit, "onOffer", l.price < l.mrp, "cashBack", l.cashBack > 0 ? l.cashBack : null,
                "colorDisplayName", l.v.colorName, "productDivision", l.v.product.division, "price", l.price,
                "marketRetailPrice", l.mrp, "appliedCashBack", l.cashBack > 0 ? l.cashBack : null,
                "returnableNumUnits", inReturnWindow(o) ? l.qty - l.returned : 0,
                "returnDays", (int) Json.num(shop.seed, 7, "returnDays"));
    }

    /** The app's OrderBean for an order (with its sub-orders). */
    JsonObject orderJson(Shop.OrderRec o) {
        Shop.StoreRec s = shop.stores.get(o.storeId);
        JsonArray items = new JsonArray();
        boolean returned = false;
        List<String> names = new ArrayList<>();
        for (Shop.OrderLine l : o.lines) {
            items.add(itemJson(o, l));
            names.add(l.v.product.name);
            returned |= l.returned > 0;
        }
        List<JsonObject> transactions = new ArrayList<>();
        if (o.walletUsed > 0) {
            transactions.add(Json.obj("amount", Math.round(o.walletUsed), "pgname", "Wallet", "status", "captured"));
        }
        if (o.gatewayPaid > 0) {
            transactions.add(Json.obj("amount", Math.round(o.gatewayPaid), "pgname", "Razorpay", "pgOrderId", o.gatewayOrderId,
                    "pgtxId", o.gatewayPaymentId, "status", "captured"));
        }
        if (o.cardPaid > 0) {
            transactions.add(Json.obj("amount", Math.round(o.cardPaid), "pgname", "Samridhi", "status", "captured"));
        }
        double cashDue = Json.round2(o.total() - o.paid());
        if ("COD".equals(o.paymentMode) && cashDue > 0 && o.parent == null) {
            transactions.add(Json.obj("amount", Math.round(cashDue), "pgname", "COD",
                    "status", o.statusId == Shop.DELIVERED ? "captured" : "pending"));
        }
        long deliveryDays = (long) Json.num(shop.storeType(s.type), 1, "deliveryDays");
        boolean cancelled = o.statusId == Shop.CANCELED;
        JsonObject partner = null;
        if (!cancelled && o.statusId >= Shop.OUT_FOR_DELIVERY) {
            partner = Json.obj("deliveryCompany", "Local Delivery", "deliveryCompanyPhone", "+911334220000",
                    "deliveryPartnerName", "Rahul Kumar", "deliveryPartnerPhone", "+919400000001",
                    "orderTrackingNumber", "TRK" + o.displayId.replace("-", ""));
        }
        JsonObject itemRatings = new JsonObject();
        for (java.util.Map.Entry<String, Integer> e : o.itemRatings.entrySet()) {
            itemRatings.addProperty(e.getKey(), e.getValue());
        }
        JsonArray subs = null;
        if (!o.subOrders.isEmpty()) {
            subs = new JsonArray();
            for (Shop.OrderRec sub : o.subOrders) {
                subs.add(orderJson(sub));
            }
        }
        double discount = Json.round2(o.mrpTotal() - o.itemsTotal());
        return Json.obj("orderId", o.id, "displayId", o.displayId, "orderStatus", Shop.STATUS[o.statusId],
                "orderStatusId", o.statusId, "storeId", s.id, "storeName", s.name, "itemName", String.join("+", names),
                "storePhoneNo", Json.str(s.seed, "ownerPhoneNumber"), "orderDate", Shop.orderDate(o.createdAt),
                "createdTimestamp", (int) (o.createdAt / 1000), "items", items, "totalAmount", o.total(),
                "totalPrice", Json.round2(o.itemsTotal()), "totalMrp", Json.round2(o.mrpTotal()), "totalDiscount", discount,
                "totalSavings", discount, "totalCashBack", o.cashBack(), "totalEffectiveWeight", o.weight(),
                "deliveryCharges", String.valueOf(Math.round(o.deliveryCharge)), "deliveryAmount", o.deliveryCharge,
                "paymentMode", o.paymentMode, "paymentStatus", o.paid() >= o.total() || o.statusId == Shop.DELIVERED ? "PAID" : "PENDING",
                "transactions", Shop.array(transactions), "deliveredAt", o.address,
                "deliveryDate", o.deliveredAt > 0 ? Shop.orderDate(o.deliveredAt) : null,
                "expectedDeliveryDate", cancelled ? null : Shop.orderDate(o.createdAt + deliveryDays * Shop.DAY),
                "deliveryPartner", partner, "maxReturnByDays", (int) Json.num(shop.seed, 7, "returnDays"),
                "invoiceURL", shop.baseUrl + "invoices/" + o.id + ".pdf",
                "cancellationTime", o.cancellationTime > 0 ? o.cancellationTime : null,
                "refundStatus", o.refunded > 0 ? "REFUND_PROCESSED" : null,
                "orderRefundInfo", o.refunded > 0 ? Json.obj("totalRefundAmount", o.refunded) : null,
                "totalRefundAmount", o.refunded > 0 ? o.refunded : null,
                "rating", o.rating, "itemWiseRating", itemRatings, "returnRequested", returned, "subOrders", subs);
    }

    /** {orderId: OrderBean} of the user's placed orders. */
    private Object history(ShopServer.Req r) {
        JsonObject out = new JsonObject();
        for (Shop.OrderRec o : shop.orders.values()) {
            if (o.parent == null && o.phone.equals(r.user.phone) && o.statusId != Shop.INITIATED) {
                out.add(o.id, orderJson(o));
            }
        }
        return out;
    }

    private Object statusHistory(ShopServer.Req r) {
        Shop.OrderRec o = order(r.user, r.param);
        return Json.obj("orderId", o.id, "type", "ORDER", "orderStatusHistoryInfoList", Shop.array(o.history));
    }

    private static boolean cancellable(Shop.OrderRec o) {
        return o.statusId == Shop.PLACED || o.statusId == Shop.CONFIRMED;
    }

    /** The delivery charge of a prepaid order is kept; the rest of what was paid comes back. */
    private double cancellationCharge(Shop.OrderRec o) {
        return paid(o) > 0 ? Math.min(o.deliveryCharge, paid(o)) : 0;
    }

    /** What was paid for the order; for a sub-order, its share of what its parent was paid. */
    private static double paid(Shop.OrderRec o) {
        return o.parent == null ? o.paid() : Json.round2(o.parent.paid() * o.total() / o.parent.total());
    }

    private Object refundInfo(ShopServer.Req r) {
        Shop.OrderRec o = order(r.user, r.param);
        double charge = cancellationCharge(o);
        return Json.obj("cashBack", o.cashBack(), "cancellationCharge", charge,
                "totalRefundAmount", Json.round2(paid(o) - charge));
    }

    private Object cancel(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.OrderRec o = order(r.user, Json.str(body, "orderID", "orderId"));
        if (!cancellable(o)) {
            throw error(400, ERROR_CANCEL, "This order can no longer be cancelled.", Shop.STATUS[o.statusId]);
        }
        long now = System.currentTimeMillis();
        double refund = Json.round2(paid(o) - cancellationCharge(o));
        Shop.StoreRec s = shop.stores.get(o.storeId);
        for (Shop.OrderLine l : o.lines) {
            s.putBack(l.v, l.qty);
        }
        o.cancelReason = Json.str(body, "cancelReason");
        o.cancellationTime = now;
        shop.move(o, Shop.CANCELED, "customer", o.cancelReason, now);
        for (Shop.OrderRec sub : o.subOrders) {
            sub.cancellationTime = now;
        }
        if (refund > 0) {
            o.refunded = refund;
            shop.postWallet(r.user, "CREDIT", refund, o.displayId, "refund_" + o.id, now);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ returns

    private Object initiateReturn(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.OrderRec o = order(r.user, Json.str(body, "orderId"));
        if (!inReturnWindow(o)) {
            throw error(400, ERROR_RETURN, "Only delivered orders can be returned, within "
                    + Math.round(Json.num(shop.seed, 7, "returnDays")) + " days.", null);
        }
        JsonArray wanted = Json.arr(body, "itemListToBeReturned");
        if (wanted.size() == 0) {
            throw error(400, ERROR_RETURN, "Choose the items to return.", null);
        }
        List<Shop.OrderLine> lines = new ArrayList<>();
        List<Integer> units = new ArrayList<>();
        for (JsonElement e : wanted) {
            JsonObject item = e.getAsJsonObject();
            String itemId = Json.str(item, "itemId");
            int n = (int) Json.num(item, 0, "numsUnitReturned");
            Shop.OrderLine line = null;
            for (Shop.OrderLine l : o.lines) {
                if (l.inventoryId.equals(itemId)) {
                    line = l;
                }
            }
            if (line == null) {
                throw error(400, ERROR_RETURN, "The item " + itemId + " is not in the order.", null);
            }
            if (n <= 0 || n > line.qty - line.returned) {
                throw error(400, ERROR_RETURN, "Only " + (line.qty - line.returned) + " unit(s) of "
                        + line.v.product.name + " can be returned.", null);
            }
            lines.add(line);
            units.add(n);
        }
        int no = shop.nextReturnNo();
        JsonArray ritems = new JsonArray();
        double estimate = 0;
        for (int i = 0; i < lines.size(); i++) {
            Shop.OrderLine l = lines.get(i);
            JsonObject item = wanted.get(i).getAsJsonObject();
            l.returned += units.get(i);
            ritems.add(Json.obj("item", itemJson(o, l), "numsUnitReturned", units.get(i),
                    "returnReason", Json.str(item, "returnReason") != null ? Json.str(item, "returnReason") : Json.str(body, "returnReason"),
                    "returnReasonDescriptionWhenOther", Json.str(item, "returnReasonDescriptionWhenOther"),
                    "returnStatus", "Return Requested", "returnStatusId", 0, "refundAmount", l.price * units.get(i)));
            estimate += l.price * units.get(i);
        }
        String displayId = "RT" + no;
        shop.returns.add(Json.obj("orderId", o.id, "displayId", o.displayId, "storeId", o.storeId,
                "storeName", shop.stores.get(o.storeId).name, "returnId", "R" + no, "returnDisplayId", displayId,
                "returnInitiatedDate", Shop.orderDate(System.currentTimeMillis()), "returnStatus", "Return Requested",
                "returnStatusId", 0, "requestSource", "USER", "returnReason", Json.str(body, "returnReason"),
                "returnReasonDescWhenOther", Json.str(body, "returnReasonDescWhenOther"), "ritems", ritems,
                "estimatedRefundAmount", estimate));
        return Json.obj("returnDisplayId", displayId);
    }

    private Object fetchReturns(ShopServer.Req r) {
        Shop.OrderRec o = order(r.user, r.q("orderId"));
        JsonArray out = new JsonArray();
        for (JsonObject ret : shop.returns) {
            String id = Json.str(ret, "orderId");
            Shop.OrderRec of = shop.orders.get(id);
            if (id.equals(o.id) || (of != null && of.parent == o)) {
                out.add(ret.deepCopy());
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ reviews

    private static String reviewKey(String orderId, String type, String itemId) {
        return orderId + "|" + type + "|" + (itemId == null ? "" : itemId);
    }

    /** The stored review, or an empty body when there is none (the app reads that as "none"). */
    private Object fetchReview(ShopServer.Req r) {
        Shop.OrderRec o = order(r.user, r.q("orderId"));
        String itemId = r.q("itemId");
        JsonObject review = shop.reviews.get(reviewKey(o.id, itemId == null ? "ORDER" : "ITEM", itemId));
        return review == null ? null : review.deepCopy();
    }

    private Object addOrUpdateReview(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.OrderRec o = order(r.user, Json.str(body, "orderId"));
        if (o.statusId != Shop.DELIVERED && o.statusId != 6) {
            throw error(400, ERROR_REVIEW, "Only delivered orders can be reviewed.", null);
        }
        String itemId = Json.str(body, "itemId");
        String type = Json.str(body, "type") != null ? Json.str(body, "type").toUpperCase(Locale.ROOT)
                : itemId == null ? "ORDER" : "ITEM";
        if (type.equals("ITEM")) {
            boolean found = false;
            for (Shop.OrderLine l : o.lines) {
                found |= l.inventoryId.equals(itemId);
            }
            if (!found) {
                throw error(400, ERROR_REVIEW, "The item " + itemId + " is not in the order.", null);
            }
        } else {
            itemId = null;
        }
        int rating = (int) Json.num(body, 0, "rating");
        if (rating < 0 || rating > 5) {
            throw error(400, ERROR_REVIEW, "The rating goes from 1 to 5.", null);
        }
        String key = reviewKey(o.id, type, itemId);
        JsonObject old = shop.reviews.get(key);
        JsonObject review = body.deepCopy();
        review.addProperty("reviewId", old != null ? Json.str(old, "reviewId") : shop.nextReviewId());
        review.addProperty("orderId", o.id);
        review.addProperty("type", type);
        review.addProperty("rating", rating);
        if (itemId == null) {
            review.remove("itemId");
        }
        shop.reviews.put(key, review);
        if (itemId == null) {
            o.rating = rating;
        } else {
            o.itemRatings.put(itemId, rating);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ wallet

    /** Newest first, ten a page from page 0; an empty page is past the last one. */
    private Object transactions(ShopServer.Req r) {
        Double p = Catalogue.dbl(r.q("page"));
        int page = p == null ? 0 : Math.max(0, p.intValue());
        List<JsonObject> all = new ArrayList<>(r.user.walletTxns);
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (int i = page * WALLET_PAGE_SIZE; i < Math.min(all.size(), (page + 1) * WALLET_PAGE_SIZE); i++) {
            list.add(all.get(i).deepCopy());
        }
        return Json.obj("currentBalance", r.user.wallet, "transactions", list);
    }

    // ------------------------------------------------------------------ invoice

    /** A one-page PDF with the order's lines and totals. */
    private Object invoice(ShopServer.Req r) {
        String id = r.param.endsWith(".pdf") ? r.param.substring(0, r.param.length() - 4) : r.param;
        Shop.OrderRec o = shop.orders.get(id);
        if (o == null || o.statusId == Shop.INITIATED) {
            throw error(404, 404, "no_data_found", "No invoice " + r.param);
        }
        List<String> text = new ArrayList<>();
        text.add("Invoice for order " + o.displayId + " - " + shop.stores.get(o.storeId).name);
        text.add("Date: " + Shop.orderDate(o.createdAt));
        for (Shop.OrderLine l : o.lines) {
            text.add(l.qty + " x " + l.v.product.name + " " + l.v.weightText() + " @ " + l.price + " = " + l.qty * l.price);
        }
        text.add("Delivery: " + Math.round(o.deliveryCharge));
        text.add("Total: " + Math.round(o.total()));
        return new ShopServer.Raw(pdf(text), "application/pdf");
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder stream = new StringBuilder("BT /F1 12 Tf 50 750 Td 16 TL");
        for (String line : lines) {
            stream.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*");
        }
        stream.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

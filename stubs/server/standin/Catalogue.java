package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): banners, stores near a
 * place, PIN serviceability, store-type resources and delivery slabs, categories per store, product
 * search with paging and the stock filter, suggestions, product details and prices in nearby stores.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.ShopServer.error;

final class Catalogue {

    static final int ERROR_STORE_OFFLINE = 5038;

    private final Shop shop;

    Catalogue(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.add("GET", "banner/banner.json", false, r -> Json.obj(shop.seed, "banners").deepCopy());
        s.add("GET", "store/list/nearBy", false, this::nearBy);
        s.add("GET", "store/checkIfPinCodeIsServiceable", false, this::pinServiceability);
        s.add("GET", "store/storeTypeInfo", false, this::storeTypeInfo);
        s.add("GET", "store/deliveryChargePolicy", false, this::deliveryChargePolicy);
        s.add("GET", "product/categories/V2", false, this::categories);
        s.add("POST", "product/search/v3", false, this::search);
        s.add("GET", "product/suggestions", false, this::suggestions);
        s.add("POST", "product/searchInNearByStores/v2", false, this::pricesInNearbyStores);
        s.add("GET", "product/*", false, this::details);
    }

    static Double dbl(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Stores within the nearby radius of the point (or of the PIN's centre), nearest first. */
    private Object nearBy(ShopServer.Req r) {
        String pin = r.q("pinCode");
        double[] at = shop.locate(dbl(r.q("latitude")), dbl(r.q("longitude")), pin);
        JsonArray list = new JsonArray();
        if (at == null) {
            return list;
        }
        List<Shop.StoreRec> near = new ArrayList<>();
        for (Shop.StoreRec s : shop.stores.values()) {
            if (Shop.distanceKm(at[0], at[1], s.lat, s.lng) <= shop.nearbyRadiusKm()) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> Shop.distanceKm(at[0], at[1], s.lat, s.lng)));
        for (Shop.StoreRec s : near) {
            list.add(s.toJson(at));
        }
        return list;
    }

    /** The nearby stores that do not deliver to the PIN. */
    private Object pinServiceability(ShopServer.Req r) {
        String pin = r.q("pinCode");
        if (pin == null) {
            throw error(400, 400, "invalid_param", "pinCode is needed.");
        }
        JsonArray list = new JsonArray();
        for (Shop.StoreRec s : shop.storesNotServing(pin, null)) {
            list.add(s.toJson(null));
        }
        return list;
    }

    private Object storeTypeInfo(ShopServer.Req r) {
        JsonObject out = new JsonObject();
        for (Shop.StoreRec s : shop.stores.values()) {
            String dir = "storetypes/" + s.type.toLowerCase(Locale.ROOT) + "/";
            out.add(s.type, Json.obj("storeType", s.type, "logoUrl", shop.image(dir + "logo.png"),
                    "activePinUrl", shop.image(dir + "pin_active.png"), "inactivePinUrl", shop.image(dir + "pin_inactive.png")));
        }
        return out;
    }

    private Object deliveryChargePolicy(ShopServer.Req r) {
        String types = r.q("storetype") != null ? r.q("storetype") : r.q("storeType");
        if (types == null) {
            throw error(400, 400, "invalid_param", "storetype is needed.");
        }
        JsonObject out = new JsonObject();
        for (String type : types.split(",")) {
            out.add(type.trim(), Json.arr(shop.storeType(type.trim()), "slabs").deepCopy());
        }
        return out;
    }

    Shop.StoreRec store(String id) {
        Double d = dbl(id);
        Shop.StoreRec s = d == null ? null : shop.stores.get(d.longValue());
        if (s == null) {
            throw error(404, 404, "store_not_found", "No store " + id);
        }
        return s;
    }

    static ShopServer.ApiError offline(List<String> storeIds) {
        return error(400, ERROR_STORE_OFFLINE, Json.obj("storeIDs", storeIds).toString(),
                "The store is offline at the moment.");
    }

    private Object categories(ShopServer.Req r) {
        Shop.StoreRec s = store(r.q("storeId"));
        if (!s.online) {
            throw offline(List.of(String.valueOf(s.id)));
        }
        JsonArray list = new JsonArray();
        for (String c : s.categories) {
            JsonObject cat = shop.categories.get(c);
            if (cat != null) {
                list.add(cat.deepCopy());
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ products

    /** A warehouse that serves the PIN and has the variant, for a store that is out of it. */
    Shop.StoreRec altStore(Shop.StoreRec s, Shop.VariantRec v, String pin) {
        if (s.isWarehouse() || !s.carries(v)) {
            return null;
        }
        String type = "PARIDHAN".equalsIgnoreCase(v.product.division) ? "PPWH" : "PWH";
        for (Shop.StoreRec w : shop.stores.values()) {
            if (w.type.equalsIgnoreCase(type) && w.online && w.stockOf(v) > 0
                    && (pin == null || w.servicePins.contains(pin))) {
                return w;
            }
        }
        return null;
    }

    /** The app's ProductVariant as sold by the store (or by its warehouse when the store is out). */
    JsonObject variantJson(Shop.StoreRec s, Shop.VariantRec v, String pin) {
        Shop.StoreRec from = s;
        JsonObject alt = null;
        int stock = s.stockOf(v);
        if (stock == 0) {
            Shop.StoreRec w = altStore(s, v, pin);
            if (w != null) {
                from = w;
                stock = w.stockOf(v);
                alt = Json.obj("id", w.id, "name", w.name);
            }
        }
        int price = from.priceOf(v);
        long mfg = System.currentTimeMillis() - 30 * Shop.DAY;
        return Json.obj("colorDisplayName", v.colorName, "colorCode", v.colorCode, "productDivision", v.product.division,
                "productId", v.id, "productInventoryId", from.inventoryId(v), "thumbnailUrl", v.thumbnail(),
                "quantity", v.quantity, "marketRetailPrice", v.mrp, "price", price, "unit", v.unit,
                "savings", v.mrp - price, "savingsInPercentage", v.mrp > 0 ? Json.round2((v.mrp - price) * 100.0 / v.mrp) : 0,
                "availableStock", stock, "cashBack", v.cashBack > 0 ? v.cashBack : null, "effectiveWeight", v.weightKg,
                "alternativeStore", alt, "onOffer", price < v.mrp, "combo", false,
                "veg", v.product.veg, "organic", v.product.organic,
                "mfgDate", v.shelfDays > 0 ? Shop.isoDate(mfg) : null,
                "bestBefore", v.shelfDays > 0 ? Shop.isoDate(mfg + v.shelfDays * Shop.DAY) : null);
    }

    JsonObject productJson(Shop.StoreRec s, Shop.ProductRec p, String pin) {
        JsonArray list = new JsonArray();
        for (Shop.VariantRec v : p.variants) {
            list.add(variantJson(s, v, pin));
        }
        return Json.obj("productId", p.id, "productName", p.name, "productDivision", p.division,
                "productVerticals", p.category, "productVariantList", list);
    }

    private boolean inStock(Shop.StoreRec s, Shop.ProductRec p, String pin) {
        for (Shop.VariantRec v : p.variants) {
            if (s.stockOf(v) > 0 || altStore(s, v, pin) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesText(Shop.ProductRec p, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String name = p.name.toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!name.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Search by category, division, text and stock (IN/OUT) in one store, paged. */
    private Object search(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.StoreRec s = store(Json.str(body, "storeUniqueId", "storeId"));
        if (!s.online) {
            throw offline(List.of(String.valueOf(s.id)));
        }
        String category = Json.str(body, "category");
        String division = Json.str(body, "productDivison", "productDivision");
        String text = Json.str(body, "searchString");
        JsonObject address = Json.obj(body, "address");
        String pin = Json.str(address, "pincode", "pinCode");
        if (pin == null) {
            pin = s.pin;
        }
        String stock = null;
        for (JsonElement f : Json.arr(body, "filters")) {
            JsonObject filter = f.getAsJsonObject();
            if ("STOCKS".equalsIgnoreCase(Json.str(filter, "filterName"))) {
                JsonArray values = Json.arr(filter, "filterValues");
                if (values.size() == 1) {
                    stock = values.get(0).getAsString();
                }
            }
        }
        List<Shop.ProductRec> found = new ArrayList<>();
        for (Shop.ProductRec p : shop.products) {
            if (!s.categories.contains(p.category)
                    || (category != null && !category.isEmpty() && !category.equalsIgnoreCase(p.category))
                    || (division != null && !division.isEmpty() && !division.equalsIgnoreCase(p.division))
                    || !matchesText(p, text)) {
                continue;
            }
            if (stock != null && ("IN".equalsIgnoreCase(stock) != inStock(s, p, pin))) {
                continue;
            }
            found.add(p);
        }
        int pageSize = (int) Json.num(body, 10, "pageSize");
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int pageNo = (int) Json.num(body, 0, "pageNo");
        int index = (int) Json.num(body, 0, "currentIndex");
        int start = index > 0 ? index : pageNo * pageSize;
        int end = Math.min(found.size(), start + pageSize);
        JsonArray products = new JsonArray();
        for (int i = start; i < end; i++) {
            products.add(productJson(s, found.get(i), pin));
        }
        int next = Math.max(start, end);
        return Json.obj("products", products, "pageSize", pageSize, "hasMorePages", next < found.size(),
                "currentIndex", next, "currentPageNumber", pageNo + 1);
    }

    private Object suggestions(ShopServer.Req r) {
        String text = r.q("searchText");
        Double max = dbl(r.q("limit"));
        int limit = max == null ? 20 : max.intValue();
        Set<String> names = new LinkedHashSet<>();
        if (text != null) {
            String prefix = text.toLowerCase(Locale.ROOT).trim();
            for (Shop.ProductRec p : shop.products) {
                String name = p.name.toLowerCase(Locale.ROOT);
                boolean hit = name.startsWith(prefix);
                for (String word : name.split("\\s+")) {
                    hit = hit || word.startsWith(prefix);
                }
                if (hit && names.size() < limit) {
                    names.add(p.name);
                }
            }
        }
        return Json.obj("suggestions", new ArrayList<>(names));
    }

    /** The variant of an inventory id ("<storeId>-<variantId>") or of a plain variant id. */
    Shop.VariantRec variantOf(String id) {
        String key = id == null ? "" : id.substring(id.indexOf('-') + 1);
        Shop.VariantRec v = shop.variants.get(key);
        if (v == null) {
            throw error(404, 404, "no_data_found", "No product " + id);
        }
        return v;
    }

    private Object details(ShopServer.Req r) {
        Shop.VariantRec v = variantOf(r.param);
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(shop.image("products/" + v.id + "_" + i + ".png"));
        }
        JsonObject descriptions = v.product.description.deepCopy();
        descriptions.addProperty("Pack size", v.weightText() + (v.colorName != null ? ", " + v.colorName : ""));
        return Json.obj("imageUrls", images, "itemDescriptions", descriptions);
    }

    /** Prices of one variant in the other online stores near the place that have it, cheapest first. */
    private Object pricesInNearbyStores(ShopServer.Req r) {
        JsonObject body = r.body();
        Shop.VariantRec v = variantOf(Json.str(body, "productId"));
        String pin = Json.str(body, "pinCode");
        double[] at = shop.locate(Json.num(body, 0, "latitude"), Json.num(body, 0, "longitude"), pin);
        long current = (long) Json.num(body, 0, "currentStoreId");
        List<Shop.StoreRec> list = new ArrayList<>();
        for (Shop.StoreRec s : shop.stores.values()) {
            boolean near = s.isWarehouse() ? (pin == null || s.servicePins.contains(pin))
                    : at != null && Shop.distanceKm(at[0], at[1], s.lat, s.lng) <= shop.nearbyRadiusKm();
            if (s.id != current && s.online && near && s.stockOf(v) > 0) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingInt((Shop.StoreRec s) -> s.priceOf(v))
                .thenComparingDouble(s -> at == null ? 0 : Shop.distanceKm(at[0], at[1], s.lat, s.lng)));
        JsonArray out = new JsonArray();
        for (Shop.StoreRec s : list) {
            int price = s.priceOf(v);
            out.add(Json.obj("storeName", s.name, "storeId", s.id, "price", price,
                    "shortAddress1", Json.str(s.seed, "shortAddress1"), "storeType", s.type, "marketRetailPrice", v.mrp,
                    "combo", false, "availableStock", s.stockOf(v), "savings", v.mrp - price,
                    "savingsInPercentage", v.mrp > 0 ? Json.round2((v.mrp - price) * 100.0 / v.mrp) : 0,
                    "onOffer", price < v.mrp, "fullAddress", s.address(),
                    "distance", at == null ? null : Math.round(Shop.distanceKm(at[0], at[1], s.lat, s.lng) * 10) / 10.0));
        }
        return out;
    }
}

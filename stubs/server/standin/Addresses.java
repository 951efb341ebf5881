package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): the address book of
 * the signed-in user (list, add or update, delete) and the state-wise cities.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.ShopServer.error;

final class Addresses {

    private final Shop shop;

    Addresses(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.add("GET", "address/all", true, this::all);
        s.add("POST", "address/update", true, this::update);
        s.add("GET", "address/stateWiseCities", false, r -> Json.obj(shop.seed, "statesWithCities").deepCopy());
        s.add("DELETE", "address/*", true, this::delete);
    }

    /** The book as {addressId: Address}, each with the nearby stores that do not deliver there. */
    private Object all(ShopServer.Req r) {
        JsonObject out = new JsonObject();
        for (JsonObject a : r.user.addresses.values()) {
            JsonObject copy = a.deepCopy();
            JsonArray notServing = new JsonArray();
            Double lat = Catalogue.dbl(Json.str(a, "latitude"));
            Double lng = Catalogue.dbl(Json.str(a, "longitude"));
            for (Shop.StoreRec s : shop.storesNotServing(Json.str(a, "pincode"), shop.locate(lat, lng, null))) {
                notServing.add(s.toJson(null));
            }
            copy.add("storesNotServicingThisAddress", notServing);
            out.add(Json.str(a, "id"), copy);
        }
        return out;
    }

    /** Adds an address (no id, or the app's "dummyID") or replaces the one with the id. */
    private Object update(ShopServer.Req r) {
        JsonObject a = r.body();
        String pin = Json.str(a, "pincode");
        if (pin == null || !pin.trim().matches("[0-9]{6}")) {
            throw error(400, 400, "invalid_param", "A six-digit PIN code is needed.");
        }
        String id = Json.str(a, "id");
        if (id == null || id.isEmpty() || "dummyID".equals(id)) {
            id = shop.nextAddressId();
        } else if (!r.user.addresses.containsKey(id)) {
            throw error(404, 404, "no_data_found", "No address " + id);
        }
        JsonObject saved = a.deepCopy();
        saved.remove("storesNotServicingThisAddress");
        saved.addProperty("id", id);
        saved.addProperty("pincode", pin.trim());
        if (Json.bool(saved, false, "default") || r.user.addresses.isEmpty()) {
            for (JsonObject other : r.user.addresses.values()) {
                other.addProperty("default", false);
            }
            saved.addProperty("default", true);
        } else {
            saved.addProperty("default", false);
        }
        r.user.addresses.put(id, saved);
        return Json.obj("id", id);
    }

    private Object delete(ShopServer.Req r) {
        if (r.user.addresses.remove(r.param) == null) {
            throw error(404, 404, "no_data_found", "No address " + r.param);
        }
        return new JsonObject();
    }
}

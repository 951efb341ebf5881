/*
 * Registers the account routes on ShopServer and keeps users, pending codes and tokens in the
 * shared Shop. Sign-up creates or reuses a pending user and sends a code, and verifying that code
 * confirms the user and issues an auth and refresh token pair. Sign-in needs a confirmed user.
 * Codes are keyed by number and purpose and are dropped on use, after otpMillis, or at the fifth
 * wrong try. Sign-out drops the given auth token and, through its pair, the refresh token and
 * every auth token made from it.
 */
package standin;

/*
 * Part of the local stand-in for the shop's backend server (see ShopServer): app version and keys,
 * sign-up, sign-in, OTPs sent by "SMS" to the log, auth and refresh tokens, sign-out, user detail.
 * Auth errors carry the app's MessageCode name (user_exists, user_not_confirmed, user_not_found,
 * code_mismatch, expired_code, limit_exceed) as errorMessage.
 */

import com.google.gson.JsonObject;

import static standin.ShopServer.error;

final class Accounts {

    private final Shop shop;

    Accounts(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.add("GET", "app/version", false, r -> Json.obj(shop.seed, "appVersion"));
        s.add("GET", "app/apiKeys", false, r -> Json.obj(shop.seed, "apiKeys"));
        s.add("POST", "user/signUp/v2", false, this::signUp);
        s.add("POST", "user/verifySignup", false, this::verifySignUp);
        s.add("POST", "user/signIn", false, this::signIn);
        s.add("POST", "user/verifySignin", false, this::verifySignIn);
        s.add("POST", "user/resendOTP", false, this::resendOtp);
        s.add("GET", "user/refreshToken", false, this::refreshToken);
        s.add("GET", "user/signOut", true, this::signOut);
        s.add("GET", "user/detail", true, r -> Json.obj("firstName", r.user.firstName, "lastName", r.user.lastName,
                "mobileNumber", r.user.phone));
    }

    private String phoneOf(JsonObject body) {
        String phone = Shop.phone(Json.str(body, "mobileNo", "mobileNumber", "userNumber", "number"),
                Json.str(body, "countryCode"));
        if (phone == null) {
            throw error(400, 400, "invalid_param", "A mobile number is needed.");
        }
        return phone;
    }

    /** A new number becomes a pending account and gets an OTP; a confirmed one is refused. */
    private Object signUp(ShopServer.Req r) {
        JsonObject body = r.body();
        String phone = phoneOf(body);
        Shop.UserRec user = shop.users.get(phone);
        if (user != null && user.confirmed) {
            throw error(409, 409, "user_exists", "An account with this number exists; sign in instead.");
        }
        if (user == null) {
            user = new Shop.UserRec(phone, Json.str(body, "countryCode"));
            shop.users.put(phone, user);
        }
        shop.sendOtp(phone, "signup");
        return Json.obj("userID", phone);
    }

    private Object verifySignUp(ShopServer.Req r) {
        JsonObject body = r.body();
        String phone = phoneOf(body);
        Shop.UserRec user = shop.users.get(phone);
        if (user == null) {
            throw error(404, 404, "user_not_found", "No sign-up for this number.");
        }
        checkOtp(phone, "signup", Json.str(body, "otp"));
        String first = Json.str(body, "firstName");
        String last = Json.str(body, "lastName");
        if (first != null && !first.isEmpty()) {
            user.firstName = first;
        }
        if (last != null && !last.isEmpty()) {
            user.lastName = last;
        }
        user.confirmed = true;
        return tokens(user);
    }

    private Object signIn(ShopServer.Req r) {
        String phone = phoneOf(r.body());
        Shop.UserRec user = shop.users.get(phone);
        if (user == null) {
            throw error(404, 404, "user_not_found", "No account with this number; sign up first.");
        }
        if (!user.confirmed) {
            throw error(400, 400, "user_not_confirmed", "The sign-up of this number is not confirmed.");
        }
        shop.sendOtp(phone, "signin");
        return new JsonObject();
    }

    private Object verifySignIn(ShopServer.Req r) {
        JsonObject body = r.body();
        String phone = phoneOf(body);
        Shop.UserRec user = shop.users.get(phone);
        if (user == null) {
            throw error(404, 404, "user_not_found", "No account with this number.");
        }
        checkOtp(phone, "signin", Json.str(body, "otp"));
        return tokens(user);
    }

    /** A new OTP: for the sign-up of a pending account, else for sign-in. */
    private Object resendOtp(ShopServer.Req r) {
        String phone = phoneOf(r.body());
        Shop.UserRec user = shop.users.get(phone);
        if (user == null) {
            throw error(404, 404, "user_not_found", "No account with this number.");
        }
        shop.sendOtp(phone, user.confirmed ? "signin" : "signup");
        return new JsonObject();
    }

    private void checkOtp(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        Shop.Otp otp = shop.otps.get(key);
        if (otp == null) {
            throw error(400, 400, "expired_code", "No code is pending; ask for a new one.");
        }
        if (System.currentTimeMillis() - otp.sentAt > shop.otpMillis()) {
            shop.otps.remove(key);
            throw error(400, 400, "expired_code", "The code has expired; ask for a new one.");
        }
        if (code == null || !otp.code.equals(code.trim())) {
            // The fifth wrong code raises wrongTries to 5, so the code is removed and limit_exceed
            // is thrown in place of code_mismatch.
            if (++otp.wrongTries >= 5) {
                shop.otps.remove(key);
                throw error(400, 400, "limit_exceed", "Too many wrong codes; ask for a new one.");
            }
            throw error(400, 400, "code_mismatch", "The code does not match.");
        }
        shop.otps.remove(key);
    }

    private JsonObject tokens(Shop.UserRec user) {
        long now = System.currentTimeMillis();
        Shop.Token auth = authToken(user.phone, now);
        Shop.Token refresh = new Shop.Token();
        refresh.value = shop.randomToken("rt_", 40);
        refresh.phone = user.phone;
        refresh.expiresAt = now + (long) (Json.num(shop.seed, 30, "refreshTokenDays") * Shop.DAY);
        auth.pair = refresh.value;
        shop.refreshTokens.put(refresh.value, refresh);
        return Json.obj("authToken", auth.value, "refreshToken", refresh.value);
    }

    private Shop.Token authToken(String phone, long now) {
        Shop.Token auth = new Shop.Token();
        auth.value = shop.randomToken("at_", 40);
        auth.phone = phone;
        auth.expiresAt = now + shop.authTokenMillis;
        shop.authTokens.put(auth.value, auth);
        return auth;
    }

    /** A new auth token for a live refresh token (earlier ones run until they expire). */
    private Object refreshToken(ShopServer.Req r) {
        String value = r.header("Custom-Refresh-Token");
        Shop.Token refresh = value == null ? null : shop.refreshTokens.get(value.trim());
        if (refresh == null || refresh.expiresAt < System.currentTimeMillis()) {
            throw error(401, 401, "session_expired", "The refresh token is unknown or expired; sign in again.");
        }
        Shop.Token auth = authToken(refresh.phone, System.currentTimeMillis());
        auth.pair = refresh.value;
        return Json.obj("authToken", auth.value);
    }

    private Object signOut(ShopServer.Req r) {
        String value = r.header("Authorization");
        if (value != null && value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7);
        }
        Shop.Token auth = shop.authTokens.remove(value.trim());
        if (auth != null && auth.pair != null) {
            shop.refreshTokens.remove(auth.pair);
            shop.authTokens.values().removeIf(t -> auth.pair.equals(t.pair));
        }
        return new JsonObject();
    }
}

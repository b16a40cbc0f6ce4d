package server;

import com.google.gson.JsonObject;

/**
 * Test fixtures in the user part's store that no app call makes: money arrives only by paid
 * top-ups and refunds, messages and write-offs come from the school side.
 */
public class UserFixture {

    /** Sets the balance of the user signed in with TOKEN. */
    public static void balance(String token, String amount) {
        JsonObject u = UserApi.byToken(token);
        synchronized (UserApi.class) {
            u.addProperty("balance", amount);
        }
    }

    /** The balance of the user signed in with TOKEN. */
    public static String balance(String token) {
        return Json.str(UserApi.byToken(token), "balance");
    }

    /** A new unread message to the user signed in with TOKEN; answers its s_id. */
    public static String push(String token, String type, String title, String content, String params) {
        return Json.str(UserApi.push(UserApi.byToken(token), type, title, content, params), "s_id");
    }

    /** Writes off a lesson of course order ORDER_ID of the user signed in with TOKEN. */
    public static void writeOff(String token, String orderId, String type) {
        UserApi.writeOff(UserApi.byToken(token), orderId, type);
    }
}

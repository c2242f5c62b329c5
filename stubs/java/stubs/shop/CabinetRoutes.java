/*
 * Stand-in for the shop backend's customer cabinet (/cabinet/...), which
 * com.melranor.cabinet_api.CabinetApi calls: the sign-up form, register, log in, profile, the
 * user's orders and log out. Accounts, tokens and orders live in the server's shared stores.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The cabinet's routes (see ShopServer). Every answer is {"status", "data", "error"}: status OK with
 * data; ERROR or NEED_AUTH with an error message, sent as HTTP 401 for a refused login or token.
 * A refused registration is HTTP 200 with status ERROR, since its data holds the per-field errors.
 */
class CabinetRoutes {
    static void register(ShopServer server) {
        Map<String, JsonObject> accounts = server.store("accounts");
        Map<String, String> tokens = server.store("tokens");
        JsonArray fields = server.data.getAsJsonArray("signup_fields");

        server.route("GET", "/cabinet/fields", r -> {
            JsonObject data = new JsonObject();
            data.add("fields", fields);
            return ok(data);
        });

        server.route("POST", "/cabinet/register", r -> {
            JsonObject sent = r.body(JsonObject.class);
            JsonArray errors = new JsonArray();
            List<String> messages = new ArrayList<>();
            for (JsonElement e : fields) {
                JsonObject f = e.getAsJsonObject();
                String id = f.get("id").getAsString();
                if (f.get("required").getAsBoolean() && value(sent, id).isEmpty()) {
                    errors.add(fieldError(id, "Please fill in this field"));
                    messages.add("Please fill in \"" + f.get("title").getAsString() + "\"");
                }
            }
            String email = value(sent, "email").toLowerCase(Locale.ROOT);
            synchronized (accounts) {
                if (accounts.containsKey(email)) {
                    errors.add(fieldError("email", "This e-mail is already registered"));
                    messages.add("This e-mail is already registered");
                }
                if (errors.size() > 0) {
                    String message = String.join("\n", messages);
                    JsonObject data = new JsonObject();
                    data.addProperty("error", message);
                    data.add("errors", errors);
                    JsonObject body = answer("ERROR", message);
                    body.add("data", data);
                    return body;
                }
                JsonObject account = new JsonObject();
                account.addProperty("email", email);
                account.addProperty("password", value(sent, "password"));
                account.addProperty("name", value(sent, "name"));
                account.addProperty("phone", value(sent, "phone"));
                account.addProperty("bonus", 0);
                accounts.put(email, account);
            }
            return ok(token(tokens, email));
        });

        server.route("POST", "/cabinet/login", r -> {
            JsonObject sent = r.body(JsonObject.class);
            String email = value(sent, "login").toLowerCase(Locale.ROOT);
            JsonObject account = accounts.get(email);
            if (account == null || !account.get("password").getAsString().equals(value(sent, "password"))) {
                return ShopServer.Reply.json(401, answer("ERROR", "Wrong e-mail or password"));
            }
            return ok(token(tokens, email));
        });

        server.route("GET", "/cabinet/profile", r -> {
            JsonObject account = signedIn(server, r);
            if (account == null) {
                return needAuth();
            }
            JsonObject data = new JsonObject();
            data.add("name", account.get("name"));
            data.add("email", account.get("email"));
            data.add("phone", account.get("phone"));
            JsonObject bonus = new JsonObject();
            bonus.add("amount", account.get("bonus"));
            data.add("bonus", bonus);
            return ok(data);
        });

        // The orders placed through the new API while signed in to this account, newest first.
        server.route("GET", "/cabinet/orders", r -> {
            JsonObject account = signedIn(server, r);
            if (account == null) {
                return needAuth();
            }
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : server.<JsonObject>store("orders").values()) {
                if (order.has("account") && order.get("account").getAsString().equals(account.get("email").getAsString())) {
                    orders.add(order);
                }
            }
            orders.sort(Comparator.comparingInt((JsonObject order) -> order.get("id").getAsInt()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject order : orders) {
                items.add(orderJson(order));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return ok(data);
        });

        server.route("DELETE", "/cabinet/logout", r -> {
            String token = r.headers.get("authorization");
            if (token != null) {
                tokens.remove(token);
            }
            return ok(new JsonObject());
        });
    }

    private static JsonObject orderJson(JsonObject order) {
        JsonObject json = new JsonObject();
        json.add("number", order.get("id"));
        json.add("status", order.get("status"));
        String delivery = order.get("delivery").getAsString();
        if (order.has("shopPoint")) {
            delivery += ", " + order.get("shopPoint").getAsString();
        }
        json.addProperty("delivery", delivery);
        json.add("total", order.get("total"));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("title", item.get("title"));
            row.add("price", item.get("price"));
            row.add("image", item.get("image"));
            row.add("count", item.get("count"));
            items.add(row);
        }
        json.add("items", items);
        return json;
    }

    /** The account of the request's Authorization token, or null for a missing or unknown token. */
    private static JsonObject signedIn(ShopServer server, ShopServer.Request r) {
        String token = r.headers.get("authorization");
        String email = token == null ? null : server.<String>store("tokens").get(token);
        return email == null ? null : server.<JsonObject>store("accounts").get(email);
    }

    private static JsonObject token(Map<String, String> tokens, String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        return data;
    }

    private static JsonObject fieldError(String fieldId, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("fieldId", fieldId);
        error.addProperty("errorMessage", message);
        return error;
    }

    private static String value(JsonObject sent, String key) {
        JsonElement value = sent.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject body = answer("OK", null);
        body.add("data", data);
        return body;
    }

    private static ShopServer.Reply needAuth() {
        return ShopServer.Reply.json(401, answer("NEED_AUTH", "Please sign in again"));
    }

    private static JsonObject answer(String status, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("error", error);
        return body;
    }
}

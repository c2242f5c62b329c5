/*
 * Stand-in for the shop backend's new API (/api/...), which com.melranor.new_api.Api calls: banners,
 * items by ids, search, related items, regions, delivery methods, new orders, feedback forms and
 * photo albums, all answered from stubs/shop-data.json and the server's stored state.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The new API's routes (see ShopServer). */
class NewApiRoutes {
    static void register(ShopServer server) {
        JsonObject data = server.data;

        server.route("GET", "/api/banners", r -> {
            JsonObject result = new JsonObject();
            result.add("banners", data.getAsJsonArray("banners"));
            JsonObject body = new JsonObject();
            body.add("result", result);
            return body;
        });

        server.route("POST", "/api/items/by-ids", r -> {
            String region = r.query.get("region");
            JsonArray found = new JsonArray();
            for (JsonElement id : r.body(JsonObject.class).getAsJsonArray("ids")) {
                JsonObject item = findItem(data, id.getAsString());
                if (item != null && inRegion(item, region)) {
                    found.add(itemJson(data, item, true));
                }
            }
            return items(found);
        });

        server.route("GET", "/api/search", r -> {
            String region = r.query.get("region");
            List<String> query = words(r.query.getOrDefault("query", ""));
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!query.isEmpty() && words(item.get("title").getAsString()).containsAll(query) && inRegion(item, region)) {
                    found.add(itemJson(data, item, true));
                }
            }
            return items(found);
        });

        server.route("GET", "/api/items/([^/]+)/related", r -> {
            JsonObject item = findItem(data, r.group(1));
            if (item == null) {
                return ShopServer.Reply.json(404, ShopServer.error("no item " + r.group(1)));
            }
            String region = r.query.get("region");
            JsonArray found = new JsonArray();
            for (JsonElement id : item.getAsJsonArray("related")) {
                JsonObject related = findItem(data, id.getAsString());
                if (related != null && inRegion(related, region)) {
                    found.add(itemJson(data, related, true));
                }
            }
            return items(found);
        });

        server.route("GET", "/api/regions", r -> {
            JsonArray regions = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("regions")) {
                regions.add(regionJson(e.getAsJsonObject()));
            }
            JsonObject body = new JsonObject();
            body.add("regionsList", regions);
            return body;
        });

        server.route("GET", "/api/regions/nearest", r -> {
            double lat = Double.parseDouble(r.query.get("lat"));
            double lon = Double.parseDouble(r.query.get("lon"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("regions")) {
                JsonObject region = e.getAsJsonObject();
                double distance = distanceKm(lat, lon, region.get("lat").getAsDouble(), region.get("lon").getAsDouble());
                if (distance < best) {
                    best = distance;
                    nearest = region;
                }
            }
            return regionJson(nearest);
        });

        server.route("GET", "/api/regions/([^/]+)/delivery", r -> {
            String region = r.group(1);
            if (findById(data.getAsJsonArray("regions"), region) == null) {
                return ShopServer.Reply.json(404, ShopServer.error("no region " + region));
            }
            JsonArray methods = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("delivery_methods")) {
                JsonObject method = methodJson(e.getAsJsonObject(), region);
                if (method != null) {
                    methods.add(method);
                }
            }
            JsonObject body = new JsonObject();
            body.add("methods", methods);
            body.add("fields", data.getAsJsonArray("order_fields"));
            return body;
        });

        server.route("POST", "/api/orders", r -> newOrder(server, r));

        server.route("GET", "/api/forms/([^/]+)", r -> {
            JsonObject form = data.getAsJsonObject("forms").getAsJsonObject(r.group(1));
            return form == null ? ShopServer.Reply.json(404, ShopServer.error("no form " + r.group(1))) : form;
        });

        server.route("POST", "/api/forms/([^/]+)", r -> {
            JsonObject form = data.getAsJsonObject("forms").getAsJsonObject(r.group(1));
            if (form == null) {
                return ShopServer.Reply.json(404, ShopServer.error("no form " + r.group(1)));
            }
            JsonObject posted = r.body(JsonObject.class);
            JsonObject answer = new JsonObject();
            for (JsonElement e : form.getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject();
                JsonElement value = posted.get(field.get("id").getAsString());
                if (isBlank(value)) {
                    if (field.get("required").getAsBoolean()) {
                        return ShopServer.error("Please fill in \"" + field.get("title").getAsString() + "\"");
                    }
                } else {
                    answer.add(field.get("id").getAsString(), value);
                }
            }
            server.store("answers").put(r.group(1), answer);
            return new JsonObject();
        });

        server.route("GET", "/api/albums", r -> {
            JsonArray albums = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject();
                JsonObject json = new JsonObject();
                json.add("title", album.get("title"));
                json.add("cover", album.get("cover"));
                json.addProperty("count", album.getAsJsonArray("photos").size());
                albums.add(json);
            }
            JsonObject body = new JsonObject();
            body.add("albums", albums);
            return body;
        });
    }

    /**
     * Checks the order against the data (items, region's delivery method, payment, pickup point,
     * required fields, bonuses), then stores it under a new id in "orders" and answers the id, a
     * message and the order's fields; a refusal is HTTP 400 {"error"}.
     */
    private static Object newOrder(ShopServer server, ShopServer.Request r) {
        JsonObject data = server.data;
        JsonObject order = r.body(JsonObject.class);
        String region = string(order, "regionId");
        JsonObject method = null;
        for (JsonElement e : data.getAsJsonArray("delivery_methods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(string(order, "deliveryMethodId"))) {
                method = methodJson(e.getAsJsonObject(), region);
            }
        }
        if (method == null) {
            return refuse("This delivery method is not available in the region");
        }
        JsonObject payment = findById(method.getAsJsonArray("payments"), string(order, "paymentTypeId"));
        if (payment == null) {
            return refuse("Choose a payment type");
        }
        JsonObject point = null;
        if ("pickup".equals(method.get("type").getAsString())) {
            point = findById(method.getAsJsonArray("points"), string(order, "shopPointId"));
            if (point == null) {
                return refuse("Choose a pickup point");
            }
        }

        JsonObject sent = order.has("fields") ? order.getAsJsonObject("fields") : new JsonObject();
        List<JsonElement> formFields = new ArrayList<>();
        data.getAsJsonArray("order_fields").forEach(formFields::add);
        method.getAsJsonArray("fields").forEach(formFields::add);
        Map<String, String> shown = new LinkedHashMap<>();
        JsonObject fields = new JsonObject();
        List<String> missing = new ArrayList<>();
        for (JsonElement e : formFields) {
            JsonObject field = e.getAsJsonObject();
            String id = field.get("id").getAsString();
            JsonElement value = sent.get(id);
            if (isBlank(value)) {
                if (field.get("required").getAsBoolean()) {
                    missing.add(field.get("title").getAsString());
                }
            } else {
                fields.add(id, value);
                shown.put(field.get("title").getAsString(), value.getAsString());
            }
        }
        if (!missing.isEmpty()) {
            return refuse("Please fill in: " + String.join(", ", missing));
        }

        JsonArray items = new JsonArray();
        double sum = 0;
        JsonArray sentItems = order.has("items") ? order.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : sentItems) {
            JsonObject sentItem = e.getAsJsonObject();
            JsonObject item = findItem(data, string(sentItem, "id"));
            int count = sentItem.get("count").getAsInt();
            if (item == null || !inRegion(item, region) || count <= 0) {
                return refuse("Item " + string(sentItem, "id") + " can't be ordered");
            }
            JsonObject stored = new JsonObject();
            stored.add("id", item.get("id"));
            stored.add("title", item.get("title"));
            stored.add("price", item.get("price"));
            stored.addProperty("count", count);
            stored.add("image", item.get("image"));
            items.add(stored);
            sum += item.get("price").getAsDouble() * count;
        }
        if (items.size() == 0) {
            return refuse("The order has no items");
        }

        String token = r.headers.get("authorization");
        String email = token == null ? null : server.<String>store("tokens").get(token);
        JsonObject account = email == null ? null : server.<JsonObject>store("accounts").get(email);
        int bonuses = order.has("bonuses") ? order.get("bonuses").getAsInt() : 0;
        if (bonuses < 0 || bonuses > 0 && (account == null || bonuses > bonus(account) || bonuses > sum)) {
            return refuse("Not enough bonuses");
        }
        double total = sum - bonuses;

        DecimalFormat money = new DecimalFormat("0.##");
        shown.put("Delivery", method.get("title").getAsString());
        if (point != null) {
            shown.put("Pickup point", point.get("address").getAsString());
        }
        shown.put("Payment", payment.get("title").getAsString());
        if (bonuses > 0) {
            shown.put("Bonuses", String.valueOf(bonuses));
        }
        shown.put("Total", money.format(total));

        Map<String, JsonObject> orders = server.store("orders");
        String id;
        synchronized (orders) {
            if (account != null && bonuses > 0) {
                account.addProperty("bonus", bonus(account) - bonuses);
            }
            id = String.valueOf(orders.size() + 1);
            JsonObject stored = new JsonObject();
            stored.addProperty("id", id);
            stored.add("items", items);
            stored.add("fields", fields);
            stored.addProperty("total", total);
            stored.addProperty("bonuses", bonuses);
            stored.addProperty("status", order.has("status") ? order.get("status").getAsString() : "new");
            stored.addProperty("region", region);
            stored.add("delivery", method.get("title"));
            stored.add("deliveryMethodId", method.get("id"));
            stored.add("payment", payment.get("title"));
            stored.add("paymentTypeId", payment.get("id"));
            if (point != null) {
                stored.add("shopPoint", point.get("address"));
            }
            if (email != null) {
                stored.addProperty("account", email);
            }
            orders.put(id, stored);
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id);
        answer.addProperty("messageToUser", "Thank you! Your order No. " + id + " for " + money.format(total)
                + " is accepted. We will contact you to confirm it.");
        answer.add("fields", server.gson.toJsonTree(shown));
        return answer;
    }

    private static ShopServer.Reply refuse(String message) {
        return ShopServer.Reply.json(400, ShopServer.error(message));
    }

    private static double bonus(JsonObject account) {
        return account.has("bonus") ? account.get("bonus").getAsDouble() : 0;
    }

    /** A delivery method as the region sees it (its points there), or null where it isn't offered. */
    private static JsonObject methodJson(JsonObject method, String region) {
        if (!contains(method.getAsJsonArray("regions"), region)) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.add("id", method.get("id"));
        json.add("title", method.get("title"));
        json.add("type", method.get("type"));
        json.add("fields", method.getAsJsonArray("fields"));
        json.add("payments", method.getAsJsonArray("payments"));
        JsonArray points = new JsonArray();
        if (method.has("points")) {
            for (JsonElement e : method.getAsJsonArray("points")) {
                JsonObject point = e.getAsJsonObject();
                if (point.get("region").getAsString().equals(region)) {
                    JsonObject p = new JsonObject();
                    p.add("id", point.get("id"));
                    p.add("address", point.get("address"));
                    points.add(p);
                }
            }
        }
        if ("pickup".equals(method.get("type").getAsString()) && points.size() == 0) {
            return null;
        }
        json.add("points", points);
        return json;
    }

    /** An item as the new API sends it; the values of its modifications carry items without modifications. */
    private static JsonObject itemJson(JsonObject data, JsonObject item, boolean withModifications) {
        String id = item.get("id").getAsString();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("title", item.get("title"));
        json.add("price", item.get("price"));
        if (item.has("old_price")) {
            json.add("oldPrice", item.get("old_price"));
        }
        json.addProperty("url", "http://127.0.0.1:" + ShopServer.PORT + "/items/" + id);
        JsonObject icon = new JsonObject();
        icon.add("defaultIcon", item.get("image"));
        json.add("icon", icon);
        if (withModifications) {
            JsonArray modifications = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("modifications")) {
                JsonObject modification = e.getAsJsonObject();
                if (findByKey(modification.getAsJsonArray("values"), "item", id) == null) {
                    continue;
                }
                JsonArray values = new JsonArray();
                for (JsonElement v : modification.getAsJsonArray("values")) {
                    String valueItem = v.getAsJsonObject().get("item").getAsString();
                    JsonObject value = new JsonObject();
                    value.add("value", v.getAsJsonObject().get("value"));
                    value.addProperty("enabled", !valueItem.equals(id));
                    value.add("item", itemJson(data, findItem(data, valueItem), false));
                    values.add(value);
                }
                JsonObject m = new JsonObject();
                m.add("title", modification.get("title"));
                m.add("style", modification.get("style"));
                m.add("values", values);
                modifications.add(m);
            }
            json.add("modifications", modifications);
        }
        return json;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private static JsonObject regionJson(JsonObject region) {
        JsonObject json = new JsonObject();
        json.add("id", region.get("id"));
        json.add("title", region.get("title"));
        return json;
    }

    /** An item of the catalogue ("items") or one offered only as a modification ("variants"). */
    private static JsonObject findItem(JsonObject data, String id) {
        JsonObject item = findById(data.getAsJsonArray("items"), id);
        return item != null ? item : findById(data.getAsJsonArray("variants"), id);
    }

    private static boolean inRegion(JsonObject item, String region) {
        return region == null || contains(item.getAsJsonArray("regions"), region);
    }

    private static JsonObject findById(JsonArray array, String id) {
        return findByKey(array, "id", id);
    }

    private static JsonObject findByKey(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static boolean isBlank(JsonElement value) {
        return value == null || value.isJsonNull() || value.isJsonPrimitive() && value.getAsString().trim().isEmpty();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

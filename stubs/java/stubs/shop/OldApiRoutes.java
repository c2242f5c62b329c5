/*
 * Stand-in for the shop backend's old API (/old/...), which com.melranor.client.api.ShopApiInterface
 * calls: the items of a category for a region and the shop's info, answered from
 * stubs/shop-data.json.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The old API's routes (see ShopServer). */
class OldApiRoutes {
    static void register(ShopServer server) {
        JsonObject data = server.data;

        // Items of ?category= sold in ?region= (every region's when it is absent), in catalogue order.
        server.route("GET", "/old/items", r -> {
            String category = r.query.get("category");
            if (!hasId(data.getAsJsonArray("categories"), category)) {
                return ShopServer.Reply.json(404, ShopServer.error("no category " + category));
            }
            String region = r.query.get("region");
            JsonObject shop = data.getAsJsonObject("shop");
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("category").getAsString().equals(category)
                        || region != null && !contains(item.getAsJsonArray("regions"), region)) {
                    continue;
                }
                String id = item.get("id").getAsString();
                JsonObject json = new JsonObject();
                json.addProperty("id", id);
                json.add("name", item.get("title"));
                json.add("img", item.get("image"));
                json.add("cost", item.get("price"));
                if (item.has("old_price")) {
                    json.add("old_cost", item.get("old_price"));
                }
                json.add("currency", shop.get("currency"));
                json.addProperty("url", "http://127.0.0.1:" + ShopServer.PORT + "/items/" + id);
                json.addProperty("sorting", items.size());
                json.addProperty("filtering", category);
                items.add(json);
            }
            return items;
        });

        server.route("GET", "/old/shop", r -> {
            JsonObject shop = data.getAsJsonObject("shop");
            JsonObject json = new JsonObject();
            json.add("min_order_cost", shop.get("min_order_cost"));
            return json;
        });
    }

    private static boolean hasId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}

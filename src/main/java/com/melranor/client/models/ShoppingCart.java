package com.melranor.client.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart: items by id in the order they were added. Every change is written to the app's own
 * preferences.
 */
public class ShoppingCart {
    private static final String PREFERENCES = "shopping_cart";
    private static final String KEY_ITEMS = "items";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private final Map<String, CartItem> items = new LinkedHashMap<>();

    public ShoppingCart(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key reads as an empty list. Entries are keyed by shopItem.id; with duplicate
        // ids the later one wins but keeps the first one's place.
        List<CartItem> saved = gson.fromJson(preferences.getString(KEY_ITEMS, "[]"),
                new TypeToken<List<CartItem>>() {}.getType());
        for (CartItem item : saved) {
            items.put(item.shopItem.id, item);
        }
    }

    public List<CartItem> getItemList() {
        return new ArrayList<>(items.values());
    }

    /**
     * A live read-only view that follows later changes; the CartItem objects inside can still be
     * changed in place.
     */
    public Map<String, CartItem> getItems() {
        return Collections.unmodifiableMap(items);
    }

    public Optional<CartItem> getItem(String id) {
        return Optional.ofNullable(items.get(id));
    }

    /**
     * Adds delta units of the item (a negative delta takes units away); an entry left with no
     * units is dropped.
     */
    public void addItem(ShopItem shopItem, int delta) {
        // Example: count 2 with delta -3 gives -1, so the entry goes. A delta of 0 for an absent
        // item adds it and removes it again, yet still saves.
        CartItem item = items.get(shopItem.id);
        if (item == null) {
            item = new CartItem(shopItem, 0);
            items.put(shopItem.id, item);
        }
        item.count += delta;
        if (item.count <= 0) {
            items.remove(shopItem.id);
        }
        notifyListeners();
    }

    public void delete(ShopItem shopItem) {
        items.remove(shopItem.id);
        notifyListeners();
    }

    public void clear() {
        items.clear();
        notifyListeners();
    }

    public int getItemsCount() {
        int count = 0;
        for (CartItem item : items.values()) {
            count += item.count;
        }
        return count;
    }

    public float getItemsCost() {
        float cost = 0;
        for (CartItem item : items.values()) {
            // Sums count × cost per entry in float, e.g. 2 × 1.5 + 1 × 4.0 = 7.0.
            cost += item.count * item.shopItem.cost;
        }
        return cost;
    }

    /**
     * Saves the cart; callers that change a CartItem in place call it.
     */
    public void notifyListeners() {
        // Writes the whole list each time; apply() saves to disk later.
        preferences.edit().putString(KEY_ITEMS, gson.toJson(getItemList())).apply();
    }
}

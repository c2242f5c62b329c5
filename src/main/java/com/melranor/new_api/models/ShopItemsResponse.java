/*
 * Body of the items-by-ids, search and related-items calls.
 */
package com.melranor.new_api.models;

import java.util.List;

public class ShopItemsResponse {
    public List<ShopItemModel> items;
}

/*
 * Contract the cart presenter uses to drive the cart screen. It covers list contents, totals,
 * delete confirmation, single-row updates and the minimum-order notice.
 */
package com.melranor.reference.view;

import com.annimon.stream.function.Consumer;
import com.melranor.client.models.CartItem;
import com.melranor.client.models.ShopItem;

import java.util.List;

public interface ICartView {
    void showEmptyCart();

    void showProducts(List<CartItem> items);

    void showInfo(float totalCost, int totalQuantity);

    /**
     * Implementations report the user's choice back through answer.
     */
    void askForDelete(ShopItem item, Consumer<Boolean> answer);

    /**
     * A count of 0 removes the item's row.
     */
    void updateItem(CartItem item);

    void showMinOrderCost(boolean show, double minimal, double required);
}

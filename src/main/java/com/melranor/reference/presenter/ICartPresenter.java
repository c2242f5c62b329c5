/*
 * Declares the cart presenter: onUiCreated hands it an ICartView, and the other callbacks report
 * add, remove, set-amount and delete actions and a successful order.
 */
package com.melranor.reference.presenter;

import android.support.v4.app.FragmentActivity;

import com.melranor.client.models.ShopItem;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.reference.view.ICartView;

public interface ICartPresenter {
    void onUiCreated(ICartView cartView);

    void onAddToCart(ShopItem item);

    void onRemoveFromCart(ShopItem item);

    void onSetAmount(ShopItem item, int amount);

    void onDeleteFromCart(ShopItem shopItem);

    void onSuccessOrderCallback(FragmentActivity activity, SuccessOrderData orderData);
}

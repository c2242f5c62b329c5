/*
 * Exposes a ShoppingCart through ICartModel, mostly by delegating to it. Quantity and item edits
 * change cart entries in place and then call notifyListeners so observers refresh. Minimum-order
 * figures come from the shop info emitted by ShopCache.
 */
package com.melranor.reference.models

import com.melranor.client.api.ShopCache
import com.melranor.client.models.CartItem
import com.melranor.client.models.ShopItem
import com.melranor.client.models.ShoppingCart

import rx.Observable

class CartModelImpl(private val cart: ShoppingCart,
                    private val shopCache: ShopCache) : ICartModel {
    override val currentItems: List<CartItem> get() {
        return cart.itemList
    }

    override fun addItem(shopItem: ShopItem) {
        cart.addItem(shopItem, 1)
    }

    override fun removeItem(shopItem: ShopItem) {
        // Removal reuses addItem with a count of -1, so it lowers the quantity by one instead of
        // deleting the entry.
        cart.addItem(shopItem, -1)
    }

    override fun updateItems(items: List<ShopItem>) {
        // Optional.get throws NoSuchElementException if any given item's id is not in the cart.
        // Listeners are notified once, after all replacements.
        items.forEach({ i -> cart.getItem(i.id).get().shopItem = i })
        cart.notifyListeners()
    }

    override fun setQuantity(item: ShopItem, quantity: Int) {
        val cartItem = cart.getItem(item.id)
        // An id not in the cart is ignored and no notification is sent.
        if (cartItem.isPresent) {
            cartItem.get().count = quantity
            cart.notifyListeners()
        }
    }

    override fun numberOfProducts(): Int {
        // Counts entries in the cart's items collection, separate from itemsCount used by
        // totalQuantity.
        return cart.items.size
    }

    override fun quantity(id: String): Int {
        return cart.getItem(id)
                .map { c -> c.count }
                .orElse(0)
    }

    override fun totalQuantity(): Int {
        return cart.itemsCount
    }

    override fun totalCost(): Float {
        return cart.itemsCost
    }

    override fun getItem(id: String): CartItem {
        // An id not in the cart yields null.
        return cart.getItem(id).orElse(null)
    }

    override fun deleteFromCart(shopItem: ShopItem) {
        cart.delete(shopItem)
    }

    override val minimalPrice: Observable<Double>
        get() = shopCache.getShopInfo().map { shopInfo -> shopInfo.minOrderCost ?: 0.0 }

    override val requiredPrice: Observable<Double>
        get() = shopCache.getShopInfo().map { shopInfo -> shopInfo.minOrderCost?.let { it - totalCost() } ?: 0.0 }
}

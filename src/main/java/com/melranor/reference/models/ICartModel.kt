/*
 * Declares the cart contract: items and quantities by id, count and cost totals, per-ShopItem
 * changes, and minimal and required prices as RxJava Observables of Double.
 */
package com.melranor.reference.models

import com.melranor.client.models.CartItem
import com.melranor.client.models.ShopItem

import rx.Observable

interface ICartModel {
    val currentItems: List<CartItem>

    fun addItem(shopItem: ShopItem)

    fun removeItem(shopItem: ShopItem)

    fun updateItems(items: List<ShopItem>)

    fun setQuantity(item: ShopItem, quantity: Int)

    fun numberOfProducts(): Int

    fun quantity(id: String): Int

    fun totalQuantity(): Int

    fun totalCost(): Float

    fun getItem(id: String): CartItem

    fun deleteFromCart(shopItem: ShopItem)

    val minimalPrice: Observable<Double>

    val requiredPrice: Observable<Double>
}

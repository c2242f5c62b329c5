/*
 * Presenter that connects a cart model, a cart view and the remote shop API. On UI creation it
 * shows the stored cart, then asks the server for the same item ids. It deletes cart entries the
 * server did not return and rebuilds the rest from server titles, prices and urls, while keeping
 * the local icon, sorting and filtering. Add, remove and set-amount go through the model first,
 * then refresh one row, the totals and the minimum-order notice. Any path that reaches a deletion
 * needs onUiCreated to have run, since the view is dereferenced with !!.
 */
package com.melranor.reference.presenter

import android.support.v4.app.FragmentActivity
import com.annimon.stream.function.Consumer
import com.melranor.client.models.CartItem
import com.melranor.client.models.Price
import com.melranor.client.models.ShopItem
import com.melranor.client.models.SuccessOrderData
import com.melranor.new_api.Api
import com.melranor.new_api.methodParameters.GetItemsByIdsParam
import com.melranor.new_api.methodParameters.RegionModelParam
import com.melranor.new_api.models.ShopItemsResponse
import com.melranor.reference.R
import com.melranor.reference.ReferenceApplication
import com.melranor.reference.fragments.order.OrderSuccessFragment
import com.melranor.reference.models.ICartModel
import com.melranor.reference.utils.ShopDataStorage
import com.melranor.reference.utils.statistics_new.Events
import com.melranor.reference.view.ICartView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2

class CartPresenterImp(
    private val model: ICartModel,
    private val api: Api,
    private val shopStorage: ShopDataStorage
) : ICartPresenter {

    /**
     * Null until onUiCreated. The server callback and showRequiredPrice tolerate null, but
     * updateInfo and onDeleteFromCart assume it is set.
     */
    private var cartView: ICartView? = null

    override fun onUiCreated(cartView: ICartView) {
        this.cartView = cartView
        updateAllItemsInView()
        val ids = model.currentItems.map { it.shopItem.id }
        // A failed request resumes as an empty stream, so the callback never runs and the cart
        // stays as first shown. Results are delivered on the main thread because they touch the
        // view.
        api.getItemsByIds(GetItemsByIdsParam(ids), RegionModelParam(shopStorage.currentRegion.get()))
            .onErrorResumeNext { Observable.empty<ShopItemsResponse>() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<ShopItemsResponse> {
                override fun call(items: ShopItemsResponse) {
                    // Drop cart items the server no longer returns, then refresh the rest with server data
                    val cartIds = ArrayList<String>()
                    for (item in model.currentItems) {
                        cartIds.add(item.shopItem.id)
                    }
                    val itemIds = ArrayList<String>()
                    for (serverItem in items.items) {
                        itemIds.add(serverItem.id)
                    }
                    // Holds ids present in the cart but absent from the response. For example,
                    // cart {a, b, c} and server {a, c} give {b}, which is deleted.
                    val removed = cartIds.subtract(itemIds)
                    for (id in removed) {
                        model.deleteFromCart(model.getItem(id).shopItem)
                    }
                    // Sorting both lists by id lines up equal ids so zip can pair each cart item
                    // with its server counterpart. zip stops at the shorter list.
                    val sortedItems = model.currentItems.sortedBy { it.shopItem.id }
                    val sortedServerItems = items.items.sortedBy { it.id }
                    val combinedItems = sortedItems.zip(sortedServerItems)

                    val updatedItems = combinedItems.map {
                        val cartItem = it.first
                        val serverItem = it.second
                        // The price carries the old price only when the server supplies one. The
                        // icon, sorting and filtering come from the cart copy.
                        ShopItem(
                            serverItem.id,
                            serverItem.title,
                            cartItem.shopItem.icon.orElse(null),
                            serverItem.oldPrice.map { oldPrice -> Price(serverItem.price, oldPrice) }.orElse(Price(serverItem.price)),
                            serverItem.url,
                            cartItem.shopItem.sorting,
                            cartItem.shopItem.filtering
                        )
                    }
                    model.updateItems(updatedItems)
                    updateAllItemsInView()
                }
            })
    }

    override fun onAddToCart(item: ShopItem) {
        model.addItem(item)
        updateInfo(item)
    }

    override fun onRemoveFromCart(item: ShopItem) {
        // At quantity 1, one more removal would empty the row, so it goes through the confirmed
        // delete path instead of decrementing.
        if (model.quantity(item.id) == 1) {
            onDeleteFromCart(item)
        } else {
            model.removeItem(item)
            updateInfo(item)
        }
    }

    override fun onSetAmount(item: ShopItem, amount: Int) {
        // Zero or a negative amount is treated as a delete request and needs the view's
        // confirmation.
        if (amount <= 0) {
            onDeleteFromCart(item)
        } else {
            model.setQuantity(item, amount)
            updateInfo(item)
        }
    }

    private fun updateAllItemsInView() {
        // Emptiness is judged by total quantity, not by the number of rows.
        if (model.totalQuantity() == 0) {
            cartView?.showEmptyCart()
        } else {
            cartView?.showProducts(model.currentItems)
            cartView?.showInfo(model.totalCost(), model.totalQuantity())
        }
        showRequiredPrice()
    }

    override fun onDeleteFromCart(shopItem: ShopItem) {
        // The view answers asynchronously through the consumer. On true, the item is deleted. On
        // false, the row is redrawn from the model's current item so the view drops any pending
        // change.
        cartView!!.askForDelete(shopItem, object : Consumer<Boolean> {
            override fun accept(answer: Boolean?) {
                if (answer!!) {
                    model.deleteFromCart(shopItem)
                    if (model.totalQuantity() == 0) {
                        cartView!!.showEmptyCart()
                    } else {
                        // The deleted row is refreshed with quantity 0 instead of reloading the
                        // whole list.
                        cartView!!.updateItem(CartItem(shopItem, 0))
                        cartView!!.showInfo(model.totalCost(), model.totalQuantity())
                    }
                    showRequiredPrice()
                } else {
                    val cartItem = model.getItem(shopItem.id)
                    cartView!!.updateItem(cartItem)
                }
            }
        })
    }


    /**
     * Logs the order with the current items, notifies the application, then replaces the
     * placeholder with the success screen on the back stack.
     */
    override fun onSuccessOrderCallback(activity: FragmentActivity, orderData: SuccessOrderData) {
        val currentItems = model.currentItems
        Events.get(activity).order().onMakeOrder(orderData, *currentItems.toTypedArray())
        ReferenceApplication.getInstance().onSuccessOrder(orderData)
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.abc_fade_in,
                R.anim.abc_fade_out,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .replace(
                R.id.fragment_placeholder,
                OrderSuccessFragment.getInstance(orderData)
            )
            .addToBackStack("")
            .commit()
    }


    private fun updateInfo(item: ShopItem) {
        cartView!!.updateItem(model.getItem(item.id))
        cartView!!.showInfo(model.totalCost(), model.totalQuantity())
        showRequiredPrice()
    }


    private fun showRequiredPrice() {

        // Pairs each requiredPrice value with the latest minimalPrice value. Nothing reaches the
        // view until minimalPrice has emitted at least once.
        model.requiredPrice.withLatestFrom(model.minimalPrice,
            object : Func2<Double, Double, Unit?> {
                override fun call(required: Double, minimal: Double): Unit? {
                    // Returns without drawing when no view is attached.
                    val view = cartView ?: return null

                    // The first argument is true only for a positive remainder. For example,
                    // required 150.0 shows the notice and 0.0 hides it.
                    view.showMinOrderCost(required > 0, minimal, required)
                    return Unit
                }
            }
        ).subscribe()
    }
}

/*
 * Binds the cart screen's widgets to a CartViewImpl. bind finds each required view by id in
 * source, casts it to the field's type and stores it, and attaches a debounced click handler that
 * calls goToCart on the purchase button. unbind clears every field that bind set.
 */
package com.melranor.reference.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class CartViewImpl$$ViewBinder<T extends CartViewImpl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cart_total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.fragment_cart_total_cost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.fragment_cart_view_items, "field 'items'");
    target.items = finder.castView(view, R.id.fragment_cart_view_items, "field 'items'");
    view = finder.findRequiredView(source, R.id.hintText, "field 'hint'");
    target.hint = finder.castView(view, R.id.hintText, "field 'hint'");
    // One lookup serves both the cartPurchaseBtn field and the click listener, so the error
    // description names both uses.
    view = finder.findRequiredView(source, R.id.fragment_cart_purchase, "field 'cartPurchaseBtn' and method 'goToCart'");
    target.cartPurchaseBtn = finder.castView(view, R.id.fragment_cart_purchase, "field 'cartPurchaseBtn'");
    // The debouncing listener ignores clicks that come right after an accepted one, so a fast
    // double tap reaches goToCart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToCart(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_cart_count, "field 'count'");
    target.count = finder.castView(view, R.id.fragment_cart_count, "field 'count'");
    // checkoutFooter is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.checkoutFooter, "field 'checkoutFooter'");
    target.checkoutFooter = view;
    view = finder.findRequiredView(source, R.id.min_order_price_view, "field 'minOrderPriceView'");
    target.minOrderPriceView = finder.castView(view, R.id.min_order_price_view, "field 'minOrderPriceView'");
  }

  /**
   * Only the fields are nulled; the listener set in bind stays on the purchase button view.
   */
  @Override public void unbind(T target) {
    target.totalCost = null;
    target.items = null;
    target.hint = null;
    target.cartPurchaseBtn = null;
    target.count = null;
    target.checkoutFooter = null;
    target.minOrderPriceView = null;
  }
}

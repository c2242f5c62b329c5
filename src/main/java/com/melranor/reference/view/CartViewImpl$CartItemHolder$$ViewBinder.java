/*
 * Binds the six child views of one cart row onto a CartViewImpl.CartItemHolder. Each view is found
 * by id in source and cast to the holder field's declared type before it is assigned. Every lookup
 * is required, so a row layout without any of these ids makes bind throw rather than leave a field
 * null. No listeners are attached to the row's widgets here.
 */
package com.melranor.reference.view;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class CartViewImpl$CartItemHolder$$ViewBinder<T extends CartViewImpl.CartItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument names the field in the exception message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cart_item_cost, "field 'costPerItem'");
    target.costPerItem = finder.castView(view, R.id.fragment_cart_item_cost, "field 'costPerItem'");
    view = finder.findRequiredView(source, R.id.stepper_cart_item, "field 'stepper'");
    target.stepper = finder.castView(view, R.id.stepper_cart_item, "field 'stepper'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.fragment_cart_item_total_cost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.fragment_cart_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.fragment_cart_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_cart_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fragment_cart_delete_button, "field 'delete'");
    target.delete = finder.castView(view, R.id.fragment_cart_delete_button, "field 'delete'");
  }

  /**
   * Drops the holder's references to the row views that bind set.
   */
  @Override public void unbind(T target) {
    target.costPerItem = null;
    target.stepper = null;
    target.totalCost = null;
    target.icon = null;
    target.title = null;
    target.delete = null;
  }
}

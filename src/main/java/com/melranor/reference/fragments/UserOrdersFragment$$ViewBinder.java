/*
 * Binds the order list, the loading spinner and the empty-list text of a UserOrdersFragment by id,
 * and nulls them on unbind.
 */
package com.melranor.reference.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrdersFragment$$ViewBinder<T extends UserOrdersFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Only the list is cast to RecyclerView; the spinner and empty text stay plain View, since the
   * fragment only changes their visibility.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cabinet_orders_list, "field 'ordersRecyclerView'");
    target.ordersRecyclerView = finder.castView(view, R.id.cabinet_orders_list, "field 'ordersRecyclerView'");
    view = finder.findRequiredView(source, R.id.cabinet_orders_spinner, "field 'loadSpinner'");
    target.loadSpinner = view;
    view = finder.findRequiredView(source, R.id.empty_orders_text, "field 'emptyOrdersText'");
    target.emptyOrdersText = view;
  }

  /**
   * Leaves all three fields null after the view is torn down.
   */
  @Override public void unbind(T target) {
    target.ordersRecyclerView = null;
    target.loadSpinner = null;
    target.emptyOrdersText = null;
  }
}

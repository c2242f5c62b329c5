/*
 * Binds the five views of one order card in a list row to an OrdersViewHolder's fields by id and
 * nulls them on unbind. Every field is cast to its declared type, so bind must finish before the
 * holder's fields are read.
 */
package com.melranor.reference.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class UserOrdersAdapter$OrdersViewHolder$$ViewBinder<T extends UserOrdersAdapter.OrdersViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: a row layout without one of them, or with a view of the wrong type, makes
   * binding fail, and the quoted string names the field concerned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cabinet_order_card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cabinet_order_card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.cabinet_order_delivery, "field 'deliveryText'");
    target.deliveryText = finder.castView(view, R.id.cabinet_order_delivery, "field 'deliveryText'");
    view = finder.findRequiredView(source, R.id.cabinet_order_id, "field 'idText'");
    target.idText = finder.castView(view, R.id.cabinet_order_id, "field 'idText'");
    view = finder.findRequiredView(source, R.id.cabinet_order_status, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.cabinet_order_status, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.cabinet_order_total_cost, "field 'costText'");
    target.costText = finder.castView(view, R.id.cabinet_order_total_cost, "field 'costText'");
  }

  /**
   * Clears all five references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.deliveryText = null;
    target.idText = null;
    target.statusText = null;
    target.costText = null;
  }
}

/*
 * Connects a pre-cart item holder to its views. bind resolves the total cost, unit cost, stepper
 * and title views by id, requires each one and casts it to its field's type. unbind nulls the same
 * four fields.
 */
package com.melranor.reference.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.Stepper;

public class PreCartItemHolder$$ViewBinder<T extends PreCartItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_precart_item_total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.fragment_precart_item_total_cost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.fragment_precart_item_cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.fragment_precart_item_cost, "field 'cost'");
    // The stepper is cast to the app's own Stepper view class, so the layout must declare a
    // Stepper at this id for the cast to succeed.
    view = finder.findRequiredView(source, R.id.stepper_precart, "field 'stepper'");
    target.stepper = finder.castView(view, R.id.stepper_precart, "field 'stepper'");
    view = finder.findRequiredView(source, R.id.fragment_precart_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_precart_item_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.totalCost = null;
    target.cost = null;
    target.stepper = null;
    target.title = null;
  }
}

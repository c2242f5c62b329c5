/*
 * ButterKnife view binder for Stepper. bind looks up the minus, plus and counter views by id in
 * the source and assigns them to the target's fields, and unbind sets all three back to null.
 * findRequiredView fails when an id is missing, so Stepper's layout must contain all three views.
 */
package com.melranor.reference.views;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class Stepper$$ViewBinder<T extends Stepper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stepper_minus, "field 'minus'");
    target.minus = finder.castView(view, R.id.stepper_minus, "field 'minus'");
    view = finder.findRequiredView(source, R.id.stepper_plus, "field 'plus'");
    target.plus = finder.castView(view, R.id.stepper_plus, "field 'plus'");
    view = finder.findRequiredView(source, R.id.stepper_counter, "field 'counter'");
    target.counter = finder.castView(view, R.id.stepper_counter, "field 'counter'");
  }

  @Override public void unbind(T target) {
    target.minus = null;
    target.plus = null;
    target.counter = null;
  }
}

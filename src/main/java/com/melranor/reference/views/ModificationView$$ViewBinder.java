/*
 * Fills ModificationView's currentValue and modTitle from required views found by id in source,
 * and unbind nulls both.
 */
package com.melranor.reference.views;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class ModificationView$$ViewBinder<T extends ModificationView> implements ButterKnife.ViewBinder<T> {
  /**
   * If either id is missing, or its view does not fit the field type, bind throws before any later
   * field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modification_value, "field 'currentValue'");
    target.currentValue = finder.castView(view, R.id.modification_value, "field 'currentValue'");
    view = finder.findRequiredView(source, R.id.modification_title, "field 'modTitle'");
    target.modTitle = finder.castView(view, R.id.modification_title, "field 'modTitle'");
  }

  @Override public void unbind(T target) {
    target.currentValue = null;
    target.modTitle = null;
  }
}

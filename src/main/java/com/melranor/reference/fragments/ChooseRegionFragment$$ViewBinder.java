/*
 * Finds the required regionPickerList view in the fragment's layout when binding, failing if it is
 * missing, and clears that field on unbind.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class ChooseRegionFragment$$ViewBinder<T extends ChooseRegionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regionPickerList, "field 'regionPickerList'");
    target.regionPickerList = finder.castView(view, R.id.regionPickerList, "field 'regionPickerList'");
  }

  @Override public void unbind(T target) {
    target.regionPickerList = null;
  }
}

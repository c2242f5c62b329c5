/*
 * Looks up three views in a source by resource id and stores them, cast to their field types, in
 * an AdvancedSearchView's fields, while unbind clears those same fields.
 */
package com.melranor.reference.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class AdvancedSearchView$$ViewBinder<T extends AdvancedSearchView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names need not match ids: scanIcon comes from scanImage and viewSearchField from
    // searchField, and each quoted label names the target field.
    view = finder.findRequiredView(source, R.id.scanImage, "field 'scanIcon'");
    target.scanIcon = finder.castView(view, R.id.scanImage, "field 'scanIcon'");
    view = finder.findRequiredView(source, R.id.microphoneIcon, "field 'microphoneIcon'");
    target.microphoneIcon = finder.castView(view, R.id.microphoneIcon, "field 'microphoneIcon'");
    view = finder.findRequiredView(source, R.id.searchField, "field 'viewSearchField'");
    target.viewSearchField = finder.castView(view, R.id.searchField, "field 'viewSearchField'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.scanIcon = null;
    target.microphoneIcon = null;
    target.viewSearchField = null;
  }
}

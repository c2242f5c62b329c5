/*
 * Finds the four views a RegistrationFragment needs in an inflated layout by id, stores them in
 * its fields, and clears those fields again on unbind. bind must run before the fragment reads any
 * of these fields, and after unbind they are null.
 */
package com.melranor.reference.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class RegistrationFragment$$ViewBinder<T extends RegistrationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids makes binding fail, and the
   * quoted string names the field in that failure. The button and progress bar are kept as plain
   * View, while the container and card are cast to their declared types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_registration_button, "field 'registerButton'");
    target.registerButton = view;
    view = finder.findRequiredView(source, R.id.registration_fields_container, "field 'fieldsContainer'");
    target.fieldsContainer = finder.castView(view, R.id.registration_fields_container, "field 'fieldsContainer'");
    view = finder.findRequiredView(source, R.id.registration_card, "field 'fieldsCard'");
    target.fieldsCard = finder.castView(view, R.id.registration_card, "field 'fieldsCard'");
    view = finder.findRequiredView(source, R.id.registration_progress_bar, "field 'loadingIndicator'");
    target.loadingIndicator = view;
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.registerButton = null;
    target.fieldsContainer = null;
    target.fieldsCard = null;
    target.loadingIndicator = null;
  }
}

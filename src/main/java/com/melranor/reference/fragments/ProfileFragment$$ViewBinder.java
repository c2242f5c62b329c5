/*
 * Wires ProfileFragment's fields and button handlers to the views in its layout for ButterKnife.
 * bind looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. It also puts click listeners on the orders and log-out buttons that call showUserOrders
 * and logOut. unbind clears the same twelve fields, so the fragment drops its view references.
 */
package com.melranor.reference.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * in that message; castView fails the same way when the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cabinet_profile_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.cabinet_profile_name, "field 'userName'");
    // One lookup serves both the field and the listener, so the listener goes on the same view
    // that is stored in showOrdersBtn.
    view = finder.findRequiredView(source, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn' and method 'showUserOrders'");
    target.showOrdersBtn = finder.castView(view, R.id.cabinet_show_orders_btn, "field 'showOrdersBtn'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open the orders screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showUserOrders();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bonuses, "field 'tvBonuses'");
    target.tvBonuses = finder.castView(view, R.id.tv_bonuses, "field 'tvBonuses'");
    view = finder.findRequiredView(source, R.id.tv_bonuses_label, "field 'tvBonusesLabel'");
    target.tvBonusesLabel = finder.castView(view, R.id.tv_bonuses_label, "field 'tvBonusesLabel'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_email, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.cabinet_profile_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_name_label, "field 'tvNameLabel'");
    target.tvNameLabel = finder.castView(view, R.id.cabinet_profile_name_label, "field 'tvNameLabel'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.cabinet_profile_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_spinner, "field 'loadingIndicator'");
    // loadingIndicator is declared as a plain View, so it is stored without a cast.
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.cabinet_log_out_btn, "field 'btnLogOut' and method 'logOut'");
    target.btnLogOut = finder.castView(view, R.id.cabinet_log_out_btn, "field 'btnLogOut'");
    // The same debouncing applies here, so a double tap starts only one log-out request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logOut();
      }
    });
    view = finder.findRequiredView(source, R.id.cabinet_profile_email_label, "field 'tvEmailLabel'");
    target.tvEmailLabel = finder.castView(view, R.id.cabinet_profile_email_label, "field 'tvEmailLabel'");
    view = finder.findRequiredView(source, R.id.cabinet_user_data_container, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.cabinet_user_data_container, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.cabinet_profile_phone_label, "field 'tvPhoneLabel'");
    target.tvPhoneLabel = finder.castView(view, R.id.cabinet_profile_phone_label, "field 'tvPhoneLabel'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the buttons.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.showOrdersBtn = null;
    target.tvBonuses = null;
    target.tvBonusesLabel = null;
    target.userEmail = null;
    target.tvNameLabel = null;
    target.userPhone = null;
    target.loadingIndicator = null;
    target.btnLogOut = null;
    target.tvEmailLabel = null;
    target.scrollView = null;
    target.tvPhoneLabel = null;
  }
}

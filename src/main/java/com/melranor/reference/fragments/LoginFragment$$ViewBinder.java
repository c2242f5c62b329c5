/*
 * Binds LoginFragment's two input views and its login button by id. It also gives the register
 * button a click listener that forwards the click to the fragment's goToRegistrationFragment. The
 * listener comes from ButterKnife's DebouncingOnClickListener, which drops repeat clicks arriving
 * close together. unbind sets the three view fields to null.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_login_password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.fragment_login_password, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.fragment_login_email, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.fragment_login_email, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.fragment_login_button_login, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.fragment_login_button_login, "field 'loginButton'");
    // No field is kept for the register button; it is looked up only to receive the click
    // listener.
    view = finder.findRequiredView(source, R.id.fragment_login_button_register, "method 'goToRegistrationFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToRegistrationFragment(p0);
      }
    });
  }

  /**
   * Clears only the three fields; the click listener stays set on the register button view.
   */
  @Override public void unbind(T target) {
    target.passwordView = null;
    target.loginView = null;
    target.loginButton = null;
  }
}

/*
 * Binds four view fields of DeterminedRegionMapFragment. bind looks up each id in source through
 * the finder, which reports the named field if the view is missing. It then casts the view to the
 * field's type and assigns it. unbind sets the same four fields back to null so the fragment keeps
 * no references to views it no longer shows.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class DeterminedRegionMapFragment$$ViewBinder<T extends DeterminedRegionMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the finder's error message when the view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.regionDetectTitle, "field 'regionDetectTitle'");
    target.regionDetectTitle = finder.castView(view, R.id.regionDetectTitle, "field 'regionDetectTitle'");
    view = finder.findRequiredView(source, R.id.regionDetectNoBtn, "field 'regionDetectNoBtn'");
    target.regionDetectNoBtn = finder.castView(view, R.id.regionDetectNoBtn, "field 'regionDetectNoBtn'");
    view = finder.findRequiredView(source, R.id.regionDetectYesBtn, "field 'regionDetectYesBtn'");
    target.regionDetectYesBtn = finder.castView(view, R.id.regionDetectYesBtn, "field 'regionDetectYesBtn'");
    view = finder.findRequiredView(source, R.id.regionDetectMapView, "field 'regionDetectMapView'");
    target.regionDetectMapView = finder.castView(view, R.id.regionDetectMapView, "field 'regionDetectMapView'");
  }

  /**
   * Clears exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.regionDetectTitle = null;
    target.regionDetectNoBtn = null;
    target.regionDetectYesBtn = null;
    target.regionDetectMapView = null;
  }
}

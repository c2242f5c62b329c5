/*
 * Binds GalleryFragment's two views from source through the finder. progressView is assigned as a
 * plain View, while layout is cast to its field type. unbind sets both fields to null.
 */
package com.melranor.reference.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.fragment_album_listView, "field 'layout'");
    target.layout = finder.castView(view, R.id.fragment_album_listView, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.progressView = null;
    target.layout = null;
  }
}

/*
 * Fills a gallery album holder's image, title and count fields from views found by id in the
 * source. Each lookup is required, and each view is cast to its field's type. unbind sets all
 * three fields back to null so the holder drops its view references.
 */
package com.melranor.reference.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

public class PhotoGalleryAdapter$AlbumHolder$$ViewBinder<T extends PhotoGalleryAdapter.AlbumHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image field is looked up under the id image, not under its own field name.
    view = finder.findRequiredView(source, R.id.image, "field 'webImageView'");
    target.webImageView = finder.castView(view, R.id.image, "field 'webImageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.webImageView = null;
    target.title = null;
    target.count = null;
  }
}

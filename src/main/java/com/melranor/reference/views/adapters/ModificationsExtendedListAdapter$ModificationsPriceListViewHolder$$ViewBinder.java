/*
 * Wires a modification row holder to its layout. bind looks up four required views in the source
 * by resource id, casts each one to the type of its holder field and stores it. unbind clears
 * those same fields so the holder no longer refers to the views. The description strings only
 * label the field in failure messages.
 */
package com.melranor.reference.views.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

public class ModificationsExtendedListAdapter$ModificationsPriceListViewHolder$$ViewBinder<T extends ModificationsExtendedListAdapter.ModificationsPriceListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modificationTitle, "field 'modificationTitle'");
    target.modificationTitle = finder.castView(view, R.id.modificationTitle, "field 'modificationTitle'");
    view = finder.findRequiredView(source, R.id.modificationIcon, "field 'modificationIcon'");
    target.modificationIcon = finder.castView(view, R.id.modificationIcon, "field 'modificationIcon'");
    // The radio button id fills the field named modificationCheckBox, so the message names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.modificationRadioButton, "field 'modificationCheckBox'");
    target.modificationCheckBox = finder.castView(view, R.id.modificationRadioButton, "field 'modificationCheckBox'");
    view = finder.findRequiredView(source, R.id.modificationPrice, "field 'modificationPrice'");
    target.modificationPrice = finder.castView(view, R.id.modificationPrice, "field 'modificationPrice'");
  }

  @Override public void unbind(T target) {
    target.modificationTitle = null;
    target.modificationIcon = null;
    target.modificationCheckBox = null;
    target.modificationPrice = null;
  }
}

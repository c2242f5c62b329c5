/*
 * Inflates view_modification into itself as a horizontal row and binds the title and value
 * TextViews with ButterKnife. setModification fills both at once. Only the code constructor
 * exists, so the row is created from code, not from XML.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melranor.reference.R;

/**
 * One modification row of a product card: the modification's title and its current value.
 */
public class ModificationView extends LinearLayout {

    @Bind(R.id.modification_value) TextView currentValue;
    @Bind(R.id.modification_title) TextView modTitle;

    public ModificationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_modification, this);
        ButterKnife.bind(this);
    }

    public void setModification(CharSequence title, CharSequence value) {
        modTitle.setText(title);
        currentValue.setText(value);
    }
}

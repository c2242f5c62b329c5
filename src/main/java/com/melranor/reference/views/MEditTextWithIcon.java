/*
 * Builds its two children in code rather than from a layout. The first is a square 24dp icon with
 * a right margin of half its size. The second is a single-line EditText that takes all remaining
 * width through weight 1. The hint read from XML is kept in the hint field so that setRequired can
 * rebuild the shown hint from it.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melranor.reference.utils.ImageUtils;

import com.melranor.reference.R;

/**
 * An input with an icon on its left. From XML it takes android:hint and android:src (the icon); a
 * required input shows " *" after its hint.
 */
public class MEditTextWithIcon extends LinearLayout {

    private final ImageView icon;
    private final EditText input;
    private CharSequence hint;

    public MEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int iconSize = ImageUtils.convertToPx(context, 24);
        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        // Half the icon size, so an icon that comes out at 48px gets a 24px margin.
        iconParams.rightMargin = iconSize / 2;
        addView(icon, iconParams);

        input = new EditText(context);
        input.setSingleLine(true);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MEditTextWithIcon);
        hint = a.getText(R.styleable.MEditTextWithIcon_android_hint);
        icon.setImageDrawable(a.getDrawable(R.styleable.MEditTextWithIcon_android_src));
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        a.recycle();
        input.setHint(hint);
    }

    public void setRequired(boolean required) {
        // Always built from the saved hint, so calls never stack markers: "Phone" shows "Phone *"
        // after true and "Phone" again after false. A null hint stays null.
        input.setHint(required && hint != null ? hint + " *" : hint);
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    public EditText getInput() {
        return input;
    }

    public String getValue() {
        return input.getText().toString();
    }
}

/*
 * Builds a vertical LinearLayout that holds a TextView above a single-line EditText, both full
 * width. Its top padding comes from ImageUtils.convertToPx(context, 8). The required flag only
 * chooses the input's hint between two string resources. type and fieldId are stored for callers
 * and never read by the view itself. Callers reach the title and the input through the getters to
 * set text and read what was typed.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.reference.R;

/**
 * One field of the sign-up form: its title above its input. The input's hint tells whether the
 * field is required; the server's error for the field shows on the input.
 */
public class CabinetRegFieldView extends LinearLayout {

    private final TextView textView;
    private final EditText editText;
    private boolean required;
    private SignUpField.Type type;
    private String fieldId;

    public CabinetRegFieldView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = ImageUtils.convertToPx(context, 8);
        setPadding(0, padding, 0, 0);

        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_on_background));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called here so that a new field starts as optional and already shows the optional hint;
        // without this call the input would have no hint.
        setRequired(false);
    }

    public void setRequired(boolean required) {
        this.required = required;
        editText.setHint(required ? R.string.registration_field_required : R.string.registration_field_optional);
    }

    public boolean isRequired() {
        return required;
    }

    public void setType(SignUpField.Type type) {
        this.type = type;
    }

    public SignUpField.Type getType() {
        return type;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public TextView getTextView() {
        return textView;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Passing null clears the error that is shown on the input.
     */
    public void setInputError(@Nullable String error) {
        editText.setError(error);
    }
}

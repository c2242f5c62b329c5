/*
 * Renders a text field as a titled input and reports the whole text to the listener after every
 * edit, together with whether it is acceptable. A field that is not required is always acceptable;
 * a required one is acceptable only when its trimmed text is non-empty. The only report comes from
 * afterTextChanged, so an untouched field never reaches the listener.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melranor.new_api.models.feedback.Field;
import com.melranor.reference.R;

/**
 * A line of text; a required one is correct once it holds more than spaces.
 */
public class TextFieldController implements IFeedBackFieldController<String, Field.Text> {
    private final Field.Text field;
    private Listener listener;

    public TextFieldController(Field.Text field) {
        this.field = field;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_text_field, parent, false);
        ((TextView) view.findViewById(R.id.feedback_field_title)).setText(field.required ? field.title + " *" : field.title);
        ((EditText) view.findViewById(R.id.feedback_field_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // For a required field, "  " trims to "" and reports false, while " ok " reports
                // true and passes the untrimmed text.
                listener.onChange(text, field, !field.required || !text.trim().isEmpty());
            }
        });
        parent.addView(view);
        return view;
    }
}

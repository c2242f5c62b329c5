/*
 * Renders a choice field as a titled radio group with one button per option. When the user checks
 * a button, the listener receives that button's label as the answer, always marked correct. The
 * controller is built with its field, given a listener, then asked for its view. The listener is
 * read only when a check happens, so it must be set before the user picks.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melranor.new_api.models.feedback.Field;
import com.melranor.reference.R;

/**
 * One radio button per option; the answer is the picked option.
 */
public class ChoiceFieldController implements IFeedBackFieldController<String, Field.Choice> {
    private final Field.Choice field;
    private Listener listener;

    public ChoiceFieldController(Field.Choice field) {
        this.field = field;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_choice_field, parent, false);
        ((TextView) view.findViewById(R.id.feedback_field_title)).setText(field.required ? field.title + " *" : field.title);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.feedback_field_options);
        for (String option : field.options) {
            RadioButton button = new RadioButton(context);
            // Generated ids keep the buttons distinct within the group, so the checked id looked
            // up below resolves to the button that was picked.
            button.setId(View.generateViewId());
            button.setText(option);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> listener.onChange(
                ((RadioButton) radioGroup.findViewById(checkedId)).getText().toString(), field, true));
        parent.addView(view);
        return view;
    }
}

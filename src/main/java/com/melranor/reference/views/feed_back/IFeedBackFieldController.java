package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.new_api.models.feedback.Field;

/**
 * Builds the control of one form field and reports every answer change with its validity.
 */
public interface IFeedBackFieldController<Data, T extends Field<Data>> {
    void setListener(Listener listener);

    /**
     * Adds the field's control to the parent and returns it.
     */
    View getView(Context context, ViewGroup parent);

    interface Listener {
        /**
         * Called on every answer change: data is the new answer, and isCorrect says whether it
         * satisfies the field.
         */
        void onChange(Object data, Field field, boolean isCorrect);
    }
}

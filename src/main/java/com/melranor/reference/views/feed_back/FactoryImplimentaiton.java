/*
 * Picks a controller by the field's runtime class: choice and text fields get their own
 * controllers, and any other field gets null, which callers must skip.
 */
package com.melranor.reference.views.feed_back;

import com.melranor.new_api.models.feedback.Field;

/**
 * Controllers for the text and choice fields.
 */
public class FactoryImplimentaiton implements ControllerFactory {
    @Override
    public IFeedBackFieldController build(Field field) {
        if (field instanceof Field.Choice) {
            return new ChoiceFieldController((Field.Choice) field);
        }
        if (field instanceof Field.Text) {
            return new TextFieldController((Field.Text) field);
        }
        return null;
    }
}

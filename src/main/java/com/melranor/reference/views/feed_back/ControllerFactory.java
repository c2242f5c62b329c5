package com.melranor.reference.views.feed_back;

import com.melranor.new_api.models.feedback.Field;

/**
 * Maps a form field to its controller; a caller must handle null.
 */
public interface ControllerFactory {
    /**
     * Null for a field type that has no controller.
     */
    IFeedBackFieldController build(Field field);
}

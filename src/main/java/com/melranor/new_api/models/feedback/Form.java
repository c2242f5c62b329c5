/*
 * A feedback form; each field is read by FieldDeserializer as Text or Choice.
 */
package com.melranor.new_api.models.feedback;

import java.util.List;

public class Form {
    public String title;
    public List<Field> fields;
}

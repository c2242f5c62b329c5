package com.melranor.new_api.models.feedback;

import java.util.List;

/** A feedback form field; Data is the type of its answer. FieldDeserializer picks the subtype by type. */
public class Field<Data> {
    /**
     * The JSON's "type" picks the subtype in FieldDeserializer and is not kept here.
     */
    public String id;
    public String title;
    public boolean required;

    public enum Type {
        text, choice
    }

    /**
     * Both subtypes answer with a String.
     */
    public static class Text extends Field<String> {
    }

    public static class Choice extends Field<String> {
        public List<String> options;
    }
}

/*
 * Reads a feedback field's "type" first, then has Gson fill Field.Choice or Field.Text from the
 * same JSON object.
 */
package com.melranor.new_api.converters;

import com.annimon.stream.function.Supplier;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.melranor.new_api.models.feedback.Field;

import java.lang.reflect.Type;

/** Reads a feedback form field as the Field subtype its "type" names. */
public class FieldDeserializer implements JsonDeserializer<Field> {
    public static final Supplier<FieldDeserializer> getInstance = FieldDeserializer::new;

    @Override
    public Field deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Field.Type type = context.deserialize(json.getAsJsonObject().get("type"), Field.Type.class);
        // Any type but choice yields Text, including a missing or unknown one that Gson reads as
        // null.
        return context.deserialize(json, type == Field.Type.choice ? Field.Choice.class : Field.Text.class);
    }
}

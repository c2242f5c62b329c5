/*
 * Gson deserializer that chooses the LeftMenuItem subclass from the object's "type" string and
 * leaves the field mapping to the context.
 */
package com.melranor.config.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melranor.config.prototype_models.LeftMenuItem;

import java.lang.reflect.Type;

/**
 * A "cell" item becomes a Cell, anything else a Header.
 */
public class LeftMenuItemConverter implements JsonDeserializer<LeftMenuItem> {

    @Override
    public LeftMenuItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only the exact string "cell" gives a Cell; "header", any other text and a differently
        // cased "Cell" all give a Header.
        return "cell".equals(json.getAsJsonObject().get("type").getAsString())
                ? context.deserialize(json, LeftMenuItem.Cell.class)
                : context.deserialize(json, LeftMenuItem.Header.class);
    }
}

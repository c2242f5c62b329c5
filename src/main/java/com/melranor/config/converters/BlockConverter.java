/*
 * Gson deserializer for BlockModel that reads the string under the object's "type" key and hands
 * the same JSON back to the context as the matching concrete block class.
 */
package com.melranor.config.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_models.ImagesPagerModel;
import com.melranor.config.block_models.Menu;

import java.lang.reflect.Type;

/**
 * Picks the block class from the "type" key: menu, collection or banners.
 */
public class BlockConverter implements JsonDeserializer<BlockModel> {

    @Override
    public BlockModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object with a "type" key. For example, {"type":"banners",
        // ...} continues below as an ImagesPagerModel.
        String type = json.getAsJsonObject().get("type").getAsString();
        switch (type) {
            case "menu":
                return context.deserialize(json, Menu.class);
            case "collection":
                return context.deserialize(json, CollectionViewModel.class);
            case "banners":
                return context.deserialize(json, ImagesPagerModel.class);
            default:
                // Any other value, including a different case such as "Menu", stops parsing with a
                // JsonParseException that names the type.
                throw new JsonParseException("Unknown block type " + type);
        }
    }
}

// Stand-in for Minecraft's SNBT parser: Gson, lenient, reads it.
package net.minecraft.nbt;

import com.google.gson.JsonParser;

public class TagParser {
    public static CompoundTag parseTag(String text) {
        return new CompoundTag(JsonParser.parseString(text).getAsJsonObject());
    }
}

// Stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NbtUtils {
    public static boolean compareNbt(CompoundTag tag, CompoundTag other, boolean partial) {
        return compare(tag.tags(), other.tags(), partial);
    }

    private static boolean compare(JsonElement tag, JsonElement other, boolean partial) {
        if (tag instanceof JsonObject t && other instanceof JsonObject o) {
            return t.entrySet().stream().allMatch(e -> compare(e.getValue(), o.get(e.getKey()), partial));
        }
        if (partial && tag instanceof JsonArray t && other instanceof JsonArray o) {
            // An empty filter list matches any list here, whereas Minecraft matches it only
            // against an empty one.
            return t.asList().stream().allMatch(a -> o.asList().stream().anyMatch(b -> compare(a, b, true)));
        }
        return tag.equals(other);
    }
}

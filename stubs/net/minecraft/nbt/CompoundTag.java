// Stand-in for Minecraft's CompoundTag, held as a JSON object.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

public record CompoundTag(JsonObject tags) {
    public CompoundTag() {
        this(new JsonObject());
    }

    public boolean isEmpty() {
        return tags.size() == 0;
    }

    /**
     * The merge is shallow here; Minecraft merges nested compounds key by key.
     */
    public CompoundTag merge(CompoundTag other) {
        other.tags.entrySet().forEach(e -> tags.add(e.getKey(), e.getValue()));
        return this;
    }
}

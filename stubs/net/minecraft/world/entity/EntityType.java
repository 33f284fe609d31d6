// Stand-in for Minecraft's EntityType and its registry holder.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType(Holder builtInRegistryHolder) {
    public EntityType(String id) {
        this(new Holder(new Key(ResourceLocation.parse(id))));
    }

    public record Holder(Key key) {
    }

    public record Key(ResourceLocation location) {
    }
}

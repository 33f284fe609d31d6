// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record EntityType(Holder.Reference<EntityType> builtInRegistryHolder) {
    public EntityType(String id) {
        this(new Holder.Reference<>(new ResourceKey<>(ResourceLocation.parse(id))));
    }
}

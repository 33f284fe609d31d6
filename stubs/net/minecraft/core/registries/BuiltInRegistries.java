// Stand-in for Minecraft's BuiltInRegistries and Registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = type -> type.builtInRegistryHolder().key().location();

    public interface Registry<T> {
        ResourceLocation getKey(T value);
    }
}

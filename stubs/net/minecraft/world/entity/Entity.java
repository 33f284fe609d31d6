// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public class Entity {
    private final EntityType type;
    private final UUID uuid = UUID.randomUUID();
    private CompoundTag data = new CompoundTag();

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void load(CompoundTag tag) {
        data = tag;
    }

    /**
     * Returns only the loaded tag, whereas Minecraft also writes UUID, position and more.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        return tag.merge(data);
    }
}

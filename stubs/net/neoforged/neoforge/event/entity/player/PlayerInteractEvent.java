// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {

    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        private final Entity player;
        private final Level level;
        private final InteractionHand hand;
        private final Entity target;

        /**
         * Takes any Entity and its own Level, whereas NeoForge's event takes a Player and uses
         * that player's level.
         */
        public EntityInteract(Entity player, Level level, InteractionHand hand, Entity target) {
            this.player = player;
            this.level = level;
            this.hand = hand;
            this.target = target;
        }

        public Entity getEntity() {
            return player;
        }

        public Level getLevel() {
            return level;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public Entity getTarget() {
            return target;
        }
    }
}

/*
 * Runs configured commands when a player right-clicks an entity on the server. The target is
 * looked up in InteractionConfig, the matched rule's commands run once with placeholders filled
 * in, and the vanilla interaction is cancelled if the rule asks for it.
 */
package com.fendelin.moentityinteractioncommand.event;

import com.fendelin.moentityinteractioncommand.config.InteractionConfig;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class EntityInteractionHandler {

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().isClientSide()) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        Entity target = event.getTarget();
        InteractionConfig.InteractionRule rule = InteractionConfig.findMatch(target);
        if (rule == null) {
            return;
        }

        // The event fires once per hand, so commands run only for the main hand. Cancelling below
        // applies to both hands, so the off-hand interaction is blocked as well.
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            executeCommands(player, target, rule.commands());
        }

        if (rule.intercept()) {
            event.setCanceled(true);
        }
    }

    private static void executeCommands(ServerPlayer player, Entity target, List<String> commands) {
        if (commands == null || commands.isEmpty()) {
            return;
        }
        
        MinecraftServer server = player.getServer();
        if (server == null) {
            return;
        }

        for (String command : commands) {
            if (command == null || command.isBlank()) {
                continue;
            }

            // Substitutes %player% with the player name, %uuid% with the player UUID, and %entity%
            // with the target's type id, for example minecraft:villager.
            String processed = command
                    .replace("%player%", player.getGameProfile().getName())
                    .replace("%uuid%", player.getUUID().toString())
                    .replace("%entity%", target.getType().builtInRegistryHolder().key().location().toString());

            // Lets configured commands be written with or without a leading slash.
            if (processed.startsWith("/")) {
                processed = processed.substring(1);
            }

            // The source acts as and at the player, so @s and relative coordinates refer to them.
            // It runs at permission level 4 whatever the player's own level is.
            CommandSourceStack source = player.createCommandSourceStack()
                    .withPermission(4);

            server.getCommands().performPrefixedCommand(source, processed);
        }
    }
}

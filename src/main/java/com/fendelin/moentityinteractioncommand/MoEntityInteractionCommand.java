/*
 * Bootstraps the mod by listening on the NeoForge game bus for server lifecycle events. Each
 * server start reloads the JSON rules and registers a fresh interaction handler, and stopping
 * unregisters it, so rules and handler last for one server run.
 */
package com.fendelin.moentityinteractioncommand;

import com.fendelin.moentityinteractioncommand.config.InteractionConfig;
import com.fendelin.moentityinteractioncommand.event.EntityInteractionHandler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

@Mod(MoEntityInteractionCommand.MOD_ID)
public class MoEntityInteractionCommand {

    public static final String MOD_ID = "moentityinteractioncommand";

    private static EntityInteractionHandler handler;

    public MoEntityInteractionCommand() {
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        InteractionConfig.load();
        handler = new EntityInteractionHandler();
        NeoForge.EVENT_BUS.register(handler);
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // The guard skips unregistering when no start registered a handler; clearing the field
        // means a later start in the same game session begins with a new handler.
        if (handler != null) {
            NeoForge.EVENT_BUS.unregister(handler);
            handler = null;
        }
    }
}

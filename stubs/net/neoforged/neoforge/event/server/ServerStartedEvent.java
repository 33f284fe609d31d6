// Stand-in for NeoForge's ServerStartedEvent.
package net.neoforged.neoforge.event.server;

/**
 * No server here; NeoForge's event carries the MinecraftServer.
 */
public class ServerStartedEvent extends net.neoforged.bus.api.Event {
}

// Stand-in for NeoForge's ServerStoppingEvent.
package net.neoforged.neoforge.event.server;

/**
 * No server here; NeoForge's event carries the MinecraftServer.
 */
public class ServerStoppingEvent extends net.neoforged.bus.api.Event {
}

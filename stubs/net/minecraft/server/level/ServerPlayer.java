// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ServerPlayer extends Entity {
    private final MinecraftServer server;
    private final GameProfile profile;

    public ServerPlayer(MinecraftServer server, GameProfile profile) {
        super(new EntityType("player"));
        this.server = server;
        this.profile = profile;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public CommandSourceStack createCommandSourceStack() {
        // Permission is fixed at 0 here, whereas Minecraft uses the player's op level.
        return new CommandSourceStack(profile.getName(), 0);
    }
}

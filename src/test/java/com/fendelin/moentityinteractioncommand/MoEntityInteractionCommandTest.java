/*
 * Drives the mod through the stubbed NeoForge bus: each test writes the JSON rules and posts
 * ServerStartedEvent. It then posts EntityInteract events and checks whether they come back
 * canceled and which lines the stub server recorded. The config file and the static bus are shared
 * across tests, while the server, player and performed list are new for each test.
 */
package com.fendelin.moentityinteractioncommand;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The mod as NeoForge drives it; runs in target/test-run.
class MoEntityInteractionCommandTest {

    private static final Path CONFIG = Path.of("config", "mo_entity_interaction_command.json");
    private static final String RULES = """
            [{"command": "say x"},
             {"id": "minecraft:pig", "commands": []},
             {"id": "minecraft:cow", "commands": ["/tp %player%", " ", "say %uuid% %entity%"]},
             {"id": "minecraft:sheep", "command": "say sheep", "intercept": false},
             {"id": "minecraft:villager", "nbt": {"VillagerData": {"profession": "minecraft:farmer"}, "Tags": ["a"]}, "command": "say farmer"}]
            """;

    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer player = new ServerPlayer(server, new GameProfile("Steve"));
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> performed = server.getCommands().performed;
    private InteractionHand hand = InteractionHand.MAIN_HAND;

    static {
        // Runs once when the class loads, and the tests then reach the mod only through the static
        // bus.
        new MoEntityInteractionCommand();
    }

    @AfterEach
    void stop() {
        // Posted after every test, even one that already called stop itself.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    /**
     * The file has to be written before ServerStartedEvent is posted, because the tests expect the
     * rules to load at that point.
     */
    private static void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
    }

    /**
     * A bare id such as cow becomes minecraft:cow through the ResourceLocation stub, and the
     * result is whether the event ended canceled.
     */
    private boolean click(Entity actor, boolean clientSide, String id, String snbt) {
        Entity target = new Entity(new EntityType(id));
        target.load(TagParser.parseTag(snbt));
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(actor, new Level(clientSide), hand, target)).isCanceled();
    }

    private boolean click(String id) {
        return click(player, false, id, "{}");
    }

    @Test
    void firstStartWritesAndLoadsTheDefaultRule() throws Exception {
        Files.deleteIfExists(CONFIG);
        NeoForge.EVENT_BUS.post(new ServerStartedEvent());
        // With no file present, the default rule is expected to be written and to fire for a
        // villager.
        assertTrue(click("villager"));
        assertEquals(List.of("Steve (level 4): say 你好，Steve！"), performed);
    }

    @Test
    void rulesTakeCommandOrCommandsSkipThoseWithoutIdOrCommandsAndNeedAnArray() throws Exception {
        start(RULES);
        assertFalse(click("pig"));
        assertFalse(click("sheep"));
        stop();
        start("{}");
        // A top-level object is not an array, and across both sheep clicks only one say sheep line
        // is expected.
        click("sheep");
        assertEquals(List.of("Steve (level 4): say sheep"), performed);
    }

    @Test
    void interactionRunsCommandsAsAServerPlayerAtLevelFourAndCancels() throws Exception {
        start(RULES);
        assertTrue(click("cow"));
        hand = InteractionHand.OFF_HAND;
        assertTrue(click("cow"));
        assertFalse(click(player, true, "cow", "{}"));
        assertFalse(click(new Entity(new EntityType("zombie")), false, "cow", "{}"));
        assertFalse(click("chicken"));
        // Two cow clicks cancel but yield one pair of lines, and the client-side, non-player and
        // chicken clicks add none. The /tp %player% entry loses its slash, the blank entry gives
        // nothing, %uuid% is the player's UUID, and level 4 replaces the stub player's 0.
        assertEquals(List.of("Steve (level 4): tp Steve", "Steve (level 4): say " + player.getUUID() + " minecraft:cow"), performed);
    }

    @Test
    void nbtFilterMatchesOnlyEntitiesWhoseDataContainsIt() throws Exception {
        start(RULES);
        // Extra keys such as level are ignored, and the filter's Tags array only needs 'a' to
        // appear somewhere in the entity's list.
        assertTrue(click(player, false, "villager", "{VillagerData: {profession: 'minecraft:farmer', level: 2}, Tags: ['b', 'a']}"));
        assertFalse(click(player, false, "villager", "{VillagerData: {profession: 'minecraft:nitwit'}}"));
        assertEquals(List.of("Steve (level 4): say farmer"), performed);
    }

    @Test
    void stoppingUnregistersTheHandler() throws Exception {
        start(RULES);
        stop();
        // After stop, the cow rule neither cancels nor runs.
        assertFalse(click("cow"));
        assertEquals(List.of(), performed);
    }
}

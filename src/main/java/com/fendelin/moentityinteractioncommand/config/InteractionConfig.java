/*
 * Reads interaction rules from a JSON file under the config directory, writing a default file
 * first if none exists, and keeps them in a static list that findMatch scans whenever an entity is
 * interacted with. The list starts empty, so load must run before findMatch can return anything.
 * Each load replaces the whole list, or empties it if reading fails. A rule pairs an entity type
 * id and an optional NBT pattern with its commands and an intercept flag.
 */
package com.fendelin.moentityinteractioncommand.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class InteractionConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "mo_entity_interaction_command.json");

    /**
     * Replaced as a whole rather than changed in place, so a scan in findMatch works on one
     * complete list.
     */
    private static List<InteractionRule> rules = Collections.emptyList();

    private InteractionConfig() {
    }

    public static void load() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            if (!Files.exists(CONFIG_PATH)) {
                createDefaultConfig();
            }
            String json = Files.readString(CONFIG_PATH, StandardCharsets.UTF_8);
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonArray()) {
                throw new IllegalStateException("Root element must be a JSON array.");
            }

            List<InteractionRule> loadedRules = new ArrayList<>();
            JsonArray array = root.getAsJsonArray();
            // Non-object entries are skipped silently, and rules with no id, no commands or
            // unparsable NBT are skipped with a message. A value of the wrong JSON kind, such as
            // an id given as an object, throws into the outer catch and discards every rule.
            for (JsonElement element : array) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject object = element.getAsJsonObject();
                if (!object.has("id")) {
                    System.err.println("[mo实体交互命令] Ignoring rule without id.");
                    continue;
                }

                String id = object.get("id").getAsString();
                
                List<String> commandList = new ArrayList<>();
                // A commands array takes precedence over a single command. An empty commands array
                // yields no commands, so the rule is dropped without falling back to command.
                if (object.has("commands") && object.get("commands").isJsonArray()) {
                    for (JsonElement cmdElement : object.getAsJsonArray("commands")) {
                        commandList.add(cmdElement.getAsString());
                    }
                } else if (object.has("command")) {
                    commandList.add(object.get("command").getAsString());
                }

                if (commandList.isEmpty()) {
                    System.err.println("[mo实体交互命令] Ignoring rule without valid commands.");
                    continue;
                }

                CompoundTag nbt = new CompoundTag();
                // The JSON object is turned back into text and parsed as SNBT, so an empty object
                // gives an empty tag that matches any entity of the type. A plain number such as 1
                // becomes an int tag and is compared together with that tag type.
                if (object.has("nbt") && object.get("nbt").isJsonObject()) {
                    try {
                        nbt = TagParser.parseTag(object.getAsJsonObject("nbt").toString());
                    } catch (Exception e) {
                        System.err.println("[mo实体交互命令] Failed to parse NBT for rule: " + id);
                        continue;
                    }
                }

                // Interactions are intercepted unless the rule says otherwise
                boolean intercept = !object.has("intercept") || object.get("intercept").getAsBoolean();

                loadedRules.add(new InteractionRule(id, nbt, commandList, intercept));
            }
            rules = loadedRules;
            System.out.println("[mo实体交互命令] Loaded " + rules.size() + " interaction rules.");
        } catch (Exception e) {
            System.err.println("[mo实体交互命令] Failed to load config:");
            e.printStackTrace();
            rules = Collections.emptyList();
        }
    }

    private static void createDefaultConfig() throws IOException {
        String defaultConfig = """
                [
                  {
                    "id": "minecraft:villager",
                    "nbt": {},
                    "commands": [
                      "say 你好，%player%！"
                    ],
                    "intercept": true
                  }
                ]
                """;
        // Only reached when the file is absent, so these open options never touch an existing
        // config.
        Files.writeString(CONFIG_PATH, defaultConfig, StandardCharsets.UTF_8, 
            StandardOpenOption.CREATE, StandardOpenOption.WRITE);
    }

    public static InteractionRule findMatch(Entity entity) {
        // The type's registry key, for example minecraft:villager, is the string compared with
        // each rule id.
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (entityId == null) {
            return null;
        }
        String id = entityId.toString();

        CompoundTag entityNbt = new CompoundTag();
        // The full entity state is serialized once per call, before the loop, so NBT patterns are
        // checked against current values.
        entity.saveWithoutId(entityNbt);

        // Rules are checked in file order and the first match wins. An NBT-specific rule must
        // therefore come before a plain rule with the same id, or it can never apply.
        for (InteractionRule rule : rules) {
            if (!rule.id().equals(id)) {
                continue;
            }
            if (!rule.nbt().isEmpty()) {
                // With the last argument true this is a partial match: every key in the rule tag
                // must exist in the entity data with an equal value. A list in the rule only needs
                // its elements to be present in the entity's list.
                if (!NbtUtils.compareNbt(rule.nbt(), entityNbt, true)) {
                    continue;
                }
            }
            return rule;
        }
        return null;
    }

    public record InteractionRule(String id, CompoundTag nbt, List<String> commands, boolean intercept) {
    }
}

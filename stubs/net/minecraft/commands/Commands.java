// Stand-in for Minecraft's Commands: prints and keeps each command, runs none.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<String> performed = new ArrayList<>();

    /**
     * Text is kept as given here; Minecraft strips one leading slash before running it.
     */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = source.textName() + " (level " + source.permissionLevel() + "): " + command;
        System.out.println(line);
        performed.add(line);
    }
}

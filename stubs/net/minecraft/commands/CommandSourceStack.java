// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

public record CommandSourceStack(String textName, int permissionLevel) {
    public CommandSourceStack withPermission(int level) {
        return new CommandSourceStack(textName, level);
    }
}

// Stand-in for the game's CommandSourceStack: who runs a command, in which level, with which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * Keeps only a level and a permission level, and prints messages to standard output or error.
 */
public class CommandSourceStack {
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(ServerLevel level, int permissionLevel) {
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        System.out.println(message.get().getString());
    }

    public void m_81352_(Component message) {
        System.err.println(message.getString());
    }
}

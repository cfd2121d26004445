// Stand-in for the game's MinecraftServer: one world folder with its overworld.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(Path world) {
        overworld = new ServerLevel(this, world.resolve("data"));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}

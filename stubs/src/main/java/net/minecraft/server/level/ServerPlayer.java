// Stand-in for the game's ServerPlayer: a player on the server side.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(new EntityType("player"), level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }
}

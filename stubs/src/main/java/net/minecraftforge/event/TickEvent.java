// Stand-in for Forge's TickEvent: the player tick, posted at the start and the end of a tick.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public static class PlayerTickEvent extends TickEvent {
        public final Phase phase;
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            this.phase = phase;
            this.player = player;
        }
    }
}

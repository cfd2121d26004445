// Stand-in for the game's Level: a world entities live in.
package net.minecraft.world.level;

public abstract class Level {
}

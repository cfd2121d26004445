// Stand-in for the game's DataFixTypes: saved data here is never upgraded.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}

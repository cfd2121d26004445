// Stand-in for the game's CompoundTag: named values, saved by Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Saved by Java serialization here, unlike the game's tags, which are written in NBT format.
 */
public class CompoundTag implements Serializable {
    private final HashMap<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Boolean value && value;
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }
}

// Stand-in for the game's Entity: a position, a tick count and a custom name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private final EntityType type;
    protected final Level level;
    private double x;
    private double y;
    private double z;
    public int f_19797_;
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public EntityType m_6095_() {
        return type;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This box has zero size at the position, unlike the game's, which spans the entity's width
     * and height.
     */
    public AABB m_20191_() {
        return new AABB(x, y, z, x, y, z);
    }
}

// Stand-in for the game's EntityType: a kind of entity by its name.
package net.minecraft.world.entity;

public record EntityType(String name) {
    public String m_20675_() {
        return "entity.minecraft." + name;
    }
}

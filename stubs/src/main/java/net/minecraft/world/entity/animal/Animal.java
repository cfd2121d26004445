// Stand-in for the game's Animal: a friendly entity.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Animal extends Entity {
    public Animal(EntityType type, Level level) {
        super(type, level);
    }
}

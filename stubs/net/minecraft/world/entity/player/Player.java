// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Plain stand-in for Minecraft's player. */
public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    @Override
    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    /** Plain stand-in for the player's abilities. */
    public static class Abilities {
        public boolean flying;
    }
}

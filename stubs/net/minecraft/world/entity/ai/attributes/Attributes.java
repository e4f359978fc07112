// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** Plain stand-in for Minecraft's attributes. */
public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20.0D);
    public static final Holder<Attribute> ARMOR = of("armor", 0.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0D);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = of("attack_knockback", 0.0D);
    /**
     * These defaults have no min/max clamping. The game's movement speed defaults to 0.7.
     */
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.1D);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0.0D);
    public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = of("explosion_knockback_resistance", 0.0D);
    /**
     * The game's follow range defaults to 32.
     */
    public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range", 16.0D);
    public static final Holder<Attribute> STEP_HEIGHT = of("step_height", 0.6D);
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = of("fall_damage_multiplier", 1.0D);

    private Attributes() {
    }

    private static Holder<Attribute> of(String name, double defaultValue) {
        return Holder.direct(new Attribute(name, defaultValue));
    }
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Plain stand-in for Minecraft's vanilla damage type keys. */
public final class DamageTypes {
    public static final ResourceKey<DamageType> ARROW = register("arrow");
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill");
    public static final ResourceKey<DamageType> FALL = register("fall");
    public static final ResourceKey<DamageType> OUT_OF_WORLD = register("out_of_world");

    private DamageTypes() {
    }

    public static void bootstrap() {
        // Loading this class registers its entries.
    }

    private static ResourceKey<DamageType> register(String path) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(path));
        // Message id is the path and exhaustion 0.1 here; the game uses ids like mob or
        // outOfWorld, and 0.0 for fall.
        Registry.register(BuiltInRegistries.DAMAGE_TYPE, key, new DamageType(path, 0.1F));
        return key;
    }
}

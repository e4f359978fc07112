// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Plain stand-in for Minecraft's damage sources. */
public class DamageSources {
    private static DamageSource source(ResourceKey<DamageType> type, Entity entity) {
        return new DamageSource(BuiltInRegistries.DAMAGE_TYPE.getOrThrow(type), entity, entity);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource generic() {
        return source(DamageTypes.GENERIC, null);
    }
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server;

import java.util.List;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;

/** Plain stand-in for Minecraft's bootstrap. */
public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        Blocks.bootstrap();
        Items.bootstrap();
        DamageTypes.bootstrap();
        Biomes.bootstrap();
        CreativeModeTabs.bootstrap();
        EntityTypes.bootstrap();
        for (EntityType<? extends LivingEntity> type : List.of(EntityTypes.PLAYER, EntityTypes.ZOMBIE, EntityTypes.HUSK,
                EntityTypes.CREEPER, EntityTypes.ARMOR_STAND, EntityTypes.IRON_GOLEM, EntityTypes.VILLAGER)) {
            // Each listed type gets an empty attribute set, unlike Minecraft, where these types
            // carry their own default attributes.
            DefaultAttributes.put(type, new AttributeSupplier.Builder().build());
        }
    }
}

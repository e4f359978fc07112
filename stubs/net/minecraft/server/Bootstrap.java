package net.minecraft.server;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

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
                EntityTypes.CREEPER, EntityTypes.ARMOR_STAND)) {
            DefaultAttributes.put(type, new AttributeSupplier.Builder().build());
        }
    }
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

/** Plain stand-in for Minecraft's spawn egg. */
public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEggType;
    }

    public EntityType<?> getType() {
        return this.type;
    }
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Plain stand-in for Minecraft's vanilla entity types. */
public final class EntityTypes {
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> null, MobCategory.MISC, 0.6F, 1.8F);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Husk> HUSK = register("husk", Husk::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F);
    /**
     * Iron golems and villagers are bare pathfinding mobs here, without the game's own classes or
     * behaviour.
     */
    public static final EntityType<PathfinderMob> IRON_GOLEM = register("iron_golem", (type, level) -> new PathfinderMob(type, level) {
    }, MobCategory.MISC, 1.4F, 2.7F);
    public static final EntityType<PathfinderMob> VILLAGER = register("villager", (type, level) -> new PathfinderMob(type, level) {
    }, MobCategory.MISC, 0.6F, 1.95F);
    public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand", ArmorStand::new, MobCategory.MISC, 0.5F, 1.975F);
    public static final EntityType<ItemEntity> ITEM = register("item",
            (type, level) -> new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY), MobCategory.MISC, 0.25F, 0.25F);

    private EntityTypes() {
    }

    public static void bootstrap() {
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory,
                                                            MobCategory category, float width, float height) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        // Only category and size are set, so eye height is always 0.85 of height; the game gives
        // zombies 1.74, for instance.
        EntityType<T> type = EntityType.Builder.of(factory, category).sized(width, height).build(key);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key.identifier(), type);
    }
}

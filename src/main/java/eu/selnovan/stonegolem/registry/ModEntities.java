/*
 * Declares the mod's two entity types, keeping a resource key and a supplier for each, and
 * registers both through the platform registrar when the class initialises. Each registration name
 * is taken from its key's path, and the registrar rebuilds the id from that path with
 * Constants.id, so the key passed to build and the registered id come from the same call on the
 * same path.
 */
package eu.selnovan.stonegolem.registry;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.entity.RisingRock;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.platform.Services;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {

    /**
     * Declared before its supplier because static fields initialise in textual order; with an
     * eager registrar the build call below runs during that initialisation and needs this key set.
     */
    public static final ResourceKey<EntityType<?>> STONE_GOLEM_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Constants.id("stone_golem"));

    /**
     * Hitbox is 1.8 wide and 5.4 tall, with eyes at 4.6, all in blocks.
     */
    public static final Supplier<EntityType<StoneGolem>> STONE_GOLEM = Services.REGISTRAR.register(
            Registries.ENTITY_TYPE,
            STONE_GOLEM_KEY.identifier().getPath(),
            () -> EntityType.Builder.of(StoneGolem::new, MobCategory.MONSTER)
                    .sized(1.8F, 5.4F)
                    .eyeHeight(4.6F)
                    .clientTrackingRange(10)
                    .build(STONE_GOLEM_KEY));

    public static final ResourceKey<EntityType<?>> RISING_ROCK_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE, Constants.id("rising_rock"));

    /**
     * noSave keeps these entities out of saved chunks, so they do not survive a reload;
     * noLootTable gives them no drops, and updateInterval(20) spaces position syncs to clients 20
     * ticks apart.
     */
    public static final Supplier<EntityType<RisingRock>> RISING_ROCK = Services.REGISTRAR.register(
            Registries.ENTITY_TYPE,
            RISING_ROCK_KEY.identifier().getPath(),
            () -> EntityType.Builder.of(RisingRock::new, MobCategory.MISC)
                    .sized(1.5F, 3.5F)
                    .noLootTable()
                    .noSave()
                    .fireImmune()
                    .clientTrackingRange(10)
                    .updateInterval(20)
                    .build(RISING_ROCK_KEY));

    private ModEntities() {}

    public static void init() {
        // Entry-point hook — triggers static init, registering entities with the loader.
    }
}

package eu.selnovan.stonegolem;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.platform.Services;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModItems;
import eu.selnovan.stonegolem.registry.ModSounds;

/**
 * Loader-independent setup called by each loader's entry point. It only has static members.
 */
public final class StoneGolemMod {

    private StoneGolemMod() {
    }

    /**
     * Common init: registers sounds, entities and items. Default attributes and spawn
     * placement are registered by each loader's entry point.
     */
    public static void init() {
        Constants.LOG.info("Initializing {} on {}", Constants.MOD_NAME, Services.PLATFORM.getPlatformName());
        // Any spawn weight other than the default 3 is logged, so config overrides show up in the
        // server log.
        if (StoneGolemBalance.spawnWeight() != StoneGolemBalance.SPAWN_WEIGHT) {
            Constants.LOG.warn("Spawn weight override active: {} (default 3)",
                    StoneGolemBalance.spawnWeight());
        }
        ModSounds.init();
        ModEntities.init();
        ModItems.init();
    }
}

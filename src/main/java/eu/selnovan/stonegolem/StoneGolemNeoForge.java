/*
 * Sets up the mod's common side. The constructor hands the mod bus to the registrar, runs shared
 * initialization, registers the biome modifier codec and game tests, and then attaches listeners.
 * Mod-bus listeners supply the golem's attributes, its spawn placement rule and its creative tab
 * entries. Game-bus listeners pass block placements and breaks that are not canceled and happen in
 * a full Level on to the building and event logic.
 */
package eu.selnovan.stonegolem;

import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.entity.StoneGolemBuilding;
import eu.selnovan.stonegolem.event.StoneGolemEvents;
import eu.selnovan.stonegolem.gametest.StoneGolemNeoForgeGameTests;
import eu.selnovan.stonegolem.platform.NeoForgeRegistrar;
import eu.selnovan.stonegolem.platform.Services;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModItems;
import eu.selnovan.stonegolem.world.StoneGolemSpawnsBiomeModifier;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * NeoForge entry point.
 *
 * <p>Registry registration goes through {@link NeoForgeRegistrar}, which forwards
 * each {@code register} call to a {@code DeferredRegister}. Attributes, spawn
 * placements and creative tabs are wired via the mod event bus, block break and
 * place behavior via the NeoForge event bus.</p>
 */
@Mod("stonegolem")
public class StoneGolemNeoForge {

    public StoneGolemNeoForge(IEventBus modBus) {
        // This must come before anything below can register, because NeoForgeRegistrar checks the
        // bus with requireNonNull when it first creates a DeferredRegister and throws if it is
        // still null.
        NeoForgeRegistrar.setModBus(modBus);
        StoneGolemMod.init();

        // Registers the unit codec as the biome modifier serializer named stone_golem_spawns, so
        // modifier data of that type decodes to the one shared instance.
        Services.REGISTRAR.register(
                NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS,
                "stone_golem_spawns",
                () -> StoneGolemSpawnsBiomeModifier.CODEC);

        StoneGolemNeoForgeGameTests.register(modBus);

        modBus.addListener(StoneGolemNeoForge::onAttributeCreation);
        modBus.addListener(StoneGolemNeoForge::onRegisterSpawnPlacements);
        modBus.addListener(StoneGolemNeoForge::onBuildCreativeTabs);

        // LOWEST priority lets every other listener run first, so the isCanceled check in each
        // handler sees the final outcome.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, StoneGolemNeoForge::onBlockBreak);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, StoneGolemNeoForge::onBlockPlace);
    }

    private static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // Each living entity type needs an attribute set registered here, and the golem's set is
        // built from StoneGolem.createAttributes.
        event.put(ModEntities.STONE_GOLEM.get(), StoneGolem.createAttributes().build());
    }

    private static void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the type, so natural spawns use
        // ground placement at the motion-blocking height that ignores leaves, and must also pass
        // checkStoneGolemSpawnRules.
        event.register(
                ModEntities.STONE_GOLEM.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                StoneGolem::checkStoneGolemSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    private static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The egg goes into the spawn egg tab and the core into the ingredients tab, and every
        // other tab gets nothing.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ModItems.STONE_GOLEM_SPAWN_EGG.get());
        } else if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.GOLEM_CORE.get());
        }
    }

    private static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // getLevel yields a LevelAccessor, so the pattern match skips accessors that are not a
        // full Level.
        if (!event.isCanceled() && event.getLevel() instanceof Level level) {
            StoneGolemBuilding.onBlockPlaced(level, event.getPos());
        }
    }

    private static void onBlockBreak(BreakBlockEvent event) {
        // The player, position and prior block state are forwarded together so the shared handler
        // can decide what the break means.
        if (!event.isCanceled() && event.getLevel() instanceof Level level) {
            StoneGolemEvents.onBlockBroken(level, event.getPlayer(), event.getPos(), event.getState());
        }
    }
}

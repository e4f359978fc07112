package eu.selnovan.stonegolem;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.entity.StoneGolemBuilding;
import eu.selnovan.stonegolem.event.StoneGolemEvents;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModItems;
import eu.selnovan.stonegolem.registry.ModTags;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Fabric entry point. Runs the common init, then registers the golem's attributes,
 * spawn rules and biome spawns, the block events and the creative tab entries.
 */
public class StoneGolemFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Common init runs first because it registers the entity types that the attribute and
        // spawn calls below fetch through get().
        StoneGolemMod.init();

        // The Stone Golem's attribute set and where it may spawn: on the ground,
        // below the motion-blocking (no leaves) heightmap.
        FabricDefaultAttributeRegistry.register(ModEntities.STONE_GOLEM.get(),
                StoneGolem.createAttributes());
        // This sets where a single spawn attempt may succeed. How often the golem is picked is set
        // separately by the biome spawn entry below.
        SpawnPlacements.register(ModEntities.STONE_GOLEM.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, StoneGolem::checkStoneGolemSpawnRules);
        // Biome-gated monster spawning, one golem per group.
        BiomeModifications.addSpawn(BiomeSelectors.tag(
                        ModTags.Biomes.SPAWNS_STONE_GOLEM),
                MobCategory.MONSTER, ModEntities.STONE_GOLEM.get(),
                StoneGolemBalance.spawnWeight(), StoneGolemBalance.SPAWN_MIN_GROUP,
                StoneGolemBalance.SPAWN_MAX_GROUP);

        // AFTER fires only once a break has gone through. The block entity is dropped here because
        // onBlockBroken does not take it.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) ->
                StoneGolemEvents.onBlockBroken(level, player, pos, state));
        // Placing a golem head block may complete a golem build.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // Only the server schedules a build check. On the client the callback falls straight
            // through to PASS.
            if (level instanceof ServerLevel serverLevel) {
                var stack = player.getItemInHand(hand);
                if (stack.getItem() instanceof BlockItem block
                        && block.getBlock().defaultBlockState().is(ModTags.Blocks.STONE_GOLEM_HEAD)) {
                    // The block is not placed yet; check after the placement has run,
                    // both at the cell next to the clicked face and at the clicked cell.
                    var server = serverLevel.getServer();
                    // Calling onBlockPlaced directly here would find the target cell still empty,
                    // because vanilla places the block only after this callback returns PASS.
                    server.schedule(new TickTask(server.getTickCount(), () -> {
                        StoneGolemBuilding.onBlockPlaced(serverLevel,
                                hit.getBlockPos().relative(hit.getDirection()));
                        // The clicked cell is checked too because a replaceable clicked block,
                        // such as grass, is replaced in place rather than built beside.
                        StoneGolemBuilding.onBlockPlaced(serverLevel, hit.getBlockPos());
                    }));
                }
            }
            // PASS never consumes the click, so normal placement still runs. Returning any other
            // result would stop the block from being placed.
            return InteractionResult.PASS;
        });

        // The items are added to existing vanilla tabs; no tab of the mod's own is created.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register(output -> output.accept(ModItems.STONE_GOLEM_SPAWN_EGG.get()));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS)
                .register(output -> output.accept(ModItems.GOLEM_CORE.get()));
    }

}

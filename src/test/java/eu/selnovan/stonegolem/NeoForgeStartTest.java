/*
 * Boots the mod through NeoForgeLauncher and tests the NeoForge start: registry entries, sound
 * ids, the biome modifier serializer, spawn rules and tab contents, the registered game tests, and
 * the platform service. It also checks that a break or placement vetoed by another listener
 * neither wakes nor builds a golem. The static cancel flags are read by two listeners that stay on
 * the event bus for the whole JVM, so cleanUp clears the flags after each test and removes any
 * level made for it. Methods without @Order get JUnit's default order of Integer.MAX_VALUE / 2, so
 * every server-side test runs before the client load, which is ordered at Integer.MAX_VALUE.
 */
package eu.selnovan.stonegolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.selnovan.stonegolem.client.RisingRockRenderer;
import eu.selnovan.stonegolem.client.StoneGolemRenderer;
import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.gametest.StoneGolemGameTests;
import eu.selnovan.stonegolem.platform.Services;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModItems;
import eu.selnovan.stonegolem.world.StoneGolemSpawnsBiomeModifier;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.NeoForgeLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The NeoForge start: the launcher loads the mod once per JVM (server side; the client test runs
 * last), and the tests follow each job through the launcher and the player's paths.
 */
@Tag("neoforge")
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NeoForgeStartTest {
    /** Set while a test wants another mod's listener to veto the event; listeners stay for the JVM. */
    private static boolean cancelBreak;
    /**
     * Same role as cancelBreak, for EntityPlaceEvent; read by the second listener added in load.
     */
    private static boolean cancelPlace;

    /**
     * JUnit makes a new instance for each test, so this stays null unless the test calls
     * stoneFloorWithPlayer.
     */
    private ServerLevel level;

    @BeforeAll
    static void load() {
        NeoForgeLauncher.load(false);
        // HIGHEST runs before the mod's LOWEST listeners, as another mod's veto would.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, BreakBlockEvent.class, event -> event.setCanceled(cancelBreak));
        // Cancelling placement at HIGHEST means the server undoes the placed head before the mod's
        // own handler could build from it.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, BlockEvent.EntityPlaceEvent.class,
                event -> event.setCanceled(cancelPlace));
    }

    @AfterEach
    void cleanUp() {
        // Reset after every test, passed or failed, since the listeners outlive the test and would
        // otherwise veto later breaks and placements.
        cancelBreak = false;
        cancelPlace = false;
        // Null for tests that never build a level, such as the registry and game-test checks.
        if (this.level != null) {
            // Left on the server, the level would be ticked by later game tests.
            NeoForgeLauncher.server().removeLevel(this.level);
        }
    }

    @Test
    void loadRegistersEntriesAttributesSpawnsAndTabs() {
        var golem = ModEntities.STONE_GOLEM.get();
        // Each registry lookup goes by the id built from Constants.id, so a renamed entry fails
        // here.
        assertEquals(golem, BuiltInRegistries.ENTITY_TYPE.getValue(Constants.id("stone_golem")));
        assertEquals(ModEntities.RISING_ROCK.get(), BuiltInRegistries.ENTITY_TYPE.getValue(Constants.id("rising_rock")));
        assertEquals(ModItems.STONE_GOLEM_SPAWN_EGG.get(), BuiltInRegistries.ITEM.getValue(Constants.id("stone_golem_spawn_egg")));
        assertEquals(ModItems.GOLEM_CORE.get(), BuiltInRegistries.ITEM.getValue(Constants.id("golem_core")));
        // Collects every registered sound event whose key is in the mod's namespace.
        var sounds = BuiltInRegistries.SOUND_EVENT.listElements()
                .filter(sound -> sound.key().identifier().getNamespace().equals(Constants.MOD_ID)).toList();
        // 11 is the number of sound events the mod registers; it changes with every sound added or
        // removed.
        assertEquals(11, sounds.size());
        // sounds.json is looked up by the event's own id, so it must match the registered one.
        sounds.forEach(sound -> assertEquals(sound.key().identifier(), sound.value().location()));
        // The biome modifier file names this serializer by id.
        assertEquals(StoneGolemSpawnsBiomeModifier.CODEC,
                NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(Constants.id("stone_golem_spawns")));

        assertTrue(DefaultAttributes.hasSupplier(golem), "golem attributes");
        // The golem must spawn on the ground, which is the rule SpawnPlacements keeps for its
        // type.
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(golem));
        // A type without a rule may spawn anywhere; the golem's rule refuses a spot with no stone below.
        assertFalse(SpawnPlacements.checkSpawnRules(golem, new ServerLevel(NeoForgeLauncher.server()),
                EntitySpawnReason.NATURAL, new BlockPos(0, 10, 0), RandomSource.create()));

        // modItemsIn drops vanilla items, so only the mod's own entries in each tab are compared.
        assertEquals(List.of(ModItems.STONE_GOLEM_SPAWN_EGG.get()), modItemsIn(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of(ModItems.GOLEM_CORE.get()), modItemsIn(CreativeModeTabs.INGREDIENTS));

        // One entry only: the modifier runs in every phase but must add in ADD alone.
        List<Weighted<MobSpawnSettings.SpawnerData>> spawns = BuiltInRegistries.BIOME.getValueOrThrow(Biomes.PLAINS)
                .getMobSettings().getMobs(MobCategory.MONSTER).unwrap().stream()
                .filter(entry -> entry.value().type() == golem).toList();
        // The NeoForge execution sets no -Dstonegolem.spawnWeight, so the default 3 applies.
        assertEquals(List.of(new Weighted<>(new MobSpawnSettings.SpawnerData(golem, 1, 1), 3)), spawns);
    }

    @Test
    void registeredGameTestsAllPass() {
        // Runs every game test that StoneGolemNeoForgeGameTests registered.
        List<GameTestRunner.Result> results = NeoForgeLauncher.runGameTests();
        assertEquals(14, results.size());
        // The names must match TESTS keys in map order with the stonegolem: prefix, so this checks
        // both the naming and that no test was lost or added.
        assertEquals(StoneGolemGameTests.TESTS.keySet().stream().map(name -> "stonegolem:" + name).toList(),
                results.stream().map(GameTestRunner.Result::name).toList());
        // Lists every failure as "name: message" in one assertion instead of stopping at the
        // first.
        assertEquals(List.of(), results.stream().filter(result -> !result.passed())
                .map(result -> result.name() + ": " + result.message()).toList());
    }

    @Test
    void breakingStoneWakesNearbyGolemUnlessCanceled() {
        ServerPlayer player = this.stoneFloorWithPlayer();
        // The golem starts dormant next to the stone at (2, 0, 0) it will hear broken.
        StoneGolem golem = TestLevels.spawn(this.level, ModEntities.STONE_GOLEM.get(), 0, 0);
        BlockPos mined = new BlockPos(2, 0, 0);

        // With the veto on, the break event is cancelled before the mod's lower-priority listener
        // would see it.
        cancelBreak = true;
        player.gameMode.destroyBlock(mined);
        assertEquals(GolemState.DORMANT, golem.getState(), "a canceled break must not wake the golem");
        // A cancelled break leaves the block in place, so the second attempt can mine the same
        // stone.
        assertTrue(this.level.getBlockState(mined).is(Blocks.STONE));

        cancelBreak = false;
        // The same block, now broken for real, must wake the golem.
        player.gameMode.destroyBlock(mined);
        assertEquals(GolemState.AWAKENING, golem.getState());
    }

    @Test
    void placingHeadOnStoneBodyBuildsGolemUnlessCanceled() {
        ServerPlayer player = this.stoneFloorWithPlayer();
        BlockPos lower = new BlockPos(0, 1, 0);
        BlockPos upper = lower.above();
        BlockPos head = upper.above();
        // The first four entries are the body; the head comes last so subList(0, 4) can lay the
        // body alone and the click can add the head.
        List<BlockPos> shape = List.of(lower, upper, upper.relative(Direction.EAST), upper.relative(Direction.WEST), head);
        for (BlockPos pos : shape.subList(0, 4)) {
            this.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        // The top-face centre of the upper body block puts the head on it.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(upper).add(0, 0.5, 0), Direction.UP, upper, false);

        cancelPlace = true;
        // The head is placed and then the cancelled event undoes it, so no golem may come from it.
        player.gameMode.useItemOn(player, this.level, new ItemStack(Items.DIAMOND_BLOCK), InteractionHand.MAIN_HAND, hit);
        assertEquals(List.of(), this.golems(), "a canceled placement must not build");
        assertTrue(this.level.getBlockState(head).isAir(), "the canceled head must be undone");
        // The body stays untouched by a cancelled build.
        assertTrue(this.level.getBlockState(upper).is(Blocks.STONE));

        cancelPlace = false;
        // With the veto off, the same click places the head and builds.
        player.gameMode.useItemOn(player, this.level, new ItemStack(Items.DIAMOND_BLOCK), InteractionHand.MAIN_HAND, hit);
        List<StoneGolem> built = this.golems();
        assertEquals(1, built.size());
        assertTrue(built.getFirst().isPlayerCreated());
        assertEquals(GolemState.AWAKENING, built.getFirst().getState());
        // All five cells, head included, must be air, so nothing of the shape stays behind.
        shape.forEach(pos -> assertTrue(this.level.getBlockState(pos).isAir(), "consumed " + pos));
    }

    @Test
    void platformServicesAnswerForNeoForge() {
        assertEquals("NeoForge", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded(Constants.MOD_ID));
        assertFalse(Services.PLATFORM.isModLoaded("no_such_mod"));
        // Compared with FML's own flag, so the check holds whether or not the run marks itself as
        // production.
        assertEquals(!FMLEnvironment.production, Services.PLATFORM.isDevelopmentEnvironment());
        // The test run sets no fml.production, so FML reports production.
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void clientLoadBuildsBothRenderers() {
        // Last in order, so the tests above run on the server-only load.
        NeoForgeLauncher.load(true);
        // Builds one renderer per registered entity type, so the mod's types must map to their own
        // renderer classes.
        var renderers = EntityRenderers.bakeAll();
        assertInstanceOf(StoneGolemRenderer.class, renderers.get(ModEntities.STONE_GOLEM.get()));
        assertInstanceOf(RisingRockRenderer.class, renderers.get(ModEntities.RISING_ROCK.get()));
    }

    /**
     * Keeps only items in the mod's namespace, so vanilla items in the same tab are ignored.
     */
    private static List<Item> modItemsIn(ResourceKey<CreativeModeTab> tab) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValueOrThrow(tab).getDisplayItems().stream().map(ItemStack::getItem)
                .filter(item -> BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(Constants.MOD_ID)).toList();
    }

    /** A fresh level on the launcher's server with a stone floor at y 0, and a survival player in it. */
    private ServerPlayer stoneFloorWithPlayer() {
        // Stored in the field so that cleanUp can remove this level after the test.
        this.level = TestLevels.stoneFloor(NeoForgeLauncher.server(), 6);
        return new ServerPlayer(this.level, GameType.SURVIVAL);
    }

    /**
     * Searches from -8 to 9 on each axis around the origin, covering the whole stone floor the
     * tests use.
     */
    private List<StoneGolem> golems() {
        return this.level.getEntitiesOfClass(StoneGolem.class, new AABB(BlockPos.ZERO).inflate(8));
    }
}

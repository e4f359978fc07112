/*
 * Boots the mod once per class through FabricLauncher and checks the whole Fabric start: registry
 * entries, biome spawn entries, the fabric-gametest run, block breaks waking golems, head
 * placement building one, the spawn egg and core item, and the platform service. setUp gives each
 * test a fresh stone-floored ServerLevel and a survival ServerPlayer in it. tearDown takes the
 * level off the launcher's server again. The helpers drive the player's gameMode the way a click
 * would and gather golems from a box around the origin.
 */
package eu.selnovan.stonegolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.platform.Services;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModItems;

import java.util.List;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The Fabric start: what StoneGolemFabric registers, the game tests of the fabric-gametest
 * entrypoint, and the player's clicks reaching the mod through Fabric's events.
 */
@Tag("fabric")
class FabricStartTest {

    /**
     * Replaced in every setUp, so no block or entity carries over between tests.
     */
    private ServerLevel level;
    /**
     * Not added to the level; the tests only use its gameMode to break and place blocks as a
     * survival player would.
     */
    private ServerPlayer player;

    @BeforeAll
    static void load() {
        FabricLauncher.load(false);
    }

    @BeforeEach
    void setUp() {
        this.level = TestLevels.stoneFloor(FabricLauncher.server(), 8);
        this.player = new ServerPlayer(this.level, GameType.SURVIVAL);
    }

    @AfterEach
    void tearDown() {
        // Without this, later tickServer calls in other tests would keep ticking this level's
        // golems and rocks.
        FabricLauncher.server().removeLevel(this.level);
    }

    @Test
    void loadRegistersEntitiesItemsSoundsAttributesSpawnRulesAndTabs() {
        var golem = ModEntities.STONE_GOLEM.get();
        assertSame(golem, BuiltInRegistries.ENTITY_TYPE.getValue(Constants.id("stone_golem")));
        assertSame(ModEntities.RISING_ROCK.get(), BuiltInRegistries.ENTITY_TYPE.getValue(Constants.id("rising_rock")));
        assertSame(ModItems.GOLEM_CORE.get(), BuiltInRegistries.ITEM.getValue(Constants.id("golem_core")));
        // Counts every sound event in the mod's namespace, so adding or removing a sound changes
        // this 11.
        assertEquals(11, BuiltInRegistries.SOUND_EVENT.keySet().stream()
                .filter(id -> id.getNamespace().equals(Constants.MOD_ID)).count());
        assertTrue(DefaultAttributes.hasSupplier(golem));
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(golem));
        assertSame(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.getHeightmapType(golem));
        // tabItems keeps every item in the tab, not just the mod's, so this holds only while the
        // tab shows nothing but the spawn egg in this launcher.
        assertEquals(List.of(ModItems.STONE_GOLEM_SPAWN_EGG.get()), tabItems(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of(ModItems.GOLEM_CORE.get()), tabItems(CreativeModeTabs.INGREDIENTS));
    }

    @Test
    void biomeSpawnListsHoldTheGolemAtTheOverriddenWeightOnlyInTaggedBiomes() {
        // The Fabric test run sets -Dstonegolem.spawnWeight=12.
        assertTrue(spawns(Biomes.PLAINS).stream().anyMatch(entry -> entry.weight() == 12
                && entry.value().count().maxInclusive() == 1));
        assertTrue(spawns(Biomes.LUSH_CAVES).isEmpty(), "lush caves are not in spawns_stone_golem");
    }

    @Test
    void everyFabricGameTestPasses() {
        // Runs every test of the fabric-gametest entrypoint on the launcher's server and collects
        // one result per test.
        List<GameTestRunner.Result> results = FabricLauncher.runGameTests();
        // 14 is the number of registered game tests; a test added to or removed from the shared
        // set must update it.
        assertEquals(14, results.size());
        // Failures are turned into "name: message" strings and compared with an empty list, so one
        // failing assertion reports every failed game test at once.
        assertEquals(List.of(), results.stream().filter(result -> !result.passed())
                .map(result -> result.name() + ": " + result.message()).toList());
    }

    @Test
    void breakingStoneWakesDormantGolemsWithinFourBlocks() {
        // Both golems start dormant. The near one at x 2 is within four blocks of the mined
        // origin; the far one at x 7 is not.
        StoneGolem near = TestLevels.spawn(this.level, ModEntities.STONE_GOLEM.get(), 2, 0);
        StoneGolem far = TestLevels.spawn(this.level, ModEntities.STONE_GOLEM.get(), 7, 0);
        // A non-stone block next to the near golem shows that breaking something outside the wake
        // tag leaves it asleep.
        this.level.setBlockAndUpdate(new BlockPos(1, 1, -2), Blocks.OAK_PLANKS.defaultBlockState());

        assertTrue(this.player.gameMode.destroyBlock(new BlockPos(1, 1, -2)));
        assertTrue(near.isDormant(), "planks are not in wakes_stone_golem");
        // The origin is part of the stone floor, so this break is the one that should wake the
        // near golem.
        assertTrue(this.player.gameMode.destroyBlock(BlockPos.ZERO));
        assertSame(GolemState.AWAKENING, near.getState());
        assertTrue(far.isDormant());
        // The wake must not stop the break itself; the stone really is gone.
        assertTrue(this.level.getBlockState(BlockPos.ZERO).isAir());
    }

    @Test
    void placingTheHeadOnTheBodyBuildsAPlayerCreatedGolem() {
        // Lays the lower and upper body blocks and both X-axis shoulders, leaving the head cell at
        // (0, 3, 0) empty.
        this.buildBody();
        // Clicking the top of the upper body block at (0, 2, 0) puts the diamond block head at (0,
        // 3, 0).
        this.useOnTop(new BlockPos(0, 2, 0), new ItemStack(Items.DIAMOND_BLOCK));
        // The build check is scheduled for the server's next tick, after the block is placed.
        FabricLauncher.server().tickServer();

        List<StoneGolem> golems = this.golems();
        assertEquals(1, golems.size());
        assertTrue(golems.getFirst().isPlayerCreated());
        assertSame(GolemState.AWAKENING, golems.getFirst().getState());
        // Both the head and the shoulder at x 1 are gone, showing the whole shape was consumed.
        assertTrue(this.level.getBlockState(new BlockPos(0, 3, 0)).isAir());
        assertTrue(this.level.getBlockState(new BlockPos(1, 2, 0)).isAir());
    }

    @Test
    void aHeadPlacedIntoReplaceableGrassOnTheBodyBuildsToo() {
        this.buildBody();
        // The head cell holds grass instead of air, so placement takes the replace path rather
        // than placing above.
        this.level.setBlockAndUpdate(new BlockPos(0, 3, 0), Blocks.SHORT_GRASS.defaultBlockState());
        // Clicking the grass replaces it in place, so the head lands in the clicked cell itself.
        this.useOnTop(new BlockPos(0, 3, 0), new ItemStack(Items.DIAMOND_BLOCK));
        FabricLauncher.server().tickServer();

        assertEquals(1, this.golems().size());
    }

    @Test
    void spawnEggSpawnsAGolemAndTheCoreStacksToSixteenWithItsLore() {
        // Clicks the top of the floor at the origin, so the egg spawns its golem above it, inside
        // the box golems() searches.
        this.useOnTop(BlockPos.ZERO, new ItemStack(ModItems.STONE_GOLEM_SPAWN_EGG.get()));

        List<StoneGolem> golems = this.golems();
        assertEquals(1, golems.size());
        // A golem from the egg starts asleep, unlike a built one, which is woken at once.
        assertTrue(golems.getFirst().isDormant());
        ItemStack core = new ItemStack(ModItems.GOLEM_CORE.get());
        assertEquals(16, core.getMaxStackSize());
        assertSame(Rarity.UNCOMMON, core.getRarity());
        // The lore line is compared by its translation key.
        assertEquals("item.stonegolem.golem_core.tooltip",
                core.get(DataComponents.LORE).lines().getFirst().getString());
    }

    @Test
    void platformServicesAnswerThroughFabricLoader() {
        // Each answer here comes through FabricPlatformHelper, the implementation ServiceLoader
        // found.
        assertEquals("Fabric", Services.PLATFORM.getPlatformName());
        assertTrue(Services.PLATFORM.isModLoaded(Constants.MOD_ID));
        assertFalse(Services.PLATFORM.isModLoaded("no_such_mod"));
        // fabric.development is not set in the test run.
        assertEquals("production", Services.PLATFORM.getEnvironmentName());
    }

    /**
     * Leaves the cells beside the lower body block empty, since the shape does not use them.
     */
    private void buildBody() {
        for (BlockPos pos : new BlockPos[] {new BlockPos(0, 1, 0), new BlockPos(0, 2, 0),
                new BlockPos(-1, 2, 0), new BlockPos(1, 2, 0)}) {
            this.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
    }

    /**
     * The hit is the centre of the top face of on, facing UP. A solid block gets the new block
     * placed above it, while replaceable grass is replaced where it stands. The stack is put in
     * the main hand as well as passed in.
     */
    private void useOnTop(BlockPos on, ItemStack stack) {
        this.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        this.player.gameMode.useItemOn(this.player, this.level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(on).add(0.0D, 0.5D, 0.0D), Direction.UP, on, false));
    }

    /**
     * AABB(BlockPos.ZERO) spans 0 to 1 on each axis, and inflating by 8 makes it -8 to 9, which
     * covers the whole test area around the origin.
     */
    private List<StoneGolem> golems() {
        return this.level.getEntitiesOfClass(StoneGolem.class, new AABB(BlockPos.ZERO).inflate(8.0D));
    }

    /**
     * Reads the tab's display items as built by the running game, with no namespace filter.
     */
    private static List<Item> tabItems(ResourceKey<CreativeModeTab> tab) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab).getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
    }

    /**
     * Keeps only the golem's entries in the biome's MONSTER spawn list, so other mobs' entries
     * never affect the checks.
     */
    private static List<Weighted<MobSpawnSettings.SpawnerData>> spawns(ResourceKey<Biome> biome) {
        return BuiltInRegistries.BIOME.getValue(biome).getMobSettings().getMobs(MobCategory.MONSTER).unwrap().stream()
                .filter(entry -> entry.value().type() == ModEntities.STONE_GOLEM.get()).toList();
    }
}

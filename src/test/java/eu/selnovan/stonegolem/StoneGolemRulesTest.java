/*
 * Checks the rules the golem's behaviour rests on, on the Fabric launcher's server, with a fresh
 * stone-floored level for each test. The areas are damage multipliers by weapon and damage type,
 * slam and stomp targeting, GolemState ids and the wild golem's return to sleep, save and load
 * round trips, natural spawn rules by biome and height, the building shape along Z, and rising
 * rocks. Time only passes through tick, which advances the launcher's whole server. tearDown
 * removes each test's level so that it stops being ticked.
 */
package eu.selnovan.stonegolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.RisingRock;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.entity.StoneGolemBuilding;
import eu.selnovan.stonegolem.registry.ModEntities;

import java.util.Map;

import net.fabricmc.loader.launch.FabricLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The rules the golem's jobs rest on, on the Fabric start's server: damage multipliers, the state
 * cycle back to sleep, saving, spawn rules, the building shape and the rocks' launch.
 */
@Tag("fabric")
class StoneGolemRulesTest {

    private ServerLevel level;

    @BeforeAll
    static void load() {
        FabricLauncher.load(false);
    }

    @BeforeEach
    void setUp() {
        // Replaced before every test, so entities and blocks from one test never meet the next.
        this.level = TestLevels.stoneFloor(FabricLauncher.server(), 8);
    }

    @AfterEach
    void tearDown() {
        // Without this the level would keep ticking during other tests' tick calls.
        FabricLauncher.server().removeLevel(this.level);
    }

    @Test
    void damageMultiplierTakesTheDirectWeaponBeforeTheDamageType() {
        ServerPlayer player = new ServerPlayer(this.level, GameType.SURVIVAL);
        // Bare hand: the direct weapon is neither pickaxe nor sword, so the multiplier stays 1.0.
        assertEquals(1.0F, StoneGolem.getDamageMultiplier(this.level.damageSources().playerAttack(player)));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        // A pickaxe in the attacking player's hand doubles the damage, 2.0.
        assertEquals(2.0F, StoneGolem.getDamageMultiplier(this.level.damageSources().playerAttack(player)));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
        // A sword halves it, 0.5.
        assertEquals(0.5F, StoneGolem.getDamageMultiplier(this.level.damageSources().playerAttack(player)));

        // A shot carries its shooter's pickaxe only indirectly, so the arrow's damage type rules.
        Zombie shot = this.spawn(EntityTypes.HUSK, 3);
        shot.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        DamageSource arrow = new DamageSource(
                BuiltInRegistries.DAMAGE_TYPE.getOrThrow(DamageTypes.ARROW), shot, player);
        // 0.5 rather than the pickaxe's 2.0 shows that the arrow damage type outranks the pickaxe
        // in the direct entity's hand.
        assertEquals(0.5F, StoneGolem.getDamageMultiplier(arrow));
    }

    @Test
    void aSlamLandsOnlyOnATargetStillInReachAndOneSlamAtATime() {
        StoneGolem golem = this.spawn(ModEntities.STONE_GOLEM.get(), 0);
        Zombie target = TestLevels.spawn(this.level, EntityTypes.HUSK, 0, 2);
        // Without AI the husk stays where the test puts it, so only the snapTo below moves it.
        target.setNoAi(true);
        // The first swing starts a slam and reports success.
        assertTrue(golem.doHurtTarget(this.level, target));
        // While that slam is pending, another swing is refused.
        assertFalse(golem.doHurtTarget(this.level, target), "a second swing while one is pending");
        // Moves the husk to z 7.5, well beyond its starting point at z 2, before the slam lands.
        target.snapTo(0.5D, 1.0D, 7.5D, 0.0F, 0.0F);
        this.tick(10);
        // Full health after 10 ticks shows the slam checks reach when it lands, not when it
        // starts.
        assertEquals(target.getMaxHealth(), target.getHealth(), "stepping back during the windup dodges the slam");
    }

    @Test
    void theStompSparesCreativePlayersAndABuiltGolemSparesAllPlayers() {
        // The wild scene at z -5 and the built scene at z 5 are 10 blocks apart.
        ServerPlayer[] wild = this.stompScene(-5, false);
        ServerPlayer[] built = this.stompScene(5, true);
        // 90 ticks gives both woken golems time to stomp at least once.
        this.tick(90);
        assertTrue(wild[0].getHealth() < wild[0].getMaxHealth(), "a wild golem's stomp hurts survival players");
        assertEquals(wild[1].getMaxHealth(), wild[1].getHealth(), "creative players are spared");
        assertEquals(built[0].getMaxHealth(), built[0].getHealth(), "a built golem spares players");
    }

    @Test
    void unknownStateIdsReadAsDormantAndOnlyFightingStatesAreAwake() {
        // Ids below zero or at or past the number of states both fall back to DORMANT.
        assertSame(GolemState.DORMANT, GolemState.byId(-1));
        assertSame(GolemState.DORMANT, GolemState.byId(GolemState.values().length));
        assertSame(GolemState.SETTLING, GolemState.byId(GolemState.SETTLING.ordinal()));
        // AWAKENING and SETTLING are in-between states, so isAwake is false for both; SUMMONING is
        // a fighting state.
        assertFalse(GolemState.AWAKENING.isAwake());
        assertFalse(GolemState.SETTLING.isAwake());
        assertTrue(GolemState.SUMMONING.isAwake());
    }

    @Test
    void aWildGolemSettlesAfter600IdleTicksWhileABuiltOneStaysActive() {
        StoneGolem wild = this.spawn(ModEntities.STONE_GOLEM.get(), -4);
        StoneGolem built = this.spawn(ModEntities.STONE_GOLEM.get(), 4);
        built.setPlayerCreated(true);
        wild.wakeUp();
        built.wakeUp();
        // 25 ticks carries both golems from AWAKENING to ACTIVE.
        this.tick(25);
        assertSame(GolemState.ACTIVE, wild.getState());
        // wakeUp returns false on a golem that is already active, so repeated triggers do nothing.
        assertFalse(wild.wakeUp(), "an active golem refuses to wake again");

        // 600 idle ticks with no target send the wild golem to SETTLING, while the player-created
        // one stays ACTIVE.
        this.tick(600);
        assertSame(GolemState.SETTLING, wild.getState());
        assertSame(GolemState.ACTIVE, built.getState());
        // 20 more ticks finish settling; the dormant golem is back to a 3.0-block height.
        this.tick(20);
        assertTrue(wild.isDormant());
        assertEquals(3.0F, wild.getBbHeight());
        assertTrue(wild.wakeUp(), "a dormant golem wakes again");
    }

    @Test
    void saveAndLoadKeepPlayerCreatedDormancyAndCooldowns() {
        StoneGolem loaded = this.spawn(ModEntities.STONE_GOLEM.get(), 0);
        // Loads a player-created, non-dormant golem with both cooldowns set, then round-trips it.
        loaded.load(new ValueInput(Map.of("player_created", true, "dormant", false,
                "stomp_cooldown", 40, "summon_cooldown", 70)));
        StoneGolem copy = this.reload(loaded);
        assertTrue(copy.isPlayerCreated());
        // "dormant" false is read back as ACTIVE.
        assertSame(GolemState.ACTIVE, copy.getState());
        assertEquals(40, copy.getStompCooldown());
        assertEquals(70, copy.getSummonCooldown());

        StoneGolem waking = this.spawn(ModEntities.STONE_GOLEM.get(), 4);
        waking.wakeUp();
        // A golem saved while still AWAKENING comes back ACTIVE, not in the middle of waking.
        assertSame(GolemState.ACTIVE, this.reload(waking).getState(), "an awakening golem is saved awake");
        StoneGolem bare = this.spawn(ModEntities.STONE_GOLEM.get(), -4);
        // With no keys at all, the golem loads dormant and wild.
        bare.load(new ValueInput(Map.of()));
        assertTrue(bare.isDormant());
        assertFalse(bare.isPlayerCreated());
    }

    @Test
    void spawnRulesLetSurfaceBiomesSpawnUnderOpenSkyButCavesOnlyBelowForty() {
        EntityType<StoneGolem> type = ModEntities.STONE_GOLEM.get();
        // (0, 1, 0) stands on the stone floor at y 0 with nothing above it.
        BlockPos open = new BlockPos(0, 1, 0);
        // Plains do not allow a surface spawn under open sky.
        assertFalse(this.canSpawn(type, open), "plains under open sky");
        // Switching the level's biome to stony peaks makes the same spot valid.
        this.level.setBiome(BuiltInRegistries.BIOME.getOrThrow(Biomes.STONY_PEAKS));
        assertTrue(this.canSpawn(type, open), "a surface-spawn biome under open sky");

        this.level.setBiome(BuiltInRegistries.BIOME.getOrThrow(Biomes.PLAINS));
        BlockPos high = new BlockPos(2, 50, 2);
        // Stone below at y 49 and a roof at y 53 make the y 50 spot covered, so only its height
        // rules it out.
        this.level.setBlockAndUpdate(high.below(), Blocks.STONE.defaultBlockState());
        this.level.setBlockAndUpdate(high.above(3), Blocks.STONE.defaultBlockState());
        // Covered, but y 50 is above the cave limit of 40, so plains refuse it.
        assertFalse(this.canSpawn(type, high), "a covered spot at y 50 is above the cave limit");
    }

    @Test
    void theBodyMayRunAlongTheZAxisAndOnlyAHeadBlockCompletesIt() {
        // The body with its shoulders at z -1 and z 1, laid along the Z axis.
        for (BlockPos pos : new BlockPos[] {new BlockPos(0, 1, 0), new BlockPos(0, 2, 0),
                new BlockPos(0, 2, -1), new BlockPos(0, 2, 1)}) {
            this.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        BlockPos head = new BlockPos(0, 3, 0);
        this.level.setBlockAndUpdate(head, Blocks.COBBLESTONE.defaultBlockState());
        // Cobblestone is not in the head tag, so onBlockPlaced returns without building.
        StoneGolemBuilding.onBlockPlaced(this.level, head);
        assertNull(StoneGolemBuilding.tryBuild(this.level, head), "cobblestone is no head");
        // The shoulder at z 1 is still stone, so the failed check consumed nothing.
        assertSame(Blocks.STONE, this.level.getBlockState(new BlockPos(0, 2, 1)).getBlock());

        this.level.setBlockAndUpdate(head, Blocks.DIAMOND_BLOCK.defaultBlockState());
        StoneGolem golem = StoneGolemBuilding.tryBuild(this.level, head);
        assertTrue(golem != null && golem.isPlayerCreated());
        // The golem stands at y 1.0, the y of the lower body block.
        assertEquals(1.0D, golem.getY());
        // The shoulder at z -1 was consumed along with the rest.
        assertTrue(this.level.getBlockState(new BlockPos(0, 2, -1)).isAir());
    }

    @Test
    void rocksLaunchMobsButSparePlayersWhenAskedAndFlyingPlayers() {
        // A sparing rock at x 0 shares its cell with a husk and a survival player.
        RisingRock sparing = this.rock(0, true);
        Zombie mob = this.spawn(EntityTypes.HUSK, 0);
        ServerPlayer spared = this.player(GameType.SURVIVAL, 0, 0);
        // A non-sparing rock at x 5 shares its cell with a survival player who is flying.
        RisingRock open = this.rock(5, false);
        ServerPlayer flying = this.player(GameType.SURVIVAL, 5, 0);
        flying.getAbilities().flying = true;
        // Two ticks let both rocks rise and launch what stands on them.
        this.tick(2);

        assertTrue(mob.getY() > 2.0D, "a mob on the rock is thrown up");
        // The survival player on the sparing rock stays at y 1.0.
        assertEquals(1.0D, spared.getY(), "a player-created golem's rock spares players");
        // Even a non-sparing rock leaves a flying player in place.
        assertEquals(1.0D, flying.getY(), "flying players are left alone");
        // The open rock is probed at argument 2.0 and is fully out at 1.0.
        assertEquals(1.0F, open.getEmergence(2.0F), 1.0E-6F);
        // The sparing rock's arguments subtract its tickCount, so tickCount plus the argument is
        // 2, 25 and 40, giving 0.5, 0.75 and 0.0.
        assertEquals(0.5F, sparing.getEmergence(-sparing.tickCount + 2.0F), 1.0E-6F);
        assertEquals(0.75F, sparing.getEmergence(-sparing.tickCount + 25.0F), 1.0E-6F);
        assertEquals(0.0F, sparing.getEmergence(-sparing.tickCount + 40.0F), 1.0E-6F);
        // After a full lifetime of ticks both rocks are removed.
        this.tick(RisingRock.lifetime());
        assertTrue(sparing.isRemoved() && open.isRemoved(), "rocks sink away at the end of their lifetime");
    }

    /**
     * Every entity through this helper lands on row z 0.
     */
    private <T extends Entity> T spawn(EntityType<T> type, int x) {
        return TestLevels.spawn(this.level, type, x, 0);
    }

    /** A golem woken by a husk beside it, with a survival and a creative player in stomp range. */
    private ServerPlayer[] stompScene(int z, boolean playerCreated) {
        // The golem stands at x 0 of the scene's row z.
        StoneGolem golem = TestLevels.spawn(this.level, ModEntities.STONE_GOLEM.get(), 0, z);
        golem.setPlayerCreated(playerCreated);
        Zombie husk = TestLevels.spawn(this.level, EntityTypes.HUSK, 2, z);
        husk.setNoAi(true);
        // A 1.0 hit from the still husk two blocks away wakes the golem and gives it a target.
        golem.hurtServer(this.level, this.level.damageSources().mobAttack(husk), 1.0F);
        // Returns the survival player at z - 1 and the creative player at z + 1, both at x -2
        // inside stomp range.
        return new ServerPlayer[] {this.player(GameType.SURVIVAL, -2, z - 1), this.player(GameType.CREATIVE, -2, z + 1)};
    }

    private RisingRock rock(int x, boolean sparesPlayers) {
        RisingRock rock = this.spawn(ModEntities.RISING_ROCK.get(), x);
        rock.setSparesPlayers(sparesPlayers);
        return rock;
    }

    /**
     * Adds the player to the level standing on the stone floor at y 1.0, so stomps and rocks can
     * reach it.
     */
    private ServerPlayer player(GameType type, int x, int z) {
        ServerPlayer player = new ServerPlayer(this.level, type);
        player.snapTo(x + 0.5D, 1.0D, z + 0.5D, 0.0F, 0.0F);
        this.level.addFreshEntity(player);
        return player;
    }

    /**
     * Saves without the type id into a ValueOutput and loads that into a new golem created with
     * reason LOAD. This mirrors a chunk reload without touching the original.
     */
    private StoneGolem reload(StoneGolem golem) {
        ValueOutput output = new ValueOutput();
        golem.saveWithoutId(output);
        StoneGolem copy = ModEntities.STONE_GOLEM.get().create(this.level, EntitySpawnReason.LOAD);
        copy.load(output.asInput());
        return copy;
    }

    /**
     * Calls the golem's own spawn check directly with reason NATURAL, bypassing placement and
     * biome spawn lists.
     */
    private boolean canSpawn(EntityType<StoneGolem> type, BlockPos pos) {
        return StoneGolem.checkStoneGolemSpawnRules(type, this.level, EntitySpawnReason.NATURAL, pos,
                this.level.getRandom());
    }

    /**
     * Each tickServer advances every level on the launcher's server by one tick.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            FabricLauncher.server().tickServer();
        }
    }
}

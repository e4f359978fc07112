/*
 * Game tests for the stone golem. A static block fills TESTS, in a fixed order, with named test
 * functions, each paired with a structure template and a sky-access flag. Each test spawns golems
 * and other mobs at positions relative to the arena. It then drives them through GameTestHelper
 * sequences of idle, execute and wait-until steps. The checks cover state changes, damage scaling,
 * attack timing, loot, spawn rules and building a golem from a block pattern. Small helpers spawn
 * golems, compare states, measure weapon damage, build the body, place blocks as a player and find
 * golems near the arena centre.
 */
package eu.selnovan.stonegolem.gametest;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.RisingRock;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.entity.StoneGolemBuilding;
import eu.selnovan.stonegolem.event.StoneGolemEvents;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModTags;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Static holder of test functions and their registry; the private constructor keeps it from being
 * instantiated.
 */
public final class StoneGolemGameTests {

    /** Default arena, without sky access. */
    public static final Identifier ARENA = Constants.id("arena");

    /** Larger arena with sky access, used by the rock summon test. */
    public static final Identifier ARENA_LARGE = Constants.id("arena_large");

    public static final int MAX_TICKS = 200;

    /**
     * Relative spawn point used by most tests. It is also the centre for the loot check and for
     * the golem search in golems().
     */
    private static final BlockPos CENTER = new BlockPos(4, 1, 4);
    /**
     * Raw damage passed to hurtServer in the damage and invulnerability checks; the golem's own
     * rules scale it before health changes.
     */
    private static final float TEST_HIT = 6f;

    /**
     * A LinkedHashMap keeps insertion order, so iterating TESTS yields the tests in the order the
     * static block registers them.
     */
    public static final Map<String, TestDefinition> TESTS = new LinkedHashMap<>();

    /**
     * Bundles the test body, which receives the helper, with the template id to load and whether
     * that template needs sky access.
     */
    public record TestDefinition(Consumer<GameTestHelper> function, Identifier structure, boolean skyAccess) {
    }

    /**
     * Registers a test on the default arena without sky access. Putting an existing name again
     * replaces the earlier entry.
     */
    private static void add(String name, Consumer<GameTestHelper> function) {
        TESTS.put(name, new TestDefinition(function, ARENA, false));
    }

    static {
        // Every test but the rock summon uses add. The rock summon is put directly because it
        // needs the large arena with sky.
        add("spawns_dormant", StoneGolemGameTests::spawnsDormant);
        add("wakes_when_attacked", StoneGolemGameTests::wakesWhenAttacked);
        add("wakes_when_stone_mined_nearby", StoneGolemGameTests::wakesWhenStoneMinedNearby);
        add("pickaxe_beats_sword", StoneGolemGameTests::pickaxeBeatsSword);
        add("projectiles_are_weak", StoneGolemGameTests::projectilesAreWeak);
        add("stomp_hits_and_starts_cooldown", StoneGolemGameTests::stompHitsAndStartsCooldown);
        add("slam_hits_at_impact", StoneGolemGameTests::slamHitsAtImpact);
        TESTS.put("rock_summon_launches_target", new TestDefinition(
                StoneGolemGameTests::rockSummonLaunchesTarget, ARENA_LARGE, true));
        add("loot_table_drops_cobblestone", StoneGolemGameTests::lootTableDropsCobblestone);
        add("build_golem_by_placing_head", StoneGolemGameTests::buildGolemByPlacingHead);
        add("wrong_shape_builds_nothing", StoneGolemGameTests::wrongShapeBuildsNothing);
        add("built_golem_guards_players", StoneGolemGameTests::builtGolemGuardsPlayers);
        add("biome_spawn_lists_contain_golem", StoneGolemGameTests::biomeSpawnListsContainGolem);
        add("spawn_rules_require_stone_and_cave", StoneGolemGameTests::spawnRulesRequireStoneAndCave);
    }

    private StoneGolemGameTests() {
    }

    /**
     * Positions are relative to the test structure; helper.spawn converts them to world
     * coordinates.
     */
    private static StoneGolem spawnGolem(GameTestHelper helper, BlockPos pos) {
        return helper.spawn(ModEntities.STONE_GOLEM.get(), pos);
    }

    /**
     * assertValueEqual throws on mismatch. Inside thenWaitUntil this makes the step retry each
     * tick until the state matches or the test times out.
     */
    private static void assertState(GameTestHelper helper, StoneGolem golem, GolemState expected) {
        helper.assertValueEqual(golem.getState(), expected, "golem state");
    }

    // --- Awakening ----------------------------------------------------------

    public static void spawnsDormant(GameTestHelper helper) {
        StoneGolem golem = spawnGolem(helper, CENTER);
        // One-element array so the lambdas, which can only capture effectively final locals, can
        // pass the recorded position from the first step to the later one.
        Vec3[] start = new Vec3[1];
        // Waits 5 ticks to let the spawn settle and records the position. It then waits 100 more
        // ticks and checks the golem is still dormant, has no target, has a 3.0 high hitbox and
        // has not moved sideways.
        helper.startSequence()
                .thenIdle(5)
                .thenExecute(() -> {
                    assertState(helper, golem, GolemState.DORMANT);
                    start[0] = golem.position();
                })
                .thenIdle(100)
                .thenExecute(() -> {
                    assertState(helper, golem, GolemState.DORMANT);
                    helper.assertTrue(golem.getTarget() == null, "dormant golem must not have a target");
                    helper.assertValueEqual(golem.getBbHeight(), 3.0f, "dormant hitbox height");
                    // horizontalDistance ignores Y, so settling onto the floor does not count as
                    // movement; only a sideways shift of 0.01 or more fails.
                    helper.assertTrue(golem.position().subtract(start[0]).horizontalDistance() < 0.01,
                            "dormant golem must not move: " + start[0] + " -> " + golem.position());
                })
                .thenSucceed();
    }

    public static void wakesWhenAttacked(GameTestHelper helper) {
        StoneGolem golem = spawnGolem(helper, CENTER);
        // A husk serves as the attacker. It is stored as a Zombie, its supertype, and has its AI
        // off so it neither moves nor fights back.
        Zombie attacker = helper.spawn(EntityTypes.HUSK, CENTER.offset(3, 0, 0));
        attacker.setNoAi(true);
        // A mob-attack source names the husk as the attacker, which is what the golem later picks
        // as its target.
        DamageSource hit = helper.getLevel().damageSources().mobAttack(attacker);
        float[] health = new float[1];

        helper.startSequence()
                .thenIdle(1)
                .thenExecute(() -> {
                    // A 1-point hit on the dormant golem must be accepted and switch it to
                    // AWAKENING in the same tick.
                    helper.assertTrue(golem.hurtServer(helper.getLevel(), hit, 1.0f), "first hit must land");
                    assertState(helper, golem, GolemState.AWAKENING);
                    // Health right after the waking hit, compared later to show the second hit
                    // changed nothing.
                    health[0] = golem.getHealth();
                })
                .thenIdle(12) // still within the awakening: invulnerable
                .thenExecute(() -> {
                    // Twelve ticks later the golem must still be awakening: a TEST_HIT blow is
                    // rejected (hurtServer returns false) and health stays equal.
                    assertState(helper, golem, GolemState.AWAKENING);
                    helper.assertFalse(golem.hurtServer(helper.getLevel(), hit, TEST_HIT),
                            "golem must be invulnerable while awakening");
                    helper.assertValueEqual(golem.getHealth(), health[0], "health while awakening");
                })
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.ACTIVE))
                .thenExecute(() -> helper.assertValueEqual(golem.getBbHeight(), 5.4f, "standing hitbox height"))
                .thenWaitUntil(() -> helper.assertTrue(golem.getTarget() == attacker,
                        "attacker must become the target"))
                .thenSucceed();
    }

    public static void wakesWhenStoneMinedNearby(GameTestHelper helper) {
        // Right next to the mining spot vs. far away.
        StoneGolem near = spawnGolem(helper, new BlockPos(2, 1, 2));
        // The near golem stands one block diagonally above the mined spot. The far one is about
        // ten blocks away, since sqrt(7*7 + 1 + 7*7) is about 9.95.
        StoneGolem far = spawnGolem(helper, new BlockPos(8, 1, 8));
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        BlockPos mined = helper.absolutePos(new BlockPos(1, 0, 1));

        // The break handler is called directly instead of breaking a block, and the states are
        // checked in the same tick. So waking must happen inside the call, not on a later tick.
        StoneGolemEvents.onBlockBroken(helper.getLevel(), player, mined, Blocks.STONE.defaultBlockState());

        assertState(helper, near, GolemState.AWAKENING);
        assertState(helper, far, GolemState.DORMANT);

        // A different block must not wake anyone.
        StoneGolem other = spawnGolem(helper, new BlockPos(6, 1, 2));
        // This golem is spawned after the stone event, so only the oak-plank break could change
        // it. It must stay dormant.
        StoneGolemEvents.onBlockBroken(helper.getLevel(), player, helper.absolutePos(new BlockPos(6, 0, 1)),
                Blocks.OAK_PLANKS.defaultBlockState());
        assertState(helper, other, GolemState.DORMANT);

        helper.succeed();
    }

    // --- Damage rules --------------------------------------------------------

    public static void pickaxeBeatsSword(GameTestHelper helper) {
        // Each weapon hits its own fresh golem at a separate spot, so one hit cannot change the
        // other's result; both use the same raw TEST_HIT.
        float pickaxeDamage = damageWith(helper, new BlockPos(2, 1, 4), new ItemStack(Items.IRON_PICKAXE));
        float swordDamage = damageWith(helper, new BlockPos(6, 1, 4), new ItemStack(Items.IRON_SWORD));

        helper.assertTrue(pickaxeDamage > swordDamage,
                "pickaxe (" + pickaxeDamage + ") must hurt more than sword (" + swordDamage + ")");
        // A factor of 3 leaves room below the roughly fourfold ratio named in the message.
        helper.assertTrue(pickaxeDamage >= swordDamage * 3f,
                "pickaxe should deal about 4x the sword damage (2.0 vs 0.5)");
        helper.succeed();
    }

    /**
     * Spawns a dormant golem and has a survival mock player hold the weapon. It hits once with a
     * player-attack source and returns the health lost. The first hit on a dormant golem is
     * accepted, as wakesWhenAttacked shows. A rejected hit returns 0.
     */
    private static float damageWith(GameTestHelper helper, BlockPos pos, ItemStack weapon) {
        StoneGolem golem = spawnGolem(helper, pos);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        float before = golem.getHealth();
        golem.hurtServer(helper.getLevel(), helper.getLevel().damageSources().playerAttack(player), TEST_HIT);
        return before - golem.getHealth();
    }

    public static void projectilesAreWeak(GameTestHelper helper) {
        // The arrow source is built from the damage-type registry; getOrThrow fails the test if
        // the arrow type cannot be found.
        DamageSource arrow = new DamageSource(helper.getLevel().registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.ARROW));
        DamageSource generic = helper.getLevel().damageSources().generic();

        // The multiplier is a static function of the source alone, so no entity or hit is needed
        // to check it.
        helper.assertValueEqual(StoneGolem.getDamageMultiplier(arrow), 0.5f, "arrow multiplier");
        helper.assertValueEqual(StoneGolem.getDamageMultiplier(generic), 1.0f, "generic multiplier");
        helper.succeed();
    }

    // --- Attacks --------------------------------------------------------------

    public static void stompHitsAndStartsCooldown(GameTestHelper helper) {
        // The victim stands two blocks away with its AI off. It is also named as the source of the
        // waking hit.
        StoneGolem golem = spawnGolem(helper, CENTER);
        Zombie victim = helper.spawn(EntityTypes.HUSK, CENTER.offset(2, 0, 0));
        victim.setNoAi(true);
        float victimHealth = victim.getHealth();

        // Order: wake, wait for STOMPING, wait for the cooldown to start, check the victim lost
        // health, wait to return to ACTIVE. Then, for 40 ticks, every tick must show no new stomp.
        helper.startSequence()
                .thenIdle(1)
                .thenExecute(() -> golem.hurtServer(helper.getLevel(),
                        helper.getLevel().damageSources().mobAttack(victim), 1f)) // wake up
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.STOMPING))
                .thenWaitUntil(() -> helper.assertTrue(golem.getStompCooldown() > 0, "stomp must start the cooldown"))
                .thenExecute(() -> helper.assertTrue(victim.getHealth() < victimHealth, "stomp must hurt nearby entities"))
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.ACTIVE))
                // Do not stomp while the cooldown is running.
                .thenExecuteFor(40, () -> helper.assertFalse(golem.getState() == GolemState.STOMPING,
                        "stomp while on cooldown"))
                .thenSucceed();
    }

    public static void slamHitsAtImpact(GameTestHelper helper) {
        // The golem is still dormant here; doHurtTarget is called directly to start a slam without
        // waking it by damage.
        StoneGolem golem = spawnGolem(helper, CENTER);
        Zombie target = helper.spawn(EntityTypes.HUSK, CENTER.offset(0, 0, 2));
        target.setNoAi(true);
        float[] health = new float[1];

        helper.startSequence()
                .thenIdle(2)
                .thenExecute(() -> {
                    health[0] = target.getHealth();
                    // doHurtTarget returning true means the slam started, but damage is delayed.
                    // Health must be unchanged at the call and again six ticks later.
                    helper.assertTrue(golem.doHurtTarget(helper.getLevel(), target), "slam must start");
                    helper.assertValueEqual(target.getHealth(), health[0], "health before impact");
                })
                .thenIdle(6)
                .thenExecute(() -> helper.assertValueEqual(target.getHealth(), health[0], "health just before impact"))
                .thenWaitUntil(() -> helper.assertTrue(target.getHealth() <= health[0] - 10f,
                        "slam must deal about 12 damage at impact, health " + health[0] + " -> " + target.getHealth()))
                .thenSucceed();
    }

    public static void rockSummonLaunchesTarget(GameTestHelper helper) {
        // Large arena with sky access.
        StoneGolem golem = spawnGolem(helper, new BlockPos(2, 1, 2));
        // The armor stand stands at (12,1,12), about 14 blocks sideways from the golem (sqrt(10*10
        // + 10*10) is about 14.1).
        ArmorStand target = helper.spawn(EntityTypes.ARMOR_STAND, new BlockPos(12, 1, 12));
        double[] startY = new double[1];
        double[] maxY = new double[1];
        // wakeUp wakes the golem without a damage source, so it has no attacker to target until
        // setTarget is called.
        golem.wakeUp(); // wake without an attack

        helper.startSequence()
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.ACTIVE))
                .thenExecute(() -> {
                    golem.setTarget(target);
                    // Both the start and the running peak begin at the stand's current height once
                    // the target is set.
                    startY[0] = target.getY();
                    maxY[0] = target.getY();
                })
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.SUMMONING))
                .thenWaitUntil(() -> {
                    // This step reruns every tick until its assertion passes, so maxY keeps the
                    // highest Y seen. It stops once the stand is half a block below that peak,
                    // which means it has passed the top of its arc.
                    maxY[0] = Math.max(maxY[0], target.getY());
                    helper.assertTrue(target.getY() < maxY[0] - 0.5, "waiting for the target to fall again");
                })
                .thenExecute(() -> {
                    // The rise from start to peak must lie in 6.5..9.5 blocks. For example, a
                    // start at Y 1 and a peak at Y 9 gives 8 and passes.
                    helper.assertTrue(maxY[0] - startY[0] >= 6.5 && maxY[0] - startY[0] <= 9.5,
                            "rock must throw the target about 8 blocks up, got " + (maxY[0] - startY[0]));
                    helper.assertTrue(golem.getSummonCooldown() > 0, "summon must start its cooldown");
                })
                // The rocks sink away again.
                .thenWaitUntil(() -> helper.assertTrue(helper.getLevel()
                        .getEntitiesOfClass(RisingRock.class, golem.getBoundingBox().inflate(32))
                        .isEmpty(), "rocks must sink away"))
                .thenSucceed();
    }

    // --- Loot and spawning ------------------------------------------------------

    public static void lootTableDropsCobblestone(GameTestHelper helper) {
        StoneGolem golem = spawnGolem(helper, CENTER);
        // Float.MAX_VALUE generic damage kills the golem. succeedWhen then polls each tick until a
        // cobblestone item lies within 3 blocks of CENTER.
        golem.hurtServer(helper.getLevel(), helper.getLevel().damageSources().generic(), Float.MAX_VALUE);
        helper.succeedWhen(() -> helper.assertItemEntityPresent(Items.COBBLESTONE, CENTER, 3.0));
    }

    public static void biomeSpawnListsContainGolem(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(CENTER);
        // The chunk generator's MONSTER spawn list at the arena centre is searched. It must hold
        // an entry whose type is the golem, whose weight equals the configured spawnWeight and
        // whose maximum group size equals SPAWN_MAX_GROUP.
        boolean listed = level.getChunkSource().getGenerator()
                .getMobsAt(level, level.structureManager(), MobCategory.MONSTER, pos).unwrap()
                .stream()
                .anyMatch(entry -> entry.value().type() == ModEntities.STONE_GOLEM.get()
                        && entry.weight() == StoneGolemBalance.spawnWeight()
                        && entry.value().count().maxInclusive() == StoneGolemBalance.SPAWN_MAX_GROUP);
        helper.assertTrue(listed, "monster spawn list at " + pos + " must contain the stone golem");
        helper.succeed();
    }

    public static void spawnRulesRequireStoneAndCave(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = helper.absolutePos(CENTER);
        // Walk down to the ground of the test arena.
        while (level.getBlockState(pos.below()).isAir()) {
            pos = pos.below();
        }
        EntityType<StoneGolem> type = ModEntities.STONE_GOLEM.get();

        helper.assertTrue(pos.getY() < StoneGolemBalance.UNDERGROUND_MAX_Y, "test arena must be below the cave limit");
        // The test template adds barrier blocks as a ceiling - remove them so we can
        // test spawning under open sky.
        for (int dy = 1; dy <= 8; dy++) {
            if (level.getBlockState(pos.above(dy)).is(Blocks.BARRIER)) {
                level.setBlockAndUpdate(pos.above(dy), Blocks.AIR.defaultBlockState());
            }
        }
        // Under open sky: only allowed in the surface-spawn biome tag.
        boolean surfaceBiome = level.getBiome(pos).is(ModTags.Biomes.STONE_GOLEM_SURFACE_SPAWNS);
        helper.assertValueEqual(StoneGolem.checkStoneGolemSpawnRules(
                        type, level, EntitySpawnReason.NATURAL, pos, level.getRandom()),
                surfaceBiome, "spawn allowed under open sky");

        // Covering it with stone turns the pocket into a cave: it counts for every biome.
        level.setBlockAndUpdate(pos.above(3), Blocks.STONE.defaultBlockState());
        // The stone placed 3 above covers the spot, so it now counts as a cave and spawning must
        // be allowed whatever the biome.
        helper.assertTrue(StoneGolem.checkStoneGolemSpawnRules(
                        type, level, EntitySpawnReason.NATURAL, pos, level.getRandom()),
                "spawn must be allowed in a covered stone cave");

        // Without stone below the spot, nothing may spawn - the golem belongs on rock.
        level.setBlockAndUpdate(pos.below(), Blocks.DIRT.defaultBlockState());
        // The stone roof stays in place while the floor below turns to dirt. So only the missing
        // stone floor can explain the refusal.
        helper.assertFalse(StoneGolem.checkStoneGolemSpawnRules(
                        type, level, EntitySpawnReason.NATURAL, pos, level.getRandom()),
                "spawn must require stone below");
        helper.succeed();
    }

    // --- Golem building -----------------------------------------------------------

    private static void buildBody(GameTestHelper helper) {
        // Stone leg at (4,1,4), stone body at (4,2,4) and shoulders on both sides at Y 2, a T
        // shape. The head then goes at (4,3,4).
        for (BlockPos pos : new BlockPos[]{
                new BlockPos(4, 1, 4), new BlockPos(4, 2, 4),
                new BlockPos(3, 2, 4), new BlockPos(5, 2, 4)}) {
            helper.setBlock(pos, Blocks.STONE);
        }
    }

    /**
     * Places the stack on the top face of the given block, as the player would.
     */
    private static void placeAsPlayer(GameTestHelper helper, ServerPlayer player, BlockPos on, ItemStack stack) {
        // The hit point is the centre of the top face of the target block, with face UP. So the
        // stack is placed on the block above it, as a player clicking that face would.
        BlockPos absolute = helper.absolutePos(on);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(
                Vec3.atCenterOf(absolute).add(0, 0.5, 0), Direction.UP, absolute, false);
        // Going through the player's game mode runs the normal item-use path rather than setting
        // the block directly.
        player.gameMode.useItemOn(player, helper.getLevel(), stack, InteractionHand.MAIN_HAND, hit);
    }

    private static List<StoneGolem> golems(GameTestHelper helper) {
        // The search box is the single block at the absolute centre grown by 8 on every side, 17
        // blocks across.
        return helper.getLevel().getEntitiesOfClass(StoneGolem.class,
                new AABB(helper.absolutePos(CENTER)).inflate(8));
    }

    public static void buildGolemByPlacingHead(GameTestHelper helper) {
        buildBody(helper);
        // Grass and a poppy fill the cells beside the leg under the shoulders, so the build must
        // also succeed with those cells not empty.
        helper.setBlock(new BlockPos(3, 1, 4), Blocks.SHORT_GRASS);
        helper.setBlock(new BlockPos(5, 1, 4), Blocks.POPPY);
        ServerPlayer player = helper.makeMockServerPlayer(GameType.CREATIVE);

        // Clicking the top of the body block puts the diamond head at (4,3,4).
        placeAsPlayer(helper, player, new BlockPos(4, 2, 4), new ItemStack(Items.DIAMOND_BLOCK));

        helper.startSequence()
                .thenWaitUntil(() -> helper.assertTrue(golems(helper).size() == 1,
                        "placing the diamond block must build a golem"))
                .thenExecute(() -> {
                    // The wait step before this one has shown exactly one golem exists, so
                    // getFirst returns it.
                    StoneGolem golem = golems(helper).getFirst();
                    helper.assertTrue(golem.isPlayerCreated(), "built golem must be player-created");
                    // The whole pattern - head included - is consumed.
                    helper.assertBlockPresent(Blocks.AIR, new BlockPos(4, 3, 4));
                    helper.assertBlockPresent(Blocks.AIR, new BlockPos(4, 2, 4));
                    helper.assertBlockPresent(Blocks.AIR, new BlockPos(3, 2, 4));
                    helper.assertBlockPresent(Blocks.AIR, new BlockPos(4, 1, 4));
                })
                .thenWaitUntil(() -> assertState(helper, golems(helper).getFirst(), GolemState.ACTIVE))
                .thenSucceed();
    }

    public static void wrongShapeBuildsNothing(GameTestHelper helper) {
        // A column without the shoulders - not the golem shape.
        helper.setBlock(new BlockPos(4, 1, 4), Blocks.STONE);
        helper.setBlock(new BlockPos(4, 2, 4), Blocks.STONE);
        ServerPlayer player = helper.makeMockServerPlayer(GameType.CREATIVE);

        // The head lands on the two-block column without shoulders. Five ticks later there must be
        // no golem and the diamond block must still stand at (4,3,4).
        placeAsPlayer(helper, player, new BlockPos(4, 2, 4), new ItemStack(Items.DIAMOND_BLOCK));

        helper.startSequence()
                .thenIdle(5)
                .thenExecute(() -> {
                    helper.assertTrue(golems(helper).isEmpty(), "an incomplete shape must not build a golem");
                    // Nothing must be consumed - the diamond block stays placed.
                    helper.assertBlockPresent(Blocks.DIAMOND_BLOCK, new BlockPos(4, 3, 4));
                })
                .thenSucceed();
    }

    public static void builtGolemGuardsPlayers(GameTestHelper helper) {
        // Builds the golem directly through tryBuild.
        buildBody(helper);
        helper.setBlock(new BlockPos(4, 3, 4), Blocks.DIAMOND_BLOCK);
        // tryBuild receives the absolute head position and returns the built golem, or null when
        // the shape is incomplete.
        StoneGolem golem = StoneGolemBuilding.tryBuild(
                helper.getLevel(), helper.absolutePos(new BlockPos(4, 3, 4)));
        helper.assertTrue(golem != null, "tryBuild must build a golem from a complete shape");

        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // A monster nearby for the golem to hunt.
        Zombie monster = helper.spawn(EntityTypes.HUSK, new BlockPos(4, 1, 7));
        monster.setNoAi(true);

        helper.startSequence()
                .thenWaitUntil(() -> assertState(helper, golem, GolemState.ACTIVE))
                .thenExecute(() -> {
                    // Even after being hit by the player, the golem must not attack the player.
                    golem.hurtServer(helper.getLevel(), helper.getLevel().damageSources().playerAttack(player), 1f);
                    // The player hits the golem first, yet canAttack must still refuse that
                    // player. The golem must then choose the husk as its target.
                    helper.assertFalse(golem.canAttack(player), "built golem must never attack players");
                })
                .thenWaitUntil(() -> helper.assertTrue(golem.getTarget() == monster,
                        "built golem must hunt monsters, target: " + golem.getTarget()))
                .thenSucceed();
    }
}

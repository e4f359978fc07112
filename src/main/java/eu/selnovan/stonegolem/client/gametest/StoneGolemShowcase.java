package eu.selnovan.stonegolem.client.gametest;

import com.mojang.datafixers.util.Pair;

import eu.selnovan.stonegolem.entity.GolemState;
import eu.selnovan.stonegolem.entity.RisingRock;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.entity.StoneGolemBuilding;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.gametest.v1.FabricClientGameTest;
import net.fabricmc.fabric.api.client.gametest.v1.context.ClientGameTestContext;
import net.fabricmc.fabric.api.client.gametest.v1.context.TestServerContext;
import net.fabricmc.fabric.api.client.gametest.v1.context.TestSingleplayerContext;
import net.fabricmc.fabric.api.client.gametest.v1.screenshot.TestScreenshotOptions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.ChatVisiblity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import org.lwjgl.glfw.GLFW;

/**
 * Films the showcase shots from a real Minecraft client.
 *
 * A fresh singleplayer world is created and the player is put in spectator mode
 * to act as the camera. Each stage gets its own meadow, at least 64 blocks from
 * the others.
 *
 * Off by default: {@code -Dstonegolem.showcase} enables it,
 * {@code -Dstonegolem.showcase.only=build} runs only the build scene, and
 * {@code -Dstonegolem.showcase.frames=<dir>} also saves every frame to that directory.
 */
public class StoneGolemShowcase implements FabricClientGameTest {

	private static final int FPS = 40;
	/** Frames captured per tick at normal speed and in slow motion. */
	private static final int NORMAL = 2;
	/**
	 * Played back at 40 frames per second, 2 frames per tick is real speed at 20 ticks a second; 6
	 * frames per tick plays at a third of that.
	 */
	private static final int SLOW_MOTION = 6;

	/**
	 * Null unless the frames property is set; film() then still waits its ticks but saves no
	 * frames.
	 */
	private final Path frameDir = System.getProperty("stonegolem.showcase.frames") == null ? null
			: Path.of(System.getProperty("stonegolem.showcase.frames"));
	/**
	 * Numbers frames across every take, so files from later scenes never overwrite earlier ones.
	 */
	private int frame;

	private TestServerContext server;
	private ClientGameTestContext context;

	/** Moves the player camera; run before every filmed tick. */
	private Runnable camera = () -> {};

	/** The nearest plains biome; meadows are searched in rings around it. */
	private int baseX, baseZ;

	/** Flat grass meadows found around the base, one per stage. */
	private List<BlockPos> meadows = List.of();

	/** Center of the current stage's meadow. */
	private int cx, cy, cz;
	private int stage;

	@Override
	public void runTest(ClientGameTestContext context) {
		if (System.getProperty("stonegolem.showcase") == null) {
			return;
		}
		this.context = context;

		try (TestSingleplayerContext world = context.worldBuilder()
				.setUseConsistentSettings(false)
				// A fixed seed keeps the meadows, and so the takes, in the same place.
				.adjustSettings(settings -> settings.setSeed("stonegolem"))
				.create()) {
			server = world.getServer();
			setup();

			// -Dstonegolem.showcase.only=build runs only the build scene.
			if ("build".equals(System.getProperty("stonegolem.showcase.only"))) {
				buildScene();
				return;
			}

			// ==== Take 1 - wake-up, start to finish =====================
			stage("intro", 9);
			fixedCamera(4, 1.4, -4.5, 0, 1.2, 0);
			film(60, NORMAL);
			shot("01_dormant_boulder");

			fixedCamera(10, 2, -4.5, 0, 2, -4.5);
			wake();
			film(16, NORMAL);
			shot("02_awakening");
			filmUntilRocks();
			film(10, NORMAL);
			shot("03_rocks_erupt");

			// ==== Take 2 - the rocks rise - close up, over the shoulder ========
			film(24, NORMAL);
			stage("rocks_slowmo", 9);
			fixedCamera(2.5, 0.5, -12.5, 0, 2.4, -9);
			wake();
			filmUntilRocks();
			film(14, SLOW_MOTION);
			shot("04_rocks_close_up");
			// The same, seen from above and behind the golem.
			film(16, NORMAL);
			stage("rocks_shoulder", 11);
			fixedCamera(1.8, 5.8, 3.5, 0, 1.5, -11);
			wake();
			filmUntilRocks();
			film(8, NORMAL);
			shot("05_rocks_over_shoulder");
			film(10, NORMAL);
			shot("06_target_thrown");

			// ==== Take 3 - POV: from the target's eyes =========================
			film(20, NORMAL);
			stage("rocks_victim", 8);
			// Each tick the camera sits 0.4 blocks ahead of the target's eyes, looking at the
			// golem's eyes.
			camera = () -> run("execute as %s at @s anchored eyes run tp @p ^ ^ ^0.4 facing entity %s eyes",
					target(), golem());
			wake();
			filmUntilRocks();
			film(40, NORMAL);

			// ==== Take 4 - the fight against several husks =========================
			stage("fight", 3);
			run("summon minecraft:husk %s", at(2.5, 0, -2.5));
			run("summon minecraft:husk %s", at(-2.5, 0, -2.5));
			// Only the extra husks within 8 blocks of the center get the effects, not this stage's
			// target.
			prepareTargets("@e[type=husk,distance=..8,tag=!" + targetTag() + "]", at(0, 0, 0));
			camera = () -> run("execute at %s run tp @p ~5 ~3.5 ~-5.5 facing entity %s feet", golem(), golem());
			// One tick to place the camera before the golem wakes.
			film(1, NORMAL);
			wake();
			film(110, NORMAL);
			shot("07_ground_slam");

			// ==== Take 5 - size comparison =================
			stage("size", 30);
			// Slowness keeps the golem in place.
			run("effect give %s minecraft:slowness infinite 255 true", golem());
			wake();
			server.waitFor(s -> golemIn(s, GolemState.ACTIVE), 200);
			// A few ticks before it is moved next to the others.
			context.waitTicks(5);
			run("tp %s %s 180 0", golem(), at(0, 0, 0));
			run("summon minecraft:iron_golem %s", at(3.5, 0, 0));
			run("summon minecraft:villager %s", at(-3, 0, 0.5));
			// Turns every non-player within 6 blocks of the center to face the same way.
			run("execute positioned %s as @e[type=!player,distance=..6] at @s run tp @s ~ ~ ~ 180 0", at(0, 0, 0));
			run("execute positioned %s run effect give @e[type=!player,distance=..6] minecraft:slowness infinite 255 true", at(0, 0, 0));
			fixedCamera(1.5, 2.6, -10, 1.5, 2.6, 0);
			film(50, NORMAL);
			shot("08_size_comparison");
			film(30, NORMAL);
			scene("end");
		}
	}

	/** The golem built block by block and brought to life. */
	private void buildScene() {
		stage("build", 30);
		// stage() always summons a golem; this scene needs the meadow empty before building.
		run("kill %s", golem());
		fixedCamera(4.5, 2.2, -6.5, 0, 1.6, 0);
		film(20, NORMAL);
		String[][] blocks = {{"0 0 0", "stone"}, {"0 1 0", "stone"},
				{"-1 1 0", "stone"}, {"1 1 0", "stone"}};
		for (String[] block : blocks) {
			String[] d = block[0].split(" ");
			// Offsets are relative to the meadow center, so y = 0 is the first block above the
			// ground.
			run("setblock %d %d %d minecraft:%s", cx + Integer.parseInt(d[0]),
					cy + Integer.parseInt(d[1]), cz + Integer.parseInt(d[2]), block[1]);
			film(12, NORMAL);
		}
		shot("build_1_body");
		run("setblock %d %d %d minecraft:diamond_block", cx, cy + 2, cz);
		film(16, NORMAL);
		shot("build_2_complete");
		BlockPos head = new BlockPos(cx, cy + 2, cz);
		// Run on the server with the head position, after all body blocks are placed.
		server.runOnServer(s -> StoneGolemBuilding.tryBuild(s.overworld(), head));
		film(18, NORMAL);
		shot("build_3_rising");
		film(50, NORMAL);
		shot("build_4_guardian");
		scene("end");
	}

	private void setup() {
		context.runOnClient(mc -> {
			mc.options.chatVisibility().set(ChatVisiblity.HIDDEN);
			// Hides the tutorial hints.
			mc.options.tutorialStep = TutorialSteps.NONE;
		});

		for (String rule : new String[] {"send_command_feedback false", "advance_time false",
				"advance_weather false", "spawn_mobs false", "show_death_messages false"}) {
			run("gamerule " + rule);
		}
		run("time set 5000");
		run("weather clear");
		run("difficulty normal");
		run("gamemode spectator @p");

		BlockPos plains = server.computeOnServer(s -> {
			Pair<BlockPos, Holder<Biome>> found = s.overworld().findClosestBiome3d(
					b -> b.is(Biomes.PLAINS), BlockPos.ZERO.atY(64), 6400, 32, 64);
			return found == null ? BlockPos.ZERO : found.getFirst();
		});

		baseX = plains.getX();
		baseZ = plains.getZ();
		run("tp @p %d 150 %d", baseX, baseZ);
		// Lets the chunks around the plains load.
		context.waitTicks(100);

		// One meadow per take.
		meadows = server.computeOnServer(s -> findMeadows(s, 7));
		System.out.println("[showcase] meadows " + meadows);
		if (meadows.isEmpty()) {
			throw new AssertionError("no flat meadow found for the showcase");
		}

		// F1 hides the HUD; toasts are cleared separately.
		context.getInput().pressKey(GLFW.GLFW_KEY_F1);
		context.waitTicks(10);
		context.runOnClient(mc -> mc.gui.toastManager().clear());
	}

	/**
	 * Clears the previous take's cast and puts a new golem and target on the next
	 * meadow.
	 */
	private void stage(String name, double targetDistance) {
		// Stages count from 1; golem and target tags include this number, so casts left from
		// earlier takes never match golem() or target().
		stage++;
		camera = () -> {};

		for (String type : new String[] {"stonegolem:stone_golem", "stonegolem:rising_rock",
				"husk", "iron_golem", "villager"}) {
			// Moved far below the surface before being killed, so no death shows in a later shot.
			run("tp @e[type=" + type + "] ~ -80 ~");
			run("kill @e[type=" + type + "]");
		}

		// With more stages than meadows, the last meadow is reused.
		BlockPos spot = meadows.get(Math.min(stage - 1, meadows.size() - 1));
		cx = spot.getX();
		cy = spot.getY();
		cz = spot.getZ();
		run("tp @p %d %d %d", cx, cy + 20, cz + 12);
		context.waitTicks(60);

		run("summon stonegolem:stone_golem %s", at(0, 0, 0));
		// Only a golem within 2 blocks of the summon point is tagged, which is the one just
		// summoned.
		run("execute positioned %s run tag @e[type=stonegolem:stone_golem,distance=..2] add %s",
				at(0, 0, 0), golemTag());
		run("tp %s %s 0 0", golem(), at(0, 0, 0));

		run("summon minecraft:husk %s", at(0, 0, -targetDistance));
		run("execute positioned %s run tag @e[type=husk,distance=..2] add %s",
				at(0, 0, -targetDistance), targetTag());
		// Keeps the target in place and alive.
		prepareTargets(target(), at(0, 0, 0));
		context.waitTicks(10);
		scene(name);
	}

	/**
	 * The first flat grass meadows, searching in rings around the base.
	 */
	private List<BlockPos> findMeadows(MinecraftServer s, int count) {
		ServerLevel level = s.overworld();
		List<BlockPos> spots = new ArrayList<>();
		// Rings 24 blocks apart out to 640, with points about 24 blocks apart on each ring: r = 0
		// gives the base itself, r = 24 gives 6 points, r = 48 gives 12.
		for (int r = 0; r <= 640 && spots.size() < count; r += 24) {
			int points = Math.max(1, (int) (2 * Math.PI * r / 24));
			for (int i = 0; i < points && spots.size() < count; i++) {
				double angle = 2 * Math.PI * i / points;
				int x = baseX + (int) (Math.cos(angle) * r);
				int z = baseZ + (int) (Math.sin(angle) * r);
				// Meadows are kept at least 64 blocks apart.
				if (spots.stream().anyMatch(p -> p.distSqr(new BlockPos(x, p.getY(), z)) < 64 * 64)) {
					continue;
				}
				if (isFlatMeadow(level, x, z)) {
					// Stored at surface height.
					spots.add(new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z));
				}
			}
		}
		return spots;
	}

	/**
	 * Whether the area around x, z is level, mostly grass, and free of fluids,
	 * leaves and logs.
	 */
	private static boolean isFlatMeadow(ServerLevel level, int x, int z) {
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		int notGrass = 0;
		// Samples a grid reaching further in front of the spot than behind it.
		for (int dx = -12; dx <= 12; dx += 3) {
			for (int dz = -16; dz <= 8; dz += 3) {
				// y is the first free block above the surface; the ground checked is the block
				// below it.
				int y = level.getChunk(x + dx >> 4, z + dz >> 4)
						.getHeight(Heightmap.Types.MOTION_BLOCKING, (x + dx) & 15, (z + dz) & 15) + 1;
				BlockState ground = level.getBlockState(new BlockPos(x + dx, y - 1, z + dz));
				if (!ground.getFluidState().isEmpty() || ground.is(BlockTags.LEAVES) || ground.is(BlockTags.LOGS)) {
					return false;
				}
				// A few samples may be something other than grass.
				if (!ground.is(Blocks.GRASS_BLOCK) && ++notGrass > 6) {
					return false;
				}
				min = Math.min(min, y);
				max = Math.max(max, y);
				// At most 2 blocks between the lowest and highest sample.
				if (max - min > 2) {
					return false;
				}
			}
		}
		return true;
	}

	private String golemTag() {
		return "sg_golem_" + stage;
	}

	private String targetTag() {
		return "sg_target_" + stage;
	}

	private String golem() {
		return "@e[tag=" + golemTag() + ",limit=1]";
	}

	private String target() {
		return "@e[tag=" + targetTag() + ",limit=1]";
	}

	/** Slows, protects and weakens the selected mobs. */
	private void prepareTargets(String selector, String position) {
		for (String effect : new String[] {"slowness infinite 255", "resistance infinite 4", "weakness infinite 255"}) {
			run("execute positioned %s run effect give %s minecraft:%s true", position, selector, effect);
		}
	}

	private void wake() {
		// Damage credited to the target wakes the golem and gives it the target to attack.
		run("damage %s 1 minecraft:mob_attack by %s", golem(), target());
	}

	private void fixedCamera(double x, double y, double z, double lookX, double lookY, double lookZ) {
		camera = () -> {};
		run("tp @p %s facing %s", at(x, y, z), at(lookX, lookY, lookZ));
	}

	private void filmUntilRocks() {
		// Gives up silently after 300 ticks if no rock appears.
		for (int i = 0; i < 300 && !rocksOut(); i++) {
			// After the first stage, the golem standing up is not recorded as frames.
			boolean standingUp = server.computeOnServer(s -> golemIn(s, GolemState.AWAKENING));
			boolean fast = !standingUp || stage <= 1;
			// Zero frames per tick still runs the camera and lets the tick pass.
			film(1, fast ? NORMAL : 0);
		}
	}

	private boolean rocksOut() {
		return server.computeOnServer(s -> !s.overworld().getEntities(EntityTypeTest.forClass(RisingRock.class),
				r -> r.isAlive() && Math.abs(r.getX() - (cx + 0.5)) < 8).isEmpty());
	}

	/**
	 * Films {@code ticks} real ticks, {@code framesPerTick} frames per one of them.
	 */
	private void film(int ticks, int framesPerTick) {
		for (int i = 0; i < ticks; i++) {
			camera.run();
			if (frameDir != null) {
				for (int k = 0; k < framesPerTick; k++) {
					// Spreads the frames evenly inside the tick; with 6 frames the offsets are 0,
					// 1/6 and so on up to 5/6.
					context.takeScreenshot(TestScreenshotOptions.of(String.format(Locale.ROOT, "frame_%05d", frame++))
							.withSize(1280, 720).withDeltaTicks((float) k / framesPerTick)
							.withDestinationDir(frameDir).disableCounterPrefix());
				}
			}
			context.waitTick();
		}
	}

	private void shot(String name) {
		context.takeScreenshot(TestScreenshotOptions.of(name).withSize(1920, 1080).disableCounterPrefix());
	}

	private void scene(String name) {
		System.out.println("[showcase] scene " + name + " at frame " + frame);
	}

	private boolean golemIn(MinecraftServer s, GolemState state) {
		String tag = golemTag();
		return !s.overworld().getEntities(EntityTypeTest.forClass(StoneGolem.class),
				g -> g.isAlive() && g.getState() == state && g.entityTags().contains(tag)).isEmpty();
	}

	private String at(double dx, double dy, double dz) {
		// The 0.5 puts x and z at the block center; y stays at the meadow surface.
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", cx + 0.5 + dx, cy + dy, cz + 0.5 + dz);
	}

	private void run(String command, Object... args) {
		// Formatting only when arguments are given leaves plain commands as written; Locale.ROOT
		// keeps a dot as the decimal separator.
		server.runCommand(args.length == 0 ? command : String.format(Locale.ROOT, command, args));
	}
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Plain stand-in for Minecraft's vanilla blocks. */
public final class Blocks {
    public static final Block AIR = register("air", Block.Properties.of().noCollision().replaceable().air());
    public static final Block STONE = register("stone");
    public static final Block COBBLESTONE = register("cobblestone");
    public static final Block DEEPSLATE = register("deepslate");
    public static final Block GRANITE = register("granite");
    public static final Block DIORITE = register("diorite");
    public static final Block ANDESITE = register("andesite");
    public static final Block DIRT = register("dirt");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block OAK_PLANKS = register("oak_planks");
    public static final Block SHORT_GRASS = register("short_grass", Block.Properties.of().noCollision().replaceable());
    public static final Block POPPY = register("poppy", Block.Properties.of().noCollision());
    public static final Block DIAMOND_BLOCK = register("diamond_block");
    public static final Block BARRIER = register("barrier");

    private Blocks() {
    }

    public static void bootstrap() {
        // Loading this class registers its entries.
    }

    /**
     * These blocks get only default properties, solid and not replaceable; Minecraft gives each
     * its own strength and sound.
     */
    private static Block register(String path) {
        return register(path, Block.Properties.of());
    }

    private static Block register(String path, Block.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(path), new Block(properties));
    }
}

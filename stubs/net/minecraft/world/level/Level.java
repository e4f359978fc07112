// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** Plain stand-in for Minecraft's level. */
public abstract class Level implements BlockGetter {
    private static final int MIN_Y = -64;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private Holder<Biome> biome = BuiltInRegistries.BIOME.getOrThrow(Biomes.PLAINS);
    /** The top y of the flat ground answered under every column without storing it, or none. */
    private int flatTop = Integer.MIN_VALUE;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        int depth = this.flatTop - pos.getY();
        BlockState ground = (pos.getY() > this.flatTop ? Blocks.AIR : depth == 0 ? Blocks.GRASS_BLOCK
                : depth < 4 ? Blocks.DIRT : Blocks.STONE).defaultBlockState();
        return this.blocks.getOrDefault(pos, ground);
    }

    /** Host: flat ground, grass at y {@code top} over three dirt over stone. */
    public void setFlatGround(int top) {
        this.flatTop = top;
    }

    /**
     * The flags are ignored and the result is always true; Minecraft's returns false when the
     * state is unchanged or the position is outside the world.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        this.blocks.remove(pos);
        // Air in the flat ground is kept, as it differs from the ground it replaces.
        if (!state.isAir() || pos.getY() <= this.flatTop) {
            this.blocks.put(pos, state);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return this.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    /** The y above the top block that blocks motion, or the bottom y; a dug flat ground is not scanned. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = MIN_Y - 1;
        for (Map.Entry<BlockPos, BlockState> e : this.blocks.entrySet()) {
            BlockPos pos = e.getKey();
            if (pos.getX() == x && pos.getZ() == z && pos.getY() > top && e.getValue().blocksMotion()) {
                top = pos.getY();
            }
        }
        return Math.max(top, this.flatTop) + 1;
    }

    /**
     * Every position answers the one biome set by setBiome; Minecraft reads it per position from
     * the chunk.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return this.biome;
    }

    /** Host. */
    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }

    public DamageSources damageSources() {
        return this.damageSources;
    }

    /**
     * Always appends and answers true, even for a duplicate entity; Minecraft's refuses one whose
     * UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        return this.entities.add(entity);
    }

    public List<Entity> entities() {
        return this.entities;
    }

    public Entity getEntity(int id) {
        return this.entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return this.getEntities(EntityTypeTest.forClass(type), e -> e.getBoundingBox().intersects(box) && predicate.test(e));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return this.getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            T cast = test.tryCast(entity);
            if (cast != null && !entity.isRemoved() && predicate.test(cast)) {
                found.add(cast);
            }
        }
        return found;
    }

    /** Host: ticks each entity; removed ones leave. */
    public void tick() {
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }
}

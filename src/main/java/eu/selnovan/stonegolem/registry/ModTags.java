/*
 * Holds the tag keys the mod looks up, grouped by registry in nested holder classes that cannot be
 * instantiated. Creating a TagKey only names a tag; its members come from data loaded separately,
 * so nothing here registers anything, and a tag with no data simply matches nothing. Every id is
 * built with Constants.id, so all tags share the mod's namespace.
 */
package eu.selnovan.stonegolem.registry;

import eu.selnovan.stonegolem.Constants;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public final class ModTags {

    private ModTags() {
    }

    /**
     * Item tags; the two keys below are separate tags, so an item could appear in both.
     */
    public static final class Items {

        private Items() {
        }

        public static final TagKey<Item> EFFECTIVE_AGAINST_STONE_GOLEM = TagKey.create(Registries.ITEM, Constants.id("effective_against_stone_golem"));

        public static final TagKey<Item> INEFFECTIVE_AGAINST_STONE_GOLEM = TagKey.create(Registries.ITEM, Constants.id("ineffective_against_stone_golem"));
    }

    public static final class DamageTypes {

        private DamageTypes() {
        }

        /**
         * Shares its path with the item tag above but belongs to the damage type registry, so the
         * two are distinct tags with separate data.
         */
        public static final TagKey<DamageType> INEFFECTIVE_AGAINST_STONE_GOLEM = TagKey.create(Registries.DAMAGE_TYPE, Constants.id("ineffective_against_stone_golem"));
    }

    public static final class Blocks {

        private Blocks() {
        }

        /**
         * Block tags; each key names its own tag, and its members come only from data.
         */
        public static final TagKey<Block> WAKES_STONE_GOLEM = TagKey.create(Registries.BLOCK, Constants.id("wakes_stone_golem"));
        public static final TagKey<Block> STONE_GOLEM_SPAWNABLE_ON = TagKey.create(Registries.BLOCK, Constants.id("stone_golem_spawnable_on"));
        public static final TagKey<Block> STONE_GOLEM_BODY = TagKey.create(Registries.BLOCK, Constants.id("stone_golem_body"));
        public static final TagKey<Block> STONE_GOLEM_HEAD = TagKey.create(Registries.BLOCK, Constants.id("stone_golem_head"));
    }

    /**
     * Biome tags; the two keys are independent, and membership in one does not imply membership in
     * the other.
     */
    public static final class Biomes {

        private Biomes() {
        }

        public static final TagKey<Biome> SPAWNS_STONE_GOLEM = TagKey.create(Registries.BIOME, Constants.id("spawns_stone_golem"));
        public static final TagKey<Biome> STONE_GOLEM_SURFACE_SPAWNS = TagKey.create(Registries.BIOME, Constants.id("stone_golem_surface_spawns"));
    }
}

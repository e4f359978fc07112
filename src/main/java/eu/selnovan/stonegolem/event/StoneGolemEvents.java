/*
 * Wakes dormant stone golems near a block broken on the server, when that block carries the wake
 * tag.
 */
package eu.selnovan.stonegolem.event;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.entity.StoneGolem;
import eu.selnovan.stonegolem.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class StoneGolemEvents {
    private StoneGolemEvents() {
    }

    public static void onBlockBroken(Level level, Player player, BlockPos pos, BlockState state) {
        // Client-side copies of the world are skipped so waking happens only on the server, and
        // untagged blocks wake nothing.
        if (level.isClientSide() || !state.is(ModTags.Blocks.WAKES_STONE_GOLEM)) {
            return;
        }
        double radius = StoneGolemBalance.WAKE_RADIUS;
        Vec3 center = Vec3.atCenterOf(pos);
        // The inflated box is a cube, so the filter trims it to a sphere around the block centre.
        // With a radius of 8, a golem 7 blocks off on both x and z is inside the box but fails 49
        // + 49 <= 64.
        for (StoneGolem golem : level.getEntitiesOfClass(StoneGolem.class, new AABB(pos).inflate(radius),
                candidate -> candidate.isDormant() && candidate.distanceToSqr(center) <= radius * radius)) {
            golem.wakeUp();
        }
    }
}

// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's sensing. */
public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /**
     * The sight line is sampled every quarter block each call. The game uses a per-tick cached ray
     * trace.
     */
    public boolean hasLineOfSight(Entity target) {
        Vec3 from = new Vec3(this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
        Vec3 d = new Vec3(target.getX(), target.getEyeY(), target.getZ()).subtract(from);
        for (double t = 0.0D; t <= 1.0D; t += 0.25D / Math.max(0.25D, d.length())) {
            Vec3 p = from.add(d.scale(t));
            if (this.mob.level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }
}

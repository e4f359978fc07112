package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's sensing. */
public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    public boolean hasLineOfSight(Entity target) {
        Vec3 from = new Vec3(this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
        Vec3 d = new Vec3(target.getX(), target.getEyeY(), target.getZ()).subtract(from);
        int steps = (int) Math.ceil(d.length() * 4.0D);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(d.scale((double) i / Math.max(1, steps)));
            if (this.mob.level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }
}

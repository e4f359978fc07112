// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Plain stand-in for Minecraft's client level: entities tick without AI, mirroring tracked server entities. */
public class ClientLevel extends Level {

    /** Client copy to the server entity it mirrors. */
    private final Map<Entity, Entity> tracked = new LinkedHashMap<>();
    /** The server level whose blocks this level shows, as if its chunks had been sent. */
    private Level source;

    public ClientLevel() {
        super(true);
    }

    /** Host: adds a client copy of a server entity, kept in step with it on every tick (no networking). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T track(T serverEntity) {
        T copy = (T) serverEntity.getType().create(this, EntitySpawnReason.LOAD);
        this.tracked.put(copy, serverEntity);
        this.source = serverEntity.level();
        copyFrom(copy, serverEntity);
        this.addFreshEntity(copy);
        return copy;
    }

    /** Host: shows a server level, mirroring each of its entities not yet tracked but the given player. */
    public void mirror(Level server, Entity player) {
        this.source = server;
        for (Entity entity : List.copyOf(server.entities())) {
            if (entity != player && !entity.isRemoved() && !this.tracked.containsValue(entity)) {
                this.track(entity);
            }
        }
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.source != null ? this.source.getBlockState(pos) : super.getBlockState(pos);
    }

    @Override
    public void tick() {
        this.tracked.forEach(ClientLevel::copyFrom);
        this.tracked.keySet().removeIf(Entity::isRemoved);
        super.tick();
    }

    private static void copyFrom(Entity copy, Entity server) {
        copy.snapTo(server.getX(), server.getY(), server.getZ(), server.getYRot(), server.getXRot());
        if (copy instanceof LivingEntity living && server instanceof LivingEntity source) {
            living.yBodyRot = source.yBodyRot;
            living.setYHeadRot(source.getYHeadRot());
        }
        // A value back at its default is missing from the server's list, so the copy's own
        // non-default keys are sent too, with the server's current values.
        List<SynchedEntityData.DataValue<?>> values = new ArrayList<>(server.getEntityData().getNonDefaultValues());
        copy.getEntityData().getNonDefaultValues().forEach(v -> values.add(current(server, v.accessor())));
        copy.getEntityData().assignValues(values);
        if (server.isRemoved()) {
            copy.discard();
        }
    }

    private static <T> SynchedEntityData.DataValue<T> current(Entity entity, EntityDataAccessor<T> accessor) {
        return new SynchedEntityData.DataValue<>(accessor, entity.getEntityData().get(accessor));
    }
}

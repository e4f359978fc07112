// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** Plain stand-in for Minecraft's synced entity data. */
public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> defaults;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> defaults) {
        this.entity = entity;
        this.defaults = defaults;
        this.values = new HashMap<>(defaults);
    }

    /**
     * The owner and serializer are ignored, and ids come from one global counter, whereas
     * Minecraft numbers ids per entity class hierarchy.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) this.values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(this.values.put(accessor, value), value)) {
            this.entity.onSyncedDataUpdated(accessor);
        }
    }

    /** Host: for the client level. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> list = new ArrayList<>();
        this.values.forEach((accessor, value) -> {
            if (!Objects.equals(this.defaults.get(accessor), value)) {
                list.add(new DataValue(accessor, value));
            }
        });
        return list;
    }

    /** Host: for the client level. */
    public void assignValues(List<DataValue<?>> list) {
        for (DataValue<?> value : list) {
            this.values.put(value.accessor(), value.value());
            this.entity.onSyncedDataUpdated(value.accessor());
        }
    }

    /** A key and its value. */
    public record DataValue<T>(EntityDataAccessor<T> accessor, T value) {
    }

    /** Plain stand-in for the synced data builder. */
    public static class Builder {
        private final Entity entity;
        private final Map<EntityDataAccessor<?>, Object> defaults = new HashMap<>();

        public Builder(Entity entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            // A repeated accessor overwrites its default here, whereas Minecraft's builder rejects
            // a duplicate id.
            this.defaults.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(this.entity, this.defaults);
        }
    }
}

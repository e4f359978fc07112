/*
 * Registers the mod's sound events and keeps a supplier for each. The static fields run register
 * in declaration order when the class initialises, and init() is the hook that triggers this. Each
 * name string serves as both the registration path and the event's own location, so both come from
 * the same Constants.id call.
 */
package eu.selnovan.stonegolem.registry;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.platform.Services;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

public final class ModSounds {

    private ModSounds() {
    }

    public static void init() {
        // Entry-point hook — triggers static init, registering sound events with the loader.
    }


    /**
     * For example, entity.stone_golem.hurt becomes the path of the registry entry and also the
     * location the event carries, and the sound definitions must use that same name.
     */
    public static final Supplier<SoundEvent> STONE_GOLEM_AMBIENT = register("entity.stone_golem.ambient");
    public static final Supplier<SoundEvent> STONE_GOLEM_HURT = register("entity.stone_golem.hurt");
    public static final Supplier<SoundEvent> STONE_GOLEM_DEATH = register("entity.stone_golem.death");
    public static final Supplier<SoundEvent> STONE_GOLEM_STEP = register("entity.stone_golem.step");
    public static final Supplier<SoundEvent> STONE_GOLEM_AWAKEN = register("entity.stone_golem.awaken");
    public static final Supplier<SoundEvent> STONE_GOLEM_SETTLE = register("entity.stone_golem.settle");
    public static final Supplier<SoundEvent> STONE_GOLEM_STOMP_WINDUP = register("entity.stone_golem.stomp_windup");
    public static final Supplier<SoundEvent> STONE_GOLEM_STOMP = register("entity.stone_golem.stomp");
    public static final Supplier<SoundEvent> STONE_GOLEM_SLAM = register("entity.stone_golem.slam");
    public static final Supplier<SoundEvent> STONE_GOLEM_SUMMON = register("entity.stone_golem.summon");
    public static final Supplier<SoundEvent> ROCK_ERUPT = register("entity.rising_rock.erupt");

    /**
     * The factory is deferred to the registrar; with an eager registrar it runs inside this call.
     */
    private static Supplier<SoundEvent> register(String name) {
        return Services.REGISTRAR.register(
                Registries.SOUND_EVENT,
                name,
                () -> SoundEvent.createVariableRangeEvent(Constants.id(name)));
    }
}

package eu.selnovan.stonegolem.config;

/**
 * Centralised combat / behaviour tuning for the Stone Golem so it is easy to iterate on in one
 * place. All cooldowns and timings are expressed in ticks (20 ticks = 1 second).
 */
public final class StoneGolemBalance {

    // --- Core combat stats -------------------------------------------------
    /** Base maximum health. */
    public static final double MAX_HEALTH = 80.0D;
    /** Raw armour points. */
    public static final double ARMOR = 10.0D;
    /** Immunity to knockback so a player cannot yeet the golem around. */
    public static final double KNOCKBACK_RESISTANCE = 1.0D;
    /** Baseline attack damage. */
    public static final double ATTACK_DAMAGE = 12.0D;
    /** Crawling movement speed (very slow, deliberate). */
    public static final double MOVEMENT_SPEED = 0.17D;
    /** Knockback strength applied to whatever the golem hits. */
    public static final double ATTACK_KNOCKBACK = 2.0D;
    /**
     * How much the golem lifts a thrown target (Y movement component). Kept low so the knockback is
     * mostly horizontal — the target meaningfully scoots away instead of flying into the air.
     */
    public static final double MELEE_LIFT = 0.35D;
    /** Ticks the fists stay raised before the strike lands, so the player can read + dodge it. */
    public static final int SLAM_WINDUP_TICKS = 8;
    /** Step height so it can climb 1-block obstacles like it is stepping up stairs. */
    public static final double STEP_HEIGHT = 1.0D;
    /** Experience granted to the killer. */
    public static final int EXPERIENCE = 10;

    // --- Awakening (dormant -> fight) -------------------------------------
    /** Horizontal radius (blocks) within which players wake the golem. */
    public static final double WAKE_RADIUS = 4.0D;
    /** Ticks the awakening animation runs (~1.25s). */
    public static final int AWAKEN_TICKS = 25;
    /** Ticks to "settle" into the ground after a fight ends. */
    public static final int SETTLE_TICKS = 20;
    /** Ticks without a target before the golem returns to its dormant state (~30s). */
    public static final int RETURN_TO_DORMANT_TICKS = 600;

    // --- Ground stomp (emote) ---------------------------------------------
    /** Cooldown between ground stomps (ticks). */
    public static final int STOMP_COOLDOWN_TICKS = 160;
    /**
     * Ticks the player has to react to the warning before the actual slam lands. It must be long
     * enough to run out of the AoE zone.
     */
    public static final int STOMP_WINDUP_TICKS = 15;
    /** Ticks the golem stays rigid after slamming, as a brief vulnerability window to punish. */
    public static final int STOMP_RECOVERY_TICKS = 6;
    /** Radius of the shockwave. */
    public static final double STOMP_RADIUS = 3.0D;
    /** Trigger stomp when a target is within this range and STOMP_RADIUS. */
    public static final double STOMP_TRIGGER_RANGE = 4.0D;
    /** Flat stomp damage (4 hearts). */
    public static final float STOMP_DAMAGE = 8.0F;
    /** How hard affected entities are launched upward (blocks/tick Y velocity). */
    public static final double STOMP_LAUNCH_VELOCITY = 0.55D;
    /** How hard affected entities are pushed outward horizontally. */
    public static final double STOMP_OUTWARD_VELOCITY = 0.35D;

    // --- Ground rock volley (emote) --------------------------------------
    /** Cooldown between ground rock volleys (ticks). */
    public static final int SUMMON_COOLDOWN_TICKS = 200;
    /** Ticks of glow/whine before the volley erupts. */
    public static final int SUMMON_WINDUP_TICKS = 18;
    /** Ticks locked after the volley erupts. */
    public static final int SUMMON_RECOVERY_TICKS = 8;
    /** Closest distance a player must be before the golem will start a volley. */
    public static final double SUMMON_MIN_RANGE = 4.0D;
    /** Farthest distance a player may be when the volley begins. */
    public static final double SUMMON_MAX_RANGE = 16.0D;
    /** Extra rocks spawned each emote in addition to the one at the target. */
    public static final int SUMMON_EXTRA_ROCKS = 2;
    /** Vertical launch speed carrying an entity above the player (blocks/tick). */
    public static final double ROCK_LAUNCH_VELOCITY = 1.19D;
    /** Higher launch speed used for players only. */
    public static final double ROCK_LAUNCH_VELOCITY_PLAYER = 1.289D;
    /** Ticks a rising rock spends rising out of the ground (the window in which it launches). */
    public static final int ROCK_RISE_TICKS = 4;
    /** Ticks a rising rock sits at full height before sinking back in. */
    public static final int ROCK_HOLD_TICKS = 6;
    /** Ticks a rising rock takes to sink back into the ground. */
    public static final int ROCK_SINK_TICKS = 30;

    // --- Weapon effectiveness --------------------------------------------
    /** Damage multiplier applied to weapons/attacks tagged as EFFECTIVE against the golem. */
    public static final float EFFECTIVE_WEAPON_MULTIPLIER = 2.0F;
    /** Damage multiplier applied to weapons/attacks tagged as INEFFECTIVE (e.g. plain swords). */
    public static final float INEFFECTIVE_WEAPON_MULTIPLIER = 0.5F;
    /** Damage multiplier applied to generic damage types tagged INEFFECTIVE_AGAINST_GOLEM. */
    public static final float INEFFECTIVE_DAMAGE_TYPE_MULTIPLIER = 0.5F;

    // --- Spawning ----------------------------------------------------------
    /** Default spawn weight. Low by design (these should be rare). */
    public static final int SPAWN_WEIGHT = 3;
    /** Minimum / maximum pack size. 1 per group so the golem is a discrete, solitary threat. */
    public static final int SPAWN_MIN_GROUP = 1;
    /**
     * Equal to SPAWN_MIN_GROUP, so a natural spawn always yields exactly one golem.
     */
    public static final int SPAWN_MAX_GROUP = 1;
    /** Maximum Y for natural spawns (underground only). */
    public static final int UNDERGROUND_MAX_Y = 40;

    /**
     * Holds only constants and a static lookup, and is never instantiated.
     */
    private StoneGolemBalance() {
    }

    /** Dynamic spawn weight so it can be tuned from a JVM flag during testing if desired. */
    public static int spawnWeight() {
        // The system property is read on every call, not cached. A missing property, or one
        // Integer.decode cannot parse, falls back to SPAWN_WEIGHT. For example
        // -Dstonegolem.spawnWeight=12 gives 12, "0x10" gives 16 and "abc" gives 3.
        return Integer.getInteger("stonegolem.spawnWeight", SPAWN_WEIGHT);
    }
}

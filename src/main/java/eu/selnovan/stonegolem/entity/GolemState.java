package eu.selnovan.stonegolem.entity;

/**
 * Lifecycle states of the Stone Golem.
 */
public enum GolemState {
    /** Resting in the ground. */
    DORMANT,
    /** Rising out of the ground. */
    AWAKENING,
    /** Awake, hostile, fighting. */
    ACTIVE,
    /** Performing the ground-stomp emote attack. */
    STOMPING,
    /** Performing the rock-volley emote attack. */
    SUMMONING,
    /** Settling back into the ground after the fight ends. */
    SETTLING;

    /**
     * values() returns a fresh array copy on each call, so one copy is kept for byId.
     */
    private static final GolemState[] VALUES = values();

    public static GolemState byId(int id) {
        // Ids are ordinals, so reordering the constants changes what each id means. Out-of-range
        // ids fall back to DORMANT.
        return id >= 0 && id < VALUES.length ? VALUES[id] : DORMANT;
    }

    public boolean isAwake() {
        // AWAKENING and SETTLING are deliberately not awake.
        return this == ACTIVE || this == STOMPING || this == SUMMONING;
    }
}

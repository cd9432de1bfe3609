package net.valrodor.itemphysicsfire;

/**
 * Plain mutable tunables for the fire behavior. Platform config writes into
 * these and re-calls {@link BurnRegistry} on load/reload; the fire logic only
 * ever reads these fields, so it stays free of any platform config dependency.
 */
public final class FireSpreadConfig {

    /** Base ticks (20/s) a flaming item must dwell near a burnable block before it ignites it. */
    public static volatile int contactTicks = 20;
    /** If true, harder blocks take proportionally longer to catch. */
    public static volatile boolean scaleByHardness = true;
    /** Extra ticks added per point of block hardness when {@link #scaleByHardness} is on. */
    public static volatile int ticksPerHardness = 20;
    /**
     * How far (in blocks) past the item's hitbox a burnable block can be and
     * still count as in range. 0 requires touching.
     */
    public static volatile double ignitionReach = 0.25;
    /** Consume one of the flaming items when it lights a fire. */
    public static volatile boolean consumeFlamingItem = true;
    /** Also ignite any block the vanilla game already considers flammable. */
    public static volatile boolean useVanillaFlammability = true;

    private FireSpreadConfig() {
    }

    /** Contact ticks required for a block of the given hardness, per current config. */
    public static int contactTicksFor(float hardness) {
        // With scaling off, hardness is ignored and every block needs the same base dwell.
        if (!scaleByHardness) {
            return contactTicks;
        }
        // Negative hardness (unbreakable blocks report -1) is clamped to 0, so it never shortens
        // the base time.
        float h = Math.max(0f, hardness);
        // Example with defaults: hardness 2.0 gives 20 + round(2.0 * 20) = 60 ticks; hardness 0.5
        // gives 30.
        return contactTicks + Math.round(h * ticksPerHardness);
    }
}

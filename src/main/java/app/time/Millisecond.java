package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 1 millisecond. Equivalent to
 * <pre>TimeUnit.MILLISECONDS</pre>.
 */
public final class Millisecond extends BaseTimeUnit {

    /** Initialize a new instance of the Millisecond class. */
    public Millisecond() {
        // One millisecond per unit, the smallest unit here and the base all others are measured
        // in.
        millisPerUnit = 1L;
    }

    /**
     * Returns the simple name of the unit.
     */
    @Override
    public final String getName() {
        return "Millisecond";
    }
}

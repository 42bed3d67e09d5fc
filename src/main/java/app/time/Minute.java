package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 60 seconds. Equivalent to
 * <pre>TimeUnit.MINUTES</pre>.
 */
public final class Minute extends BaseTimeUnit {

    /** Initialize a new instance of the Minute class. */
    public Minute() {
        // 60 s × 1,000 = 60,000 ms, computed as a long.
        millisPerUnit = 60L * 1000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Minute";
    }
}

package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 1/60 of a minute. Equivalent to
 * <pre>TimeUnit.SECONDS</pre>.
 */
public final class Second extends BaseTimeUnit {

    /** Initialize a new instance of the Second class. */
    public Second() {
        // 1,000 ms per unit; sixty of these make one Minute's 60,000 ms.
        millisPerUnit = 1000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Second";
    }
}

package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 86,400 seconds or 24 hours. Equivalent to
 * <pre>TimeUnit.DAYS</pre>.
 */
public final class Day extends BaseTimeUnit {

    /** Initialize a new instance of the Day class. */
    public Day() {
        // 86,400 s × 1,000 = 86,400,000 ms; long literals keep this arithmetic in long.
        millisPerUnit = 86400L * 1000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Day";
    }
}

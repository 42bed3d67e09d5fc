package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 3,600 seconds or 60 minutes. Equivalent to
 * <pre>TimeUnit.HOURS</pre>.
 */
public final class Hour extends BaseTimeUnit {

    /** Initialize a new instance of the Hour class. */
    public Hour() {
        // 3,600 s × 1,000 = 3,600,000 ms, computed as a long.
        millisPerUnit = 3600L * 1000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Hour";
    }
}

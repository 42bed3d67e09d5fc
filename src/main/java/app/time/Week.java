package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 168 hours (168 * 60 * 60 * 1000).
 */

public final class Week extends BaseTimeUnit {

    /** Initialize a new instance of the Week class. */
    public Week() {
        // 7 × 86,400,000 = 604,800,000 ms, the same as seven Day units.
        millisPerUnit = 7L * 86400000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Week";
    }
}

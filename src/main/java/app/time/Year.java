package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 31,556,925,960 milliseconds (about 365.2422 days).
 */

public final class Year extends BaseTimeUnit {

    /** Initializes a new instance of the Year class. */
    public Year() {
        // 365.2422 days × 86,400,000 ms ≈ 31,556,925,960 ms; Month is derived from this value.
        millisPerUnit = 31556925960L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Year";
    }
}

package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 100 years.
 */

public final class Century extends BaseTimeUnit {

    /** Initialize a new instance of the Century class. */
    public Century() {
        // About 100 years of roughly 365.2422 days; 3,155,692,597,470 ms.
        millisPerUnit = 3155692597470L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Century";
    }
}

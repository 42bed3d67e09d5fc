package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 10 years.
 */
public final class Decade extends BaseTimeUnit {

    /** Initialize a new instance of the Decade class. */
    public Decade() {
        // Integer division truncates: 63,113,851,949,423 / 200 = 315,569,259,747 ms, about 10
        // years.
        millisPerUnit = (63113851949423L / 200);
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Decade";
    }
}

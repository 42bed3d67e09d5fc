package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 1000 years.
 */
public final class Millennium extends BaseTimeUnit {

    /** Initialize a new instance of the Millennium class. */
    public Millennium() {
        // Roughly 1,000 × 31,556,926,000 ms, rounded to whole seconds.
        millisPerUnit = 31556926000000L;
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Millennium";
    }
}

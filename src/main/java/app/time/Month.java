package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time defined as 1/12 of a year.
 */
public final class Month extends BaseTimeUnit {

    /** Initialize a new instance of the Month class. */
    public Month() {
        // Exactly a twelfth of Year's length: 31,556,925,960 / 12 = 2,629,743,830 ms.
        millisPerUnit = (2629743830L);
    }

    /** Returns the simple name of the unit. */
    @Override
    public final String getName() {
        return "Month";
    }
}

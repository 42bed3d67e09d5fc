package app.time;

import timebase.BaseTimeUnit;

/**
 * Unit of time whose maximum quantity is 1 minute.
 */
public final class JustNow extends BaseTimeUnit {

    /** Initialize a new instance of the JustNow class. */
    public JustNow() {
        // Sets only the upper bound, 60,000 ms (one minute); millisPerUnit is left unset here.
        maxQuantity = 1000L * 60L;
    }

    /**
     * Returns the simple name of the unit.
     */
    @Override
    public final String getName() {
        return "JustNow";
    }
}

package app.time;

import java.io.Serializable;
import java.util.Comparator;

import timemodel.UnitOfTime;

/**
 * Orders units of time by their length in milliseconds.
 */
public final class DurationComparator implements Comparator<UnitOfTime>, Serializable {

    /**
     * Explicit comparisons instead of subtracting avoid long overflow and truncation to int.
     * Serializable, so sorted collections using it can be serialized.
     */
    @Override
    public final int compare(final UnitOfTime o1, final UnitOfTime o2) {
        return o1.getMillisPerUnit() < o2.getMillisPerUnit() ? -1 : o1.getMillisPerUnit() > o2.getMillisPerUnit() ? 1 : 0;
    }
}

package w1;

import androidx.room.migration.Migration;

/**
 * Migration under its short name.
 */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}

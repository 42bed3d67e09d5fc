package app.invalidation;

/**
 * RoomDatabase under a second short name.
 */
public abstract class g0_2 extends r1.g0_2 {
}

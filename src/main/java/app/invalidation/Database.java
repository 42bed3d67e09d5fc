package app.invalidation;

/**
 * RoomDatabase under its readable name.
 */
public abstract class Database extends g0_2 {
}

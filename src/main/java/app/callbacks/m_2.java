package app.callbacks;

/**
 * Room's CoroutinesRoom.execute under a second short name.
 */
public class m_2 extends cb.m_2 {
}

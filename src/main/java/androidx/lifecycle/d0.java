package androidx.lifecycle;

/** Observer whose callback its implementers name a. */
public interface d0 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}

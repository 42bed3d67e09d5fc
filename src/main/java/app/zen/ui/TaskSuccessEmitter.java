/*
 * Delivers the task's result to the emitter's observer at most once. The emitter's reference is
 * swapped to DISPOSED, and only the call that swaps it away from a non-disposed value signals the
 * observer.
 */
package app.zen.ui;

/**
 * RxJava 2's SingleEmitter.onSuccess called from a Play services Task's success listener (library
 * internals, kept out of the build). Moved out of ZenCallbackAdapter.
 */
public final class TaskSuccessEmitter implements r8.e_2 {

    public final Object target;

    public TaskSuccessEmitter(Object target) {
        this.target = target;
    }

    @Override
    public final void b(Object obj) {
        of.b_2.a_2 emitter = (of.b_2.a_2) this.target;
        Object current = emitter.get();
        if_.b_2 disposed = if_.b_2.DISPOSED;
        if (current != disposed) {
            ff.b_2 previous = (ff.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                df.j observer = emitter.w;
                try {
                    // A null result reaches the observer as a NullPointerException error instead
                    // of a success.
                    if (obj == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.b(obj);
                    }
                } finally {
                    if (previous != null) {
                        previous.g();
                    }
                }
            }
        }
        emitter.a();
    }
}

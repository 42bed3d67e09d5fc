package r8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** OnCompleteListener whose callback its implementers name a, given the task as a g_2. */
public interface c_2<TResult> extends OnCompleteListener<TResult> {
    void a(g_2<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) {
        a(g_2.of(task));
    }
}

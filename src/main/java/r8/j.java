package r8;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Tasks statics under their short names: e = forResult, c = call (the callable given first). */
public final class j {
    public static <TResult> g_2<TResult> e(TResult result) {
        return g_2.of(Tasks.forResult(result));
    }

    public static <TResult> g_2<TResult> c(Callable<TResult> callable, Executor executor) {
        return g_2.of(Tasks.call(executor, callable));
    }
}

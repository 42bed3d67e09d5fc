// Remote Config's continuation after the defaults are put in the cache, under its short name:
// the defaults are in place, so it completes with no further result. The kind tells the use.
package r1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2<TResult> implements SuccessContinuation<TResult, Void> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(TResult result) {
        return Tasks.forResult(null);
    }
}

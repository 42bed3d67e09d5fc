package nc;

import kotlin.ResultKt;

/** Merged statics under the short name their callers use: y = Result's failure value. */
public final class b_2 {
    public static Object y(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

// Stand-in for androidx.databinding's DataBinderMapper (databinding-runtime is not served): the
// base of the generated mappers, with the one member they override.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

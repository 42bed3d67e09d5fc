// Stand-in for Firebase common's direct-boot context helper, under the name DataCollectionConfig
// uses: the context whose storage is readable before the user unlocks the device.
package app.compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class ContextHelper {
    private ContextHelper() {}

    public static final class Wrapper {
        private Wrapper() {}

        /** The device-protected storage context from API 24 on; the context itself before. */
        public static Context wrap(Context context) {
            if (android.os.Build.VERSION.SDK_INT < 24 || ContextCompat.isDeviceProtectedStorage(context)) {
                return context;
            }
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}

/*
 * Decides once, during construction, whether data collection is enabled. A value saved in a
 * private preferences file named after persistentKey takes priority. Failing that, the manifest
 * meta-data entry under the same key is used, and failing that, the value is true. The result and
 * the dependency provider are stored in final fields and are not re-read.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.compat.ContextHelper;
import app.dependency.DependencyProvider;

/**
 * Reads whether data collection is enabled by default, first from the shared preferences and
 * otherwise from the application's manifest meta-data.
 */
public final class DataCollectionConfig {

  public final DependencyProvider dependency;
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(
      Context context,
      final String persistentKey,
      DependencyProvider dependency) {
    Context wrappedContext = ContextHelper.Wrapper.wrap(context);
    // Each persistentKey gets its own preferences file, because the file name is a fixed prefix
    // followed by the key.
    SharedPreferences settings =
        wrappedContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistentKey,
            Context.MODE_PRIVATE);
    this.dependency = dependency;

    // Stays true when neither source has the key, when the package manager or application info is
    // null, or when the package lookup throws NameNotFoundException.
    boolean enabled = true;
    // Checking contains first lets a missing key fall through to the manifest, since getBoolean's
    // default alone cannot tell a stored true from no entry.
    if (settings.contains("firebase_data_collection_default_enabled")) {
      enabled = settings.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = wrappedContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo ai = packageManager.getApplicationInfo(
              wrappedContext.getPackageName(),
              PackageManager.GET_META_DATA
          );
          if (ai != null) {
            BaseBundle metaData = ai.metaData;
            if (metaData != null &&
                metaData.containsKey("firebase_data_collection_default_enabled")) {
              // A value under this key that is not a boolean reads as false.
              enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }
    dataCollectionEnabled = enabled;
  }
}

#!/usr/bin/env bash
# The Android steps of the build, which Maven has no served plugin for: each AAR's classes onto the
# class path (target/classes), the sources less build/excluded.txt into target/src, and the app's and
# the libraries' resources linked by Debian's aapt into R classes and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=rocks.tommylee.apps.zen
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes and libs onto the class path; res patched once for aapt v1 (build/patch_res.py).
mkdir -p "$T/classes" "$T/aarx"
for aar in "$T"/aar/*.aar; do
  d="$T/aarx/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -d "$d/res" ] && python3 build/patch_res.py "$d/res"
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" 2>/dev/null
  done
done

# 2. Sources: src/main/java less the files and folders listed in build/excluded.txt.
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f | sed 's|^\./||') |
  awk 'NR == FNR { if ($0 !~ /^#/ && NF) skip[n++] = $0; next }
       { for (i = 0; i < n; i++) if (index($0, skip[i]) == 1) next; print }' build/excluded.txt - |
  tar -C src/main/java -cf - -T - | tar -C "$T/src" -xf -
# The stand-ins for code that is not served (stubs/<library>/<package path>, README) compile with
# the sources; each library folder is laid over target/src so that a Java file sits in its package
# path, where kotlinc looks for Java classes.
for d in stubs/*/; do
  (cd "$d" && find . -name '*.kt' -o -name '*.java') | tar -C "$d" -cf - -T - | tar -C "$T/src" -xf -
done

# 3. Resources: the app's res over every library's, linked against Debian's framework-res (API 29).
#    The app's R is made with every symbol; each library package gets an R whose classes extend it.
mkdir -p "$T/gen" "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
libres=(); packages=()
for d in "$T"/aarx/*/; do
  [ -d "$d/res" ] && libres+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && packages+=("$p=$d/R.txt")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${libres[@]}" -A "$T/assets" -I "$FRAMEWORK" -J "$T/gen" -F "$T/resources.ap_"
python3 build/lib_r.py "$T/gen" "$T/src" "$PKG" "${packages[@]}"

# 4. BuildConfig, as the Android Gradle plugin would write it.
mkdir -p "$T/src/${PKG//.//}"
cat > "$T/src/${PKG//.//}/BuildConfig.java" <<JAVA
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA

# 5. What Robolectric reads to load this app.
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS

# 6. The native library stand-in that BaseActivity loads (stubs/native_lib), on java.library.path.
mkdir -p "$T/native"
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" -o "$T/native/libnative_lib.so" stubs/native_lib/native_lib.c

# 7. The quotes database that ZenDB opens with createFromAsset("database/zen_data.db"): built with
#    sqlite3 from src/main/assets-src/zen_data.sql into target/assets, and added to the resource apk.
mkdir -p "$T/assets/database"
rm -f "$T/assets/database/zen_data.db"
sqlite3 "$T/assets/database/zen_data.db" < src/main/assets-src/zen_data.sql
(cd "$T" && zip -q -0 resources.ap_ assets/database/zen_data.db)

/*
 * Stand-in for the app's native library "native_lib", which is not in the tree.
 * BaseActivity loads it and reads the expected package name, the in-app purchase key and the
 * ad unit ids from it. This stand-in holds none of those values: each function answers an empty
 * string, so the package check never matches, no ad unit resolves and the purchase key stays empty.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

#define ANSWER(name) \
  JNIEXPORT jstring JNICALL Java_rocks_tommylee_apps_zen_base_BaseActivity_##name(JNIEnv *env, jobject self) { \
    return empty(env); \
  }

ANSWER(packageName)
ANSWER(inAppPurchaseKey)
ANSWER(banner1Id)
ANSWER(interstitial1Id)
ANSWER(nativeAdPauseId)

// Short name under which the project uses the Firebase stand-in's FirebaseCrashlytics.
package ya

typealias f = com.google.firebase.crashlytics.FirebaseCrashlytics

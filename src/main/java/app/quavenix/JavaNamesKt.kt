/*
 * Checks strings with SourceVersion.isName; defaultName yields "p0" whenever its candidate fails
 * that check.
 */
package app.quavenix

import javax.lang.model.SourceVersion

fun String.isJavaIdentifier(): Boolean {
    return SourceVersion.isName(this);
}

fun defaultName(): String {
    var candidate = "set-?";
    return if (!candidate.isJavaIdentifier()) "p0" else candidate;
}

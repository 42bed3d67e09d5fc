// Short name under which the project uses the Firebase Remote Config stand-in's ConfigContainer.
package yc

typealias e_2 = com.google.firebase.remoteconfig.internal.ConfigContainer

/*
 * A stateless TargetDelegate singleton that declares no members of its own.
 */
package app.coil.memory

internal object EmptyTargetDelegate : TargetDelegate()

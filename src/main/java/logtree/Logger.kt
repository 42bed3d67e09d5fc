package logtree

/**
 * The project's name for the LogTrees facade: Logger.root is LogTrees' forest.
 */
object Logger {
    val root = LogTrees.root
}

/*
 * The root ForestTree dispatches each debug or error call to every entry of trees, and subclasses
 * of Tree supply the actual output.
 */
package logtree

/**
 * Logging facade that forwards messages to every tree in [trees].
 */
object LogTrees {

    val root = ForestTree()

    // unused list of trees
    private val treeList = ArrayList<Tree>()

    /**
     * Volatile so every thread sees the latest array; each loop reads the reference once, so
     * replacing it mid-dispatch leaves that pass unchanged.
     */
    @Volatile
    var trees: Array<Tree> = emptyArray()
        private set

    fun debug(message: String, vararg args: Any?) = root.debug(message, *args)

    abstract class Tree {
        private val tag: ThreadLocal<String> = ThreadLocal<String>()

        abstract fun debug(message: String, vararg args: Any?)

        abstract fun error(message: String, vararg args: Any?)
    }

    class ForestTree : Tree() {

        override fun debug(message: String, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        override fun error(message: String, vararg args: Any?) {
            for (tree in trees) {
                tree.error(message, *args)
            }
        }
    }
}

package logtree

// LogTrees under the name its callers import.
typealias Logger = LogTrees

package logtree

// LogTrees under the name its callers import.
typealias AppLog = LogTrees

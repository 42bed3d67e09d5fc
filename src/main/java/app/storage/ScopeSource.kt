package app.storage

/**
 * What ScopeProvider is to its users; it adds no member.
 */
interface ScopeSource

/*
 * Holds the scope registry, instance store, resolver and logger for a set of modules, and loads
 * module definitions into them; the registry, store and resolver are each constructed with this
 * container. loadModules first flattens the given modules, together with every module reachable
 * through their history lists, into one set. It then copies each module's factories into the
 * store's mapping table and adds the module's listeners to the eager instances. Last, it adds
 * every module's scopes to the scope registry. The logger starts silent and can be replaced.
 */
package app.injection

import app.errors.overrideError
import app.instance.InstanceStore
import app.registry.InstanceRegistry
import app.resolver.Resolver
import app.scope.ScopeRegistry
import logging2.LogLevel
import logging2.Logger2
import logging2.SilentLogger

class ModuleContainer() {

    val scopeRegistry = ScopeRegistry(this)

    val instanceRegistry = InstanceStore(this)

    val resolver = Resolver(this)

    var logger : Logger2 = SilentLogger()

    /**
     * Treats the list as a queue: each head goes into the accumulator and its history is appended
     * behind the rest. With modules [A] and A.history [B, C], the accumulator grows {A}, then {A,
     * B}, then {A, B, C}. Because the result is a set, a module reached twice appears once.
     */
    private tailrec fun flatten(
        items: List<InstanceRegistry>,
        acc: Set<InstanceRegistry>
    ): Set<InstanceRegistry> {
        if (items.isEmpty()) {
            return acc
        }
        val current = items.firstOrNull() ?: error("Flatten - No head element in list")
        val rest = items.subList(1, items.size)
        if (current.history.isEmpty()) {
            return flatten(rest, acc + current)
        }
        return flatten(rest + current.history, acc + current)
    }

    fun loadModules(modules: List<InstanceRegistry>, allowOverride: Boolean) {
        /*
         * flatten modules and sub modules to have one single entry for all modules
         */
        val flattenModules = flatten(modules, emptySet())

        /*
         * register mappings and eager instances
         */
        for (flattenModule in flattenModules) {
            for ((key, instanceFactory) in flattenModule.factories) {
                val container = instanceRegistry.container
                val definition = instanceFactory.definition
                // A key that is already mapped, whether by an earlier module in this load or by a
                // previous load, goes to overrideError unless overrides are allowed; the later
                // factory then replaces the earlier one in the mapping table.
                if (instanceRegistry.mappings.containsKey(key)) {
                    if (!allowOverride) {
                        overrideError(instanceFactory, key)
                    }
                    container.logger.info("Override Mapping '$key' with $definition")
                }
                if (container.logger.isEnabled(LogLevel.DEBUG)) {
                    container.logger.debug("add mapping '$key' for $definition")
                }
                instanceRegistry.mappings[key] = instanceFactory
            }
            instanceRegistry.eagerInstances.addAll(flattenModule.listeners)
        }

        /*
         * Add scopes
         */
        for (flattenModule in flattenModules) {
            // Scopes are added in a separate pass, after the mappings of all modules are
            // registered.
            scopeRegistry.scopeSet.addAll(flattenModule.scopes)
        }
    }

}

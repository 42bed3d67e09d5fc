/*
 * Instance factory that caches its first created instance and returns it on every later lookup.
 */
package di.provider

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory

class SingleProvider<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {
    private var instance: T? = null

    /**
     * Returns the cached instance if one exists. Otherwise it builds a new one through the base
     * factory without storing it; only get stores it.
     */
    override fun create(context: InstanceContext): T =
        instance.let {
            if (it == null) {
                super.create(context)
            } else {
                checkNotNull(it) { "Single instance created couldn't return value" }
            }
        }

    override fun get(context: InstanceContext): T {
        // Locking on this provider means concurrent first lookups create exactly one instance. The
        // null check after the lock throws if creation yielded null.
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return checkNotNull(instance) { "Single instance created couldn't return value" }
    }
}

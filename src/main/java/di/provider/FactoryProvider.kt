/*
 * Instance factory that builds a new instance on every lookup, because get delegates straight to
 * create.
 */
package di.provider

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory

class FactoryProvider<T>(
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(beanDefinition) {

    override fun get(context: InstanceContext): T {
       return create(context)
    }
}

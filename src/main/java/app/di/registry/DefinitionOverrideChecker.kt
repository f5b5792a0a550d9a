/*
 * Throws Koin's DefinitionOverrideException, naming the clashing bean definition and the mapping
 * key; it never returns normally.
 */
package app.di.registry

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

object DefinitionOverrideChecker {
    fun throwOverrideError(factory: InstanceFactory<*>, mapping: String) {
        throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
    }
}

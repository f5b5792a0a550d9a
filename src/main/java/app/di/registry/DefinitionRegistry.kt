/*
 * Stores Koin instance factories by mapping string, alongside sets of single factories and scope
 * qualifiers exposed to inline code.
 */
package app.di.registry

import org.koin.core.qualifier.Qualifier as ScopeQualifier
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

class DefinitionRegistry(val isOverrideAllowed: Boolean = false) {
    @PublishedApi
    internal val singleFactories = HashSet<SingleInstanceFactory<*>>()

    @PublishedApi
    internal val factories = HashMap<String, InstanceFactory<*>>()

    @PublishedApi
    internal val scopes = HashSet<ScopeQualifier>()

    fun addDefinition(mapping: String, factory: InstanceFactory<*>, allow: Boolean = false) {
        // With allow false, a key that is already present throws before the map is written, so the
        // earlier factory stays registered; with allow true the new factory replaces it.
        if (!allow && factories.containsKey(mapping)) {
            DefinitionOverrideChecker.throwOverrideError(factory, mapping)
        }
        factories[mapping] = factory
    }
}

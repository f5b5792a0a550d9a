/*
 * Adds an infix bind that registers a module-and-factory pair under one more class, then returns
 * the same pair so that bind calls can be chained.
 */
package app.di

import org.koin.core.definition.indexKey as mapping
import org.koin.core.module.Module as DefinitionModule

import kotlin.reflect.KClass

import org.koin.core.instance.InstanceFactory as c_2

infix fun Pair<DefinitionModule, c_2<*>>.bind(clazz: KClass<*>): Pair<DefinitionModule, c_2<*>> {
    this.second.beanDefinition.secondaryTypes = this.second.beanDefinition.secondaryTypes + clazz
    // The key reuses the definition's qualifier and scope qualifier, so only the type differs from
    // the primary registration.
    val mapping = mapping(clazz, this.second.beanDefinition.qualifier, this.second.beanDefinition.scopeQualifier)
    this.first.saveMapping(mapping, this.second, true)
    return this
}

package app.di

import app.index.mapping
import app.module.DefinitionModule

import kotlin.reflect.KClass

import org.koin.core.instance.c_2

infix fun Pair<DefinitionModule, c_2<*>>.bind(clazz: KClass<*>): Pair<DefinitionModule, c_2<*>> {
    // Adds clazz to the definition's bound types before the mapping is built from that definition.
    this.second.c().f(this.second.c().e() + clazz)
    val mapping = mapping(clazz, this.second.c().c(), this.second.c().d())
    this.first.saveMapping(mapping, this.second, true)
    // Returns the same pair so several bind calls can be chained.
    return this
}

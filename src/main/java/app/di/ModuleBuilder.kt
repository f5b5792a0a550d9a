/*
 * Creates a Koin module with the given flag, runs the declaration lambda on it, and then returns
 * it.
 */
package app.di

import org.koin.core.module.Module as DefinitionModule

object ModuleBuilder {
    fun createModule(flag: Boolean = false, moduleDeclaration: (DefinitionModule) -> Unit): DefinitionModule {
        val module = DefinitionModule(flag)
        moduleDeclaration(module)
        return module
    }
}

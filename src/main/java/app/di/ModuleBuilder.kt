package app.di

import app.module.DefinitionModule

object ModuleBuilder {
    fun createModule(flag: Boolean = false, moduleDeclaration: (DefinitionModule) -> Unit): DefinitionModule {
        val module = DefinitionModule(flag)
        // The declaration block runs immediately, filling the module before it is returned.
        moduleDeclaration(module)
        return module
    }
}

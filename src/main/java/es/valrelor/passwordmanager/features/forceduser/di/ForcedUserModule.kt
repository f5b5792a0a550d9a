/*
 * Koin wiring for the forced-user feature: one shared repository built on the API service named
 * apiServiceLibName, and a new view model on each injection.
 */
package es.valrelor.passwordmanager.features.forceduser.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.forceduser.data.ForcedUserDataRepository
import repository.ForcedUserRepository
import es.valrelor.passwordmanager.features.forceduser.presentation.ForcedUserViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val forcedUserModule = module {
    single<ForcedUserRepository> {
        ForcedUserDataRepository(
            get(named(apiServiceLibName))
        )
    }
    // The get() call resolves the view model's constructor argument by its type.
    factory { ForcedUserViewModel(get()) }
}

/**
 * Exposes the private module so it can be loaded.
 */
fun getForcedUserModule(): Module = forcedUserModule

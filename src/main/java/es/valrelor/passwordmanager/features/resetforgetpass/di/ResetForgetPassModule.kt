/*
 * Koin wiring for the reset-forgotten-password feature: the repository is bound to the
 * ChangePasswordRepository interface, and the view model gets it through that binding.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.resetforgetpass.data.ResetForgetPassDataRepository
import es.valrelor.passwordmanager.features.resetforgetpass.presentation.ResetForgetPassViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.ChangePasswordRepository

val resetForgetPassModule = module {
    // Repository
    single<ChangePasswordRepository> {
        // Resolution fails at runtime if no ApiService is registered under the apiServiceLibName
        // qualifier.
        ResetForgetPassDataRepository(
            apiService = get(named(apiServiceLibName))
        )
    }
    // factory creates a new view model on every injection, while all of them share the single
    // repository instance.
    factory {
        ResetForgetPassViewModel(
            repository = get<ChangePasswordRepository>()
        )
    }
}

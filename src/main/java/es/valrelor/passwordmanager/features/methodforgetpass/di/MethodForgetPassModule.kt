/*
 * Koin module for this feature, with two bindings. The repository is a single shared instance
 * exposed as BraveLixDataSource and built from the dependency qualified by apiServiceLibName. The
 * view model is a factory, so each injection gets a new instance whose constructor argument Koin
 * resolves by type.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.methodforgetpass.data.MethodForgetPassDataRepository
import es.valrelor.passwordmanager.features.methodforgetpass.presentation.MethodForgetPassViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.bravelix.domain.BraveLixDataSource

val methodForgetPassModule = module {
    single<BraveLixDataSource> {
        MethodForgetPassDataRepository(
            get(named(apiServiceLibName))
        )
    }

    factory {
        MethodForgetPassViewModel(
            get()
        )
    }
}

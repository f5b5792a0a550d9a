/*
 * Registers the forget-password repository and view model with Koin.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.dataforgetpass.data.ForgetPassDataRepository
import es.valrelor.passwordmanager.features.dataforgetpass.domain.ForgetPassRepository
import es.valrelor.passwordmanager.features.dataforgetpass.presentation.DataForgetPasswordViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataForgetPassModule = module {
    // One shared repository, built on the API service bound under the apiServiceLibName qualifier.
    single<ForgetPassRepository> { ForgetPassDataRepository(get(named(apiServiceLibName))) }
    // factory gives each injection a new view model.
    factory { DataForgetPasswordViewModel(get()) }
}

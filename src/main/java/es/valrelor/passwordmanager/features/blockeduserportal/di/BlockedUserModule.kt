/*
 * Koin module that binds one shared ChangeBraveLixDataRepository as the DataSource, built with the
 * API service registered under apiServiceLibName, and supplies the portal view model.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.di

import datasource.DataSource
import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.blockeduserportal.data.ChangeBraveLixDataRepository
import es.valrelor.passwordmanager.features.blockeduserportal.presentation.BlockedUserPortalViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val blockedUserModule = module {
    single<DataSource> {
        ChangeBraveLixDataRepository(
            apiService = get(qualifier = named(name = apiServiceLibName))
        )
    }
    // As a factory, each injection gets a new view model that receives the singleton repository.
    factory {
        BlockedUserPortalViewModel(repository = get())
    }
}

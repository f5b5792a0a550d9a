/*
 * Registers the portal change-password feature with Koin: one shared data repository, which
 * lookups must request as BraveLixRemoteSource, and a new view model for each injection.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.portalchangepassword.data.PortalChangePasswordDataRepository
import es.valrelor.passwordmanager.features.portalchangepassword.presentation.PortalChangePasswordViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.bravelix.data.BraveLixRemoteSource

val portalChangePasswordModule = module {
    // Built from the dependency registered under the apiServiceLibName qualifier.
    single<BraveLixRemoteSource> { PortalChangePasswordDataRepository(get(named(apiServiceLibName))) }
    factory { PortalChangePasswordViewModel(get()) }
}

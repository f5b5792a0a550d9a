/*
 * Koin module providing a DialogHelper singleton and the three callbacks passed to
 * OncePassManager.init.
 */
package es.valrelor.passwordmanager.core.di

import es.valrelor.passwordmanager.core.OncePassManager
import es.valrelor.passwordmanager.core.presentation.DialogHelper
import org.koin.dsl.module

internal val appLibModule = module {

    single { DialogHelper() }

    // Read from OncePassManager on first resolution, so init must have run before.
    single { OncePassManager.passManagerTracking }

    single { OncePassManager.changePassListener }

    single { OncePassManager.blockPassListeners }
}

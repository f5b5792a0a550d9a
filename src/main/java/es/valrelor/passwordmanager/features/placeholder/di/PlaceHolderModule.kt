/*
 * Koin module whose factory builds a new PlaceHolderViewModel on every injection.
 */
package es.valrelor.passwordmanager.features.placeholder.di

import es.valrelor.passwordmanager.features.placeholder.PlaceHolderViewModel
import org.koin.dsl.module

val placeHolderModule = module {
    factory {
        PlaceHolderViewModel()
    }
}

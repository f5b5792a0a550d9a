/*
 * Koin module for this feature: the repository is a single shared instance built on the ApiService
 * qualified by apiServiceLibName, while factory creates a new view model for every injection.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.di

import es.valrelor.passwordmanager.core.di.apiServiceLibName
import es.valrelor.passwordmanager.features.questionforgetpass.data.QuestionForgetPassDataRepository
import es.valrelor.passwordmanager.features.questionforgetpass.presentation.QuestionForgetPassViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import p1.QuestionForgetPassRepository
import y0.ApiService

internal val questionForgetPassModule = module {

    single<QuestionForgetPassRepository> {
        QuestionForgetPassDataRepository(get<ApiService>(named(apiServiceLibName)))
    }

    factory { QuestionForgetPassViewModel(get(), get()) }
}

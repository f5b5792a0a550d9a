/*
 * Returns the result of the repository's getArticles call. Nothing needs to be set before running.
 */
package app.interactors

import app.domain.repository.ArticlesApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadLatest(
    private val repository: ArticlesApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getArticles()
    }
}

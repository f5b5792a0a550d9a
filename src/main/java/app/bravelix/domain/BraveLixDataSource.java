/*
 * Declares one lookup taking file, password and uuid strings and giving a Flow of
 * PortalResource-wrapped DataBraveLixModel values.
 */
package app.bravelix.domain;

import resource.PortalResource;

import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel;

import kotlinx.coroutines.flow.Flow;

public interface BraveLixDataSource {

    Flow<PortalResource<DataBraveLixModel>> fetchPortalModel(
        String file,
        String password,
        String uuid
    ) throws Exception;
}

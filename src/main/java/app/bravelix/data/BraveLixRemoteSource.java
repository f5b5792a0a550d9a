/*
 * Declares a remote source with two lookups, one by portal URL plus several identifiers and an
 * authorization string, one by a single id, each returning a Flow of PortalResource values.
 */
package app.bravelix.data;

import resource.PortalResource;
import domain.PasswordPortalModel;

import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel;

import kotlinx.coroutines.flow.Flow;

public interface BraveLixRemoteSource {

    Flow<PortalResource<PasswordPortalModel>> fetchPortalDataByCredentials(
        String portalUrl,
        String guid,
        String uuid,
        String hashUuid,
        String authorization,
        String clientUuid
    ) throws Exception;

    Flow<PortalResource<DataBraveLixModel>> fetchPortalModelById(String id) throws Exception;
}

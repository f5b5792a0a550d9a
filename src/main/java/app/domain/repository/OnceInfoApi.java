/*
 * Declares one lookup that returns an info model for a String key.
 */
package app.domain.repository;

import es.valrelor.portalonce.domain.model.OnceInfoModel;

public interface OnceInfoApi {

    OnceInfoModel getOnceInfo(String key) throws Exception;
}

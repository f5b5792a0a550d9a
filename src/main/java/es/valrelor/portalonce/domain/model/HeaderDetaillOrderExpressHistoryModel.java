/*
 * Provides a stateless serializable marker; the private constructor leaves the shared INSTANCE as
 * the way callers obtain it.
 */
package es.valrelor.portalonce.domain.model;

import java.io.Serializable;

public final class HeaderDetaillOrderExpressHistoryModel implements Serializable {

    public static final HeaderDetaillOrderExpressHistoryModel
        INSTANCE = new HeaderDetaillOrderExpressHistoryModel();

    private HeaderDetaillOrderExpressHistoryModel() {
    }
}

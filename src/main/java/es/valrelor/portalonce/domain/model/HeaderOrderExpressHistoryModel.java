/*
 * Exposes one shared, stateless serializable INSTANCE; outside code cannot construct others
 * through the private constructor.
 */
package es.valrelor.portalonce.domain.model;

import java.io.Serializable;

public final class HeaderOrderExpressHistoryModel implements Serializable {

    public static final HeaderOrderExpressHistoryModel INSTANCE = new HeaderOrderExpressHistoryModel();

    private HeaderOrderExpressHistoryModel() {
    }
}

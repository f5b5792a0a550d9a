/*
 * Pairs a list of mobile mode entries with an error model, both stored as given and read back
 * through getters.
 */
package es.valrelor.portalonce.domain.model;

import java.util.List;

public final class MobileModeModel extends DomainModel {

    private final List<MobileModeDataModel> data;
    private final ErrorModel error;

    public MobileModeModel(
            List<MobileModeDataModel> data,
            ErrorModel error
    ) {
        // The list reference is kept, not copied, and may be null.
        this.data = data;
        this.error = error;
    }

    public final ErrorModel getError() {
        return error;
    }

    public final List<MobileModeDataModel> getData() {
        return data;
    }

}

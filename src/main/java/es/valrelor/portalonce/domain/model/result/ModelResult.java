/*
 * Wraps a generic success flag in a value object read through isSuccess and compared by that flag.
 */
package es.valrelor.portalonce.domain.model.result;

import es.valrelor.portalonce.domain.model.DomainModel;

public final class ModelResult extends DomainModel {

    private boolean success;

    public ModelResult(boolean success) {
        this.success = success;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Null and other types fail the instanceof test and yield false.
        if (!(o instanceof ModelResult)) return false;
        ModelResult that = (ModelResult) o;
        return success == that.success;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false.
        return success ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ModelResult(" +
                "success=" + success +
                ")";
    }
}

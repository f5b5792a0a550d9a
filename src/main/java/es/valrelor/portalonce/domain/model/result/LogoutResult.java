/*
 * Wraps a logout success flag in a value object; the flag has no getter and shows only through
 * equals, hashCode and toString.
 */
package es.valrelor.portalonce.domain.model.result;

import es.valrelor.portalonce.domain.model.DomainModel;

public final class LogoutResult extends DomainModel {

    private boolean success;

    public LogoutResult(
            boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LogoutResult)) return false;
        LogoutResult that = (LogoutResult) o;
        return success == that.success;
    }

    @Override
    public int hashCode() {
        // True gives 1, false gives 0, keeping hashes consistent with equals.
        return success ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LogoutResult(" + "success=" + success + ")";
    }
}

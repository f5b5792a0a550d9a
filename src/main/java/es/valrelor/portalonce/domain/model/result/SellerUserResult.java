/*
 * Wraps whether the user is a seller in a value object read through isSeller and compared, hashed
 * and printed by that flag.
 */
package es.valrelor.portalonce.domain.model.result;

import es.valrelor.portalonce.domain.model.DomainModel;

public final class SellerUserResult extends DomainModel {

    private boolean isSeller;

    public SellerUserResult(
            boolean isSeller) {
        this.isSeller = isSeller;
    }

    public final boolean isSeller() {
        return this.isSeller;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SellerUserResult)) return false;
        SellerUserResult that = (SellerUserResult) o;
        return isSeller == that.isSeller;
    }

    @Override
    public int hashCode() {
        // A seller hashes to 1 and a non-seller to 0.
        return isSeller ? 1 : 0;
    }

    @Override
    public String toString() {
        // A seller prints as SellerUserResult(isSeller=true).
        return "SellerUserResult(" +
                "isSeller=" + isSeller +
                ")";
    }
}

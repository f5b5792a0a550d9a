/*
 * Wraps a single immutable product count in a serializable value object compared by that count.
 */
package es.valrelor.portalonce.domain.model;

import java.io.Serializable;

public final class CartProductExpressModel implements Serializable {

    private final int totalProducts;

    public CartProductExpressModel(
        int totalProducts) {
        this.totalProducts = totalProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, returning false.
        if (!(o instanceof CartProductExpressModel)) return false;
        CartProductExpressModel that = (CartProductExpressModel) o;
        return totalProducts == that.totalProducts;
    }

    @Override
    public int hashCode() {
        // The count itself is the hash, so 3 products hash to 3, matching equals.
        return totalProducts;
    }

    @Override
    public String toString() {
        return "CartProductExpressModel(totalProducts=" + totalProducts + ")";
    }

}

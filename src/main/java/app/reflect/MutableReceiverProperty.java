/*
 * Marker type joining a receiver-bound property with property metadata; it adds no members.
 */
package app.reflect;

public interface MutableReceiverProperty<T extends Object, V extends Object> extends ReceiverProperty<T, V>, PropertyMeta<V> {
}

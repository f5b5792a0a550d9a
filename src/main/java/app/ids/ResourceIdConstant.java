/*
 * Holds one compile-time int constant, id, in a final class that declares no other members.
 */
package app.ids;

public final class ResourceIdConstant {
    public final static int id = 2131297531;
}

/*
 * A single id assigned in a static block, so it is read at run time rather than inlined.
 */
package resources2;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131296550;
    }
}

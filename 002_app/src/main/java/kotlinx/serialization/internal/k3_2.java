/*
 * Holds one shared marker object, which a() returns as the same instance on every call so identity
 * checks work, plus a message reserving the class for plugin-generated code.
 */
package kotlinx.serialization.internal;

public final class k3_2 {
    @ty.l_2
    public static final String b = "This class is used only by the plugin in generated code and should not be used directly. Use corresponding factory functions instead";
    @ty.l_2
    public static final Object a = new Object();

    public static final Object a() {
        return a;
    }
}

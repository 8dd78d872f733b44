/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection and keeps it in
 * a, or null when no method matches.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class sp2 {
    public static final Method a;

    static {
        Method method;
        // getMethods returns public methods only, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        // Finds Throwable.addSuppressed(Throwable) by reflection, or null if absent
        while (true) {
            if (i >= length) {
                // Running past the end with no match leaves method null.
                method = null;
                break;
            }
            method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // A name match alone is not enough; the method must take exactly one parameter of
                // type Throwable.
                if (parameterTypes.length == 1 && Intrinsics.areEqual((Object) parameterTypes[0], (Object) Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        a = method;
        int i2 = 0;
        while (true) {
            if (i2 < length) {
                Method method2 = methods[i2];
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
    }
}

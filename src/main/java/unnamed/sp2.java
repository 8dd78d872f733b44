package unnamed;

import java.lang.reflect.Method;

public abstract class sp2 {
    /**
     * Null when Throwable has no addSuppressed(Throwable), so callers must check before invoking
     * it.
     */
    public static final Method a;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        uh1.o(methods);
        int length = methods.length;
        int i = 0;
        // Finds Throwable.addSuppressed(Throwable) by reflection, or null if absent
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (uh1.j(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                uh1.q(parameterTypes, "getParameterTypes(...)");
                // Requires exactly one Throwable parameter, so any other overload with the same
                // name is skipped.
                if (parameterTypes.length == 1 && uh1.j((Object) parameterTypes[0], (Object) Throwable.class)) {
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
                if (uh1.j(method2.getName(), "getSuppressed")) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
    }
}

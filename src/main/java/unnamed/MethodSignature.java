/*
 * Pairs a reflected Method with a read-only view of its parameter handlers. toString prints the
 * declaring class name, the method name with empty parentheses, then the handler list, such as
 * Foo.bar() [a, b].
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodSignature {
    public final Method method;
    public final List parameterHandlers;

    public MethodSignature(Method method, ArrayList arrayList) {
        this.method = method;
        this.parameterHandlers = Collections.unmodifiableList(arrayList);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.parameterHandlers});
    }
}

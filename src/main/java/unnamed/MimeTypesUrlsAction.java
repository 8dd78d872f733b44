/*
 * Privileged action that collects every META-INF/mime.types resource visible to the given class
 * loader. run returns the non-null URLs as an array in enumeration order. It returns null when
 * none are found or when the lookup throws an IOException or SecurityException, so callers must
 * treat null as no files.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Enumeration;

public final class MimeTypesUrlsAction implements PrivilegedAction {
    public final ClassLoader loader;

    public MimeTypesUrlsAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        try {
            ArrayList arrayList = new ArrayList();
            Enumeration<URL> resources = this.loader.getResources("META-INF/mime.types");
            // A null enumeration is treated as empty.
            while (resources != null && resources.hasMoreElements()) {
                URL urlNextElement = resources.nextElement();
                if (urlNextElement != null) {
                    arrayList.add(urlNextElement);
                }
            }
            if (arrayList.size() > 0) {
                return (URL[]) arrayList.toArray(new URL[arrayList.size()]);
            }
            return null;
        } catch (IOException | SecurityException ignored) {
            return null;
        }
    }
}

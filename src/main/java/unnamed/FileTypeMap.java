/*
 * Abstract MIME type lookup with a process-wide default. An explicitly set instance wins;
 * otherwise each class loader gets its own lazily created DefaultFileTypeMap. Both static methods
 * are synchronized on the class, so defaultMap and the per-loader map are read and written under
 * one lock.
 */
package unnamed;

import java.io.File;
import java.security.AccessController;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 文件 MIME 类型映射的抽象类
 */
public abstract class FileTypeMap {
    private static FileTypeMap defaultMap = null;
    /**
     * WeakHashMap holds its keys weakly, so a cached entry does not keep its class loader
     * reachable.
     */
    private static java.util.Map<ClassLoader, FileTypeMap> map = new WeakHashMap<>();

    /**
     * 返回已设置的默认实例；未设置时返回当前类加载器对应的实例，必要时创建。
     */
    public synchronized static FileTypeMap getDefaultFileTypeMap() {
        if (defaultMap != null)
            return defaultMap;
        // This point is reached only while no explicit default is set, and repeated calls with the
        // same loader reuse the cached instance.
        ClassLoader cld = (ClassLoader) AccessController.doPrivileged(new ClassLoaderAction(1));

        FileTypeMap def = map.get(cld);
        if (def == null) {
            def = new DefaultFileTypeMap();
            map.put(cld, def);
        }
        return def;
    }

    /**
     * 设置默认的 {@link FileTypeMap}。
     *
     * @param  mimeMap 默认的FileTypeMap
     *
     * @throws  SecurityException
     *	      如果通过安全管理器拒绝访问
     */
    public synchronized static void setDefaultFileTypeMap(FileTypeMap mimeMap) {
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            try {
                security.checkSetFactory();
            } catch (SecurityException ex) {
                /*
                 * 没有设置工厂的权限时，仅当本类由非引导类加载器加载，
                 * 且传入的实现由同一类加载器加载时才允许设置。
                 */
                ClassLoader callerClassLoader = FileTypeMap.class.getClassLoader();
                if (callerClassLoader == null ||
                    callerClassLoader.getParent() == null ||
                    callerClassLoader != mimeMap.getClass().getClassLoader()
                ) {
                    throw ex;
                }
            }
        }
        // The current loader's cached instance is dropped before the default is replaced. Passing
        // null clears the default, so the next lookup builds a fresh per-loader instance.
        ClassLoader cld = (ClassLoader) AccessController.doPrivileged(new ClassLoaderAction(1));
        // remove the map we may have just inserted
        map.remove(cld);
        defaultMap = mimeMap;
    }

    public FileTypeMap() { }

    /**
    * 返回给定文件的 MIME 类型。
    *
    * @param   f 文件
    */
    public abstract String getContentType(File f);
}

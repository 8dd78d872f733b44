package unnamed;

public abstract class ExtensionRegistryLoader {
    /** The shaded protobuf ExtensionRegistry class, or null if it is not on the classpath. */
    public static final Class extensionRegistryClass;

    static {
        Class someClass_;
        try {
            someClass_ = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch ( ClassNotFoundException e ) {
            // A missing class is not an error here; callers must treat a null
            // extensionRegistryClass as unavailable.
            someClass_ = null;
        }
        extensionRegistryClass = someClass_;
    }
}

/*
 * Calls NativeLoader.load in a static initializer, so it runs once when the class is first
 * initialized.
 */
package unnamed;

public final class LibraryInitializer implements Initializable {

    static {
        NativeLoader.load();
    }
}

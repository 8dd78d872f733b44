/*
 * Exposes one accessor that returns a Kotlin Function delegate.
 */
package unnamed;

public interface FunctionDelegateProvider {
    kotlin.Function getFunctionDelegate();
}

package unnamed;

/**
 * Supplies a FunctionDelegate on request.
 */
public interface FunctionDelegateProvider {
    FunctionDelegate getFunctionDelegate();
}

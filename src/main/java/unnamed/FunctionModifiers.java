/*
 * Five boolean modifier flags; isSuspend overrides a supertype's declaration.
 */
package unnamed;

public interface FunctionModifiers extends ti1, l41 {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	@Override
	boolean isSuspend();
}

/*
 * A no-argument Kotlin function type whose invoke returns an untyped Object.
 */
package unnamed;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> { Object invoke(); }

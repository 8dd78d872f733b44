// kotlin.jvm.functions.Function1 under an invented name; app classes implement it
package unnamed

interface ComposableFunction1 : (Any?) -> Any?

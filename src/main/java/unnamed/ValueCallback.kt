// kotlin.jvm.functions.Function1 under an invented name (callback parameters; app lambdas implement it)
package unnamed

interface ValueCallback : Function1<Any?, Any?>

// kotlin.jvm.internal.Lambda under an invented name (base of the app's lambda classes)
package unnamed

abstract class LambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

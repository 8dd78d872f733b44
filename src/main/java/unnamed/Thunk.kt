// kotlin.jvm.functions.Function0 under an invented name; app classes implement it
package unnamed

interface Thunk : () -> Any?

// kotlin.jvm.functions.Function3 under an invented name; app classes implement it
package unnamed

interface ComposeFunction3 : (Any?, Any?, Any?) -> Any?

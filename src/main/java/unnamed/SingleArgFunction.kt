// kotlin.jvm.functions.Function1 (invented name); app classes implement it
package unnamed

interface SingleArgFunction : (Any?) -> Any?

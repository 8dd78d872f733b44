// kotlin.jvm.functions.Function1 (obfuscated R8 name); app classes implement it
package unnamed

interface j41 : (Any?) -> Any?

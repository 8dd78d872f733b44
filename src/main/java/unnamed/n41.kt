// kotlin.jvm.functions.Function2 (obfuscated R8 name); app classes implement it
package unnamed

interface n41 : ComposableFunction2

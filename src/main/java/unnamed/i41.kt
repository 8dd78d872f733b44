// kotlin.jvm.functions.Function0 (obfuscated R8 name); app classes implement it
package unnamed

interface i41 : () -> Any?

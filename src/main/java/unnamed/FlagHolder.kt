// kotlin.jvm.internal.Ref.BooleanRef under an invented name (a captured, mutable flag)
package unnamed

class FlagHolder { @JvmField var value = false }

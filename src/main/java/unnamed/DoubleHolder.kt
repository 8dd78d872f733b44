// kotlin.jvm.internal.Ref.DoubleRef under an invented name (a captured, mutable double)
package unnamed

class DoubleHolder { @JvmField var value = 0.0 }

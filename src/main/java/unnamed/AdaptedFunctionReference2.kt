// kotlin.jvm.internal.AdaptedFunctionReference's data, with the decompiled argument orders (arity, flags, owner,
// receiver, name, signature) and (arity, owner, name, signature, flags). A plain base: the real class implements a raw
// FunctionBase, which javac won't combine with the typed Function0/Function1 its Java subclasses implement.
package unnamed

abstract class AdaptedFunctionReference2(@JvmField val arity: Int, @JvmField val flags: Int, @JvmField val owner: Class<*>, @JvmField protected val receiver: Any?, @JvmField val name: String, @JvmField val signature: String) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, flags, owner, kotlin.jvm.internal.CallableReference.NO_RECEIVER, name, signature)

    override fun equals(other: Any?) = other is AdaptedFunctionReference2 && other.javaClass == javaClass &&
        receiver == other.receiver && owner == other.owner && name == other.name && signature == other.signature
    override fun hashCode() = ((receiver?.hashCode() ?: 0) * 31 + name.hashCode()) * 31 + signature.hashCode()
}

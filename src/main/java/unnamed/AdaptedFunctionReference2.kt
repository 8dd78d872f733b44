// kotlin.jvm.internal.AdaptedFunctionReference, with the decompiled argument order (arity, flags, owner, receiver, name, signature)
package unnamed

abstract class AdaptedFunctionReference2(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags)

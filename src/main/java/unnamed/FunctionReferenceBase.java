/*
 * Represents a bound function reference to MutableVector.add on one receiver, with the owner,
 * name, JVM signature, arity 1 and flags 4 fixed in the constructor. equals and hashCode use every
 * field, so two instances match only when their receivers are equal. getOwner and toString pass
 * this metadata to reflection helpers.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public abstract class FunctionReferenceBase implements LambdaMarker, Serializable {
    protected final Object receiver;
    private final Class<?> owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    /**
     * Only the receiver varies. isTopLevel is set to false, so getOwner takes the fromJavaClass
     * path.
     */
    public FunctionReferenceBase(Object receiver) {
        this.receiver = receiver;
        this.owner = MutableVector.class;
        this.name = "add";
        this.signature = "add(Ljava/lang/Object;)Z";
        this.isTopLevel = false;
        this.arity = 1;
        this.flags = 4;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        boolean z2 = obj instanceof FunctionReferenceBase;
        if (!z2) {
            return false;
        }
        FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase) obj;
        // Receiver and owner are compared with null-safe areEqual. name and signature are set from
        // literals, so plain equals cannot fail on null.
        if (isTopLevel == functionReferenceBase.isTopLevel && arity == functionReferenceBase.arity && flags == functionReferenceBase.flags && Intrinsics.areEqual(receiver, functionReferenceBase.receiver) && Intrinsics.areEqual(owner, functionReferenceBase.owner) && name.equals(functionReferenceBase.name) && signature.equals(functionReferenceBase.signature)) {
            z = true;
        }
        return z;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public DeclarationOwner getOwner() {
        Class<?> cls = owner;
        // A null owner gives no declaration owner rather than a reflection lookup.
        if (cls == null) {
            return null;
        }
        if (isTopLevel) {
            ReflectionSupport.INSTANCE.getClass();
            return new JavaClassReference(cls);
        }
        return ReflectionSupport.fromJavaClass(cls);
    }

    public int hashCode() {
        Object obj = receiver;
        // Fields are mixed with factor 31 in the same set equals checks. 1231 and 1237 are
        // Boolean.hashCode for true and false.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class<?> cls = owner;
        return ((CoreUtils.hashCombineString(CoreUtils.hashCombineString((hashCode + (cls != null ? cls.hashCode() : 0)) * 31, 31, name), 31, signature) + (isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    public String toString() {
        ReflectionSupport.INSTANCE.getClass();
        return ReflectionRenderer.renderLambdaToString(this);
    }
}

/*
 * A navigation argument type for arrays of a Serializable class. The constructor resolves the
 * array class from the element class's name. put checks the value against that class before
 * storing it in a Bundle, and get reads the value back under the same key. Default values are
 * rejected, and two instances are equal exactly when they hold the same array class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SerializableArrayType extends ArgumentType {
	public final Class arrayClass;

	public SerializableArrayType(Class cls) {
		super(true);
		if (Serializable.class.isAssignableFrom(cls)) {
			try {
				// "[L" + name + ";" is the JVM binary name of the array type, so a class named
				// com.x.Foo resolves to the class of Foo[].
				this.arrayClass = Class.forName("[L" + cls.getName() + ";");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		} else {
			throw new IllegalArgumentException((cls + " does not implement Serializable.").toString());
		}
	}

	@Override
	public final Object get(String key, Bundle bundle) {
		return (Serializable[]) bundle.get(key);
	}

	@Override
	public final String getTypeName() {
		return this.arrayClass.getName();
	}

	@Override
	public final Object getDefaultValue(String str) {
		throw new UnsupportedOperationException("Arrays don't support default values.");
	}

	@Override
	public final void put(Bundle bundle, String key, Object obj) {
		Serializable[] value = (Serializable[]) obj;
		// The cast throws ClassCastException when the value is not an array of the expected
		// element type, so nothing wrong is stored.
		this.arrayClass.cast(value);
		bundle.putSerializable(key, value);
	}

	@Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !SerializableArrayType.class.equals(other.getClass())) return false;
        return Intrinsics.areEqual(this.arrayClass, ((SerializableArrayType) other).arrayClass);
    }

	@Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}

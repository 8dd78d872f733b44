/*
 * Callback that writes its fixed int into field b of each vz3 it receives.
 */
package unnamed;

public final class IntFieldSetter implements ab0 {
 public final int value;

    public IntFieldSetter(int value) {
     this.value = value;
    }

    @Override
    public final void accept(Object fieldTypeO) {
        final vz3 fieldType = (vz3)fieldTypeO;
     fieldType.b = this.value;
    }

}

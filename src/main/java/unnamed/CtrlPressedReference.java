/*
 * Offers one shared, receiver-less property reference to the isCtrlPressed function of
 * KeyEvent_androidKt, which takes an Android KeyEvent and returns a boolean, via the static
 * instance.
 */
package unnamed;

import androidx.compose.ui.input.key.KeyEvent_androidKt;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtrlPressedReference
extends PropertyReference1Impl {
    public static final CtrlPressedReference instance = new CtrlPressedReference(CallableReference.NO_RECEIVER, KeyEvent_androidKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);

    public CtrlPressedReference(Object object, Class clazz, String string, String string2, int n) {
        super(object, clazz, string, string2, n);
    }
}

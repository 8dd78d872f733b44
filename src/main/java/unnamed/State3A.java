/*
 * Value object holding ae, af and awb modes, region lists and lock flags, plus a flash mode. Any
 * field may be null. equals and hashCode cover all ten fields in the same order, and toString
 * lists them by name.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class State3A {

    public final AeMode aeMode;
    public final AfMode afMode;
    public final AwbMode awbMode;
    public final FlashMode flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    /**
     * The lists are stored by reference, so later changes to the passed lists show up in equals
     * and hashCode.
     */
    public State3A(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List list, List list2, List list3, Boolean bool, Boolean bool2, Boolean bool3) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = list;
        this.afRegions = list2;
        this.awbRegions = list3;
        this.aeLock = bool;
        this.afLock = bool2;
        this.awbLock = bool3;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an object always equals itself.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can be
        // compared.
        if (!(obj instanceof State3A)) {
            return false;
        }
        State3A State3A = (State3A) obj;
        // Intrinsics.areEqual is a null-safe equals, so two null fields compare equal.
        if (!Intrinsics.areEqual(this.aeMode, State3A.aeMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afMode, State3A.afMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbMode, State3A.awbMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flashMode, State3A.flashMode)) {
            return false;
        }
        // Lists compare element by element through List.equals, so order matters: [a, b] differs
        // from [b, a].
        if (!Intrinsics.areEqual(this.aeRegions, State3A.aeRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afRegions, State3A.afRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbRegions, State3A.awbRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aeLock, State3A.aeLock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afLock, State3A.afLock)) {
            return false;
        }
        return Intrinsics.areEqual(this.awbLock, State3A.awbLock);
    }

    @Override
    public final int hashCode() {
        AeMode aeModeValue = this.aeMode;
        // Mode fields hash through their int value field rather than the object's own hashCode,
        // and null counts as 0.
        int hashInt = (aeModeValue == null ? 0 : Integer.hashCode(aeModeValue.value)) * 31;
        AfMode afModeValue = this.afMode;
        int hashInt2 = (hashInt + (afModeValue == null ? 0 : Integer.hashCode(afModeValue.value))) * 31;
        AwbMode awbModeValue = this.awbMode;
        int hashInt3 = (hashInt2 + (awbModeValue == null ? 0 : Integer.hashCode(awbModeValue.value))) * 31;
        FlashMode flashModeValue = this.flashMode;
        int hashInt4 = (hashInt3 + (flashModeValue == null ? 0 : Integer.hashCode(flashModeValue.value))) * 31;
        List list = this.aeRegions;
        // Each step adds the next field's hash and multiplies by 31. Example: with every field
        // null the result is 0.
        int m = (hashInt4 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.afRegions;
        int m2 = (m + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.awbRegions;
        int m3 = (m2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Boolean bool = this.aeLock;
        int m4 = (m3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.afLock;
        int m5 = (m4 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.awbLock;
        // The last field is added without a multiply. Example: only awbLock = TRUE gives 1231,
        // which is Boolean.TRUE.hashCode().
        return m5 + (bool3 != null ? bool3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Field values are appended through string concatenation, so a null field prints as
        // "null".
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + ", awbMode=" + this.awbMode + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + ", awbLock=" + this.awbLock + ")";
    }
}

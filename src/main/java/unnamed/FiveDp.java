/*
 * Value type that holds five Dp amounts as raw floats, with equality and hashing defined field by
 * field through the Dp helpers.
 */
package unnamed;

import unnamed.Dp;

public final class FiveDp {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    public FiveDp(float first, float second, float third, float fourth, float fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof FiveDp)) {
            return false;
        }
        FiveDp wrapped = (FiveDp) object;
        // Fields are compared through Dp.equals_impl0 in declaration order, and the first mismatch
        // returns false.
        if (!Dp.equals_impl0(this.first, wrapped.first)) {
            return false;
        }
        if (!Dp.equals_impl0(this.second, wrapped.second)) {
            return false;
        }
        if (!Dp.equals_impl0(this.third, wrapped.third)) {
            return false;
        }
        if (!Dp.equals_impl0(this.fourth, wrapped.fourth)) {
            return false;
        }
        if (!Dp.equals_impl0(this.fifth, wrapped.fifth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        float f = this.first;
        float second = this.second;
        float third = this.third;
        float fourth = this.fourth;
        float fifth = this.fifth;
        // Fields are folded in order. first's hash times 31 goes into combineHash with second,
        // that result goes into combineHash with third, and that result goes into combineHash with
        // fourth, each time with 31 as the middle argument. fifth's hash is added last. Instances
        // whose five fields all compare equal therefore produce the same hash.
        return Dp.hashCode_impl(fifth) + CollectionUtils2.combineHash(CollectionUtils2.combineHash(CollectionUtils2.combineHash(Dp.hashCode_impl(f) * 31, 31, second), 31, third), 31, fourth);
    }
}

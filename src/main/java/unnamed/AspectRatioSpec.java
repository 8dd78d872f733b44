package unnamed;

public final class AspectRatioSpec {
    public final AspectAlignment align;
    /**
     * Scale 0 prints as null, 1 as meet and 2 as slice.
     */
    public final int scale;
    public static final AspectRatioSpec NONE = new AspectRatioSpec(AspectAlignment.none, 0);
    public static final AspectRatioSpec MEET = new AspectRatioSpec(AspectAlignment.xMidYMid, 1);

    public AspectRatioSpec(AspectAlignment align, int scale) {
        this.align = align;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && this.getClass() == other.getClass()) {
            AspectRatioSpec spec = (AspectRatioSpec)other;
            // Equal only when both alignment and scale match; alignment is compared by reference.
            return this.align == spec.align && this.scale == spec.scale;
        }
        return false;
    }

    @Override
    public final String toString() {
        String s = this.scale == 1 ? "meet" : (this.scale == 2 ? "slice" : "null");
        return this.align + " " + s;
    }
}

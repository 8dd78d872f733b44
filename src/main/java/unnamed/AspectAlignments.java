package unnamed;

import java.util.HashMap;

public abstract class AspectAlignments {
    /**
     * Exact, case-sensitive keys; get gives null for others. Capacity 10 rounds to 16 buckets
     * (threshold 12), so ten entries never resize.
     */
    public static final HashMap<String, AspectAlignment> alignments = new HashMap<>(10);

    static {
        alignments.put("none", AspectAlignment.none);

        alignments.put("xMinYMin", AspectAlignment.xMinYMin);
        alignments.put("xMidYMin", AspectAlignment.xMidYMin);
        alignments.put("xMaxYMin", AspectAlignment.xMaxYMin);

        alignments.put("xMinYMid", AspectAlignment.xMinYMid);
        alignments.put("xMidYMid", AspectAlignment.xMidYMid);
        alignments.put("xMaxYMid", AspectAlignment.xMaxYMid);

        alignments.put("xMinYMax", AspectAlignment.xMinYMax);
        alignments.put("xMidYMax", AspectAlignment.xMidYMax);
        alignments.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}

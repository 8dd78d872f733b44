/*
 * Maps the alignment keywords of the SVG preserveAspectRatio attribute to AndroidSVG Alignment
 * values in a static, publicly writable HashMap that is filled once when the class loads.
 */
package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio;

import java.util.HashMap;

public abstract class AspectAlignments {
    /**
     * Keys are exact, case-sensitive keywords, so a lookup of "xmidymid" or any unknown keyword
     * returns null instead of an alignment.
     */
    public static final HashMap<String, PreserveAspectRatio.Alignment> alignments = new HashMap<>(10);

    static {
        // "none" stands alone; the other nine keys combine an x position (Min/Mid/Max) with a y
        // position.
        alignments.put("none", PreserveAspectRatio.Alignment.none);

        alignments.put("xMinYMin", PreserveAspectRatio.Alignment.xMinYMin);
        alignments.put("xMidYMin", PreserveAspectRatio.Alignment.xMidYMin);
        alignments.put("xMaxYMin", PreserveAspectRatio.Alignment.xMaxYMin);

        alignments.put("xMinYMid", PreserveAspectRatio.Alignment.xMinYMid);
        alignments.put("xMidYMid", PreserveAspectRatio.Alignment.xMidYMid);
        alignments.put("xMaxYMid", PreserveAspectRatio.Alignment.xMaxYMid);

        alignments.put("xMinYMax", PreserveAspectRatio.Alignment.xMinYMax);
        alignments.put("xMidYMax", PreserveAspectRatio.Alignment.xMidYMax);
        alignments.put("xMaxYMax", PreserveAspectRatio.Alignment.xMaxYMax);
    }
}

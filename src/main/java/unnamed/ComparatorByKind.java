/*
 * Comparator whose ordering depends on the variant fixed at construction: strings, byte arrays,
 * doubles, RangePair, LayoutNode or CameraOption values, with each variant expecting its own
 * argument type. Variants 0, 3 and 4 delegate to external methods, and the rest compare inline.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import java.util.Comparator;

import org.fenvivio.afc.io.dbase.attr.DBaseFileAttributeCollection;

public final class ComparatorByKind implements Comparator {
    public final int variant;

    public ComparatorByKind(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int length;
        int length2;
        switch (this.variant) {
            case 0:
                return DBaseFileAttributeCollection.b((String) obj, (String) obj2);
            case 1:
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                // Byte arrays order by length first, so a shorter array sorts before a longer one
                // whatever its content; example: lengths 2 and 3 give 2 - 3 = -1.
                if (first.length == second.length) {
                    int i = 0;
                    while (true) {
                        length = first.length;
                        if (i >= length) {
                            return 0;
                        }
                        byte b = first[i];
                        byte b2 = second[i];
                        if (b != b2) {
                            // Bytes compare signed: {1,2} against {1,5} gives -3, and (byte)0x80
                            // against 1 gives -129, so bytes with the high bit set sort first.
                            return b - b2;
                        }
                        i++;
                    }
                } else {
                    length2 = first.length;
                    length = second.length;
                    return length2 - length;
                }
            case 2:
                return Double.compare(((Double) obj).doubleValue(), ((Double) obj2).doubleValue());
            case 3:
                return LayoutIntrinsics_androidKt.a((RangePair) obj, (RangePair) obj2);
            case 4:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            default:
                return ((CameraOption) obj).key.compareTo(((CameraOption) obj2).key);
        }
    }
}

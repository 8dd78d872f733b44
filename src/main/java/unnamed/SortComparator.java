/*
 * Single Comparator whose ordering is fixed by sortKey at construction. Each case casts both
 * arguments to one type (Pair, GridCell, GeoFeature, GeoData, Conversation, Polygon,
 * CameraOutputSize, Location, Map.Entry, MarkTemplateFieldEntity, Size, InetAddress,
 * BuiltinTemplate or WideAngleLensCandidate). Callers must therefore pass the element type that
 * their key expects, or a ClassCastException follows. Most cases hand one field from each side to
 * ComparatorUtils.compareValues, and cases that swap the arguments reverse that order.
 */
package unnamed;

import android.location.Location;
import android.util.Size;
import android.view.View;

import com.caldatia.ls_map_android.data.model.Conversation;
import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;
import org.locationtech.jts.geom.Polygon;

public final class SortComparator implements Comparator {
    /**
     * Fixed per instance; any value without its own case, including negatives and values above 23,
     * compares WideAngleLensCandidate zoomRatio.
     */
    public final int sortKey;

    public SortComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int hashCode;
        int hashCode2;
        WideAngleLensCandidate candidate;
        switch (this.sortKey) {
            case 0:
                return ComparatorUtils.compareValues((String) ((kotlin.Pair) obj).getSecond(), (String) ((kotlin.Pair) obj2).getSecond());
            case 1:
                // Comparing the negated flag reverses the order compareValues would give for
                // exempt itself.
                return ComparatorUtils.compareValues(!((GridCell) obj).exempt, !((GridCell) obj2).exempt);
            case 2:
                String name = ((GeoFeature) obj).getName();
                // Names for which StringsKt.isBlank holds become a single space, which sorts before letters
                // and digits in this case-insensitive order.
                String str = StringsKt.isBlank(name) ? " " : name;
                String name2 = ((GeoFeature) obj2).getName();
                String str2 = !StringsKt.isBlank(name2) ? name2 : " ";
                return String.CASE_INSENSITIVE_ORDER.compare(str, str2);
            case 3:
                return ComparatorUtils.compareValues(((GeoFeature) obj).getType(), ((GeoFeature) obj2).getType());
            case 4:
                // obj2 and obj are swapped here and in cases 7, 8, 11 and 12, which reverses the
                // order compareValues gives for these keys.
                return ComparatorUtils.compareValues(((GeoFeature) obj2).getCreatedAt(), ((GeoFeature) obj).getCreatedAt());
            case 5:
                String name3 = ((GeoData) obj).getName();
                // Same blank-to-space rule as case 2, applied to GeoData names.
                String str3 = StringsKt.isBlank(name3) ? " " : name3;
                String name4 = ((GeoData) obj2).getName();
                String str4 = !StringsKt.isBlank(name4) ? name4 : " ";
                return String.CASE_INSENSITIVE_ORDER.compare(str3, str4);
            case 6:
                return ComparatorUtils.compareValues(((GeoData) obj).getType(), ((GeoData) obj2).getType());
            case 7:
                return ComparatorUtils.compareValues(((GeoData) obj2).getCreatedAt(), ((GeoData) obj).getCreatedAt());
            case 8:
                return ComparatorUtils.compareValues(((Conversation) obj2).getLastMessageTime(), ((Conversation) obj).getLastMessageTime());
            case 9:
                // Cases 9 and 10 behave identically: both compare GeoData names directly, without
                // the blank handling or case folding of case 5.
                return ComparatorUtils.compareValues(((GeoData) obj).getName(), ((GeoData) obj2).getName());
            case 10:
                return ComparatorUtils.compareValues(((GeoData) obj).getName(), ((GeoData) obj2).getName());
            case 11:
                return ComparatorUtils.compareValues(((Polygon) obj2).getArea(), ((Polygon) obj).getArea());
            case 12:
                return ComparatorUtils.compareValues(((CameraOutputSize) obj2).getArea(), ((CameraOutputSize) obj).getArea());
            case 13:
                // hasAccuracy becomes 1 or 0, so Locations fall into two groups and any two with
                // the same flag compare equal.
                return ComparatorUtils.compareValues(((Location) obj).hasAccuracy() ? 1 : 0,
                        ((Location) obj2).hasAccuracy() ? 1 : 0);
            case 14:
                return ComparatorUtils.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            case 15:
                return ComparatorUtils.compareValues(((MarkTemplateFieldEntity) obj).getSortOrder(), ((MarkTemplateFieldEntity) obj2).getSortOrder());
            case 16:
                long area2 = ((Size) obj).getWidth();
                long height = ((Size) obj).getHeight();
                // Both products are taken in long: a 50000 x 50000 size gives 2500000000, past
                // Integer.MAX_VALUE 2147483647, which int multiplication would wrap to a negative.
                return ComparatorUtils.compareValues(Long.valueOf(area2 * height), Long.valueOf((long) ((Size) obj2).getWidth() * ((Size) obj2).getHeight()));
            case 17:
                // IPv4 addresses map to 0 and all other addresses to 1, so within each group every
                // pair compares equal.
                return ComparatorUtils.compareValues(!(((InetAddress) obj) instanceof Inet4Address) ? 1 : 0,
                        !(((InetAddress) obj2) instanceof Inet4Address) ? 1 : 0);
            // library copy cut: cases 18-19, graph node/step order (no app caller)
            case 20:
                return ComparatorUtils.compareValues(((BuiltinTemplate) obj).order, ((BuiltinTemplate) obj2).order);
            // library copy cut: cases 21-22, sample count and pinned view LayoutParams order (no app caller)
            case 23:
                candidate = (WideAngleLensCandidate) obj;
                // The starting 3 is never used, because each branch below overwrites it or throws.
                byte b = 3;
                // Ranks the source ordinal: 0 becomes 2, 1 and 2 become 0, 3 becomes 1, and any
                // other ordinal throws IllegalBranch. For example, ordinals 3 and 0 give 1 against
                // 2.
                if (candidate.source.ordinal() != 0) {
                    if (candidate.source.ordinal() != 1 && candidate.source.ordinal() != 2) {
                        if (candidate.source.ordinal() != 3) {
                            throw new IllegalBranch(0);
                        } else {
                            b = 1;
                        }
                    } else {
                        b = 0;
                    }
                } else {
                    b = 2;
                }
                // The second candidate goes through the same mapping, so an unknown ordinal on
                // either side throws.
                candidate = (WideAngleLensCandidate) obj2;
                byte b2 = 0;
                if (candidate.source.ordinal() != 0) {
                    if (candidate.source.ordinal() != 1 && candidate.source.ordinal() != 2) {
                        if (candidate.source.ordinal() != 3) {
                            throw new IllegalBranch(0);
                        } else {
                            b2 = 1;
                        }
                    } else {
                        b2 = 0;
                    }
                } else {
                    b2 = 2;
                }
                return ComparatorUtils.compareValues(Integer.valueOf(b), Integer.valueOf(b2));
            default:
                return ComparatorUtils.compareValues(((WideAngleLensCandidate) obj).zoomRatio, ((WideAngleLensCandidate) obj2).zoomRatio);
        }
    }
}

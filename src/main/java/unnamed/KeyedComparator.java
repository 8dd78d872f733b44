/*
 * Packs many two-level orderings into one Comparator class, picked by the kind given at
 * construction. Most kinds first ask the delegate comparator and only on a tie compare a secondary
 * key of the elements, such as a weight, timestamp, area or zoom ratio. Kinds 10 to 13 instead use
 * the delegate as lookup data: a rank map, a target ratio, a depth map or a route graph. The
 * delegate can itself be a KeyedComparator, so orderings chain. Two helpers turn enum ordinals
 * into tie-break ranks and throw on any ordinal they do not know.
 */
package unnamed;

import android.location.Location;
import android.util.Rational;

import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class KeyedComparator implements Comparator {
    /**
     * Picks the branch in compare; any value outside 0 to 14 takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to, or compare throws
     * ClassCastException.
     */
    public final Object delegate;

    /**
     * The delegate comes first here, though kind is stored first.
     */
    public KeyedComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                int primary = ((ContainmentComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // Ties are broken by the candidate kind's rank, which is the same as its ordinal
                // for ordinals 0 to 3.
                return ComparatorUtils.compareValues(kindRank(((DeclutterLabelCandidate) a).kind.ordinal()),
                        kindRank(((DeclutterLabelCandidate) b).kind.ordinal()));
            }
            case 1: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(Float.valueOf(((GridCell) a).weight),
                        Float.valueOf(((GridCell) b).weight));
            }
            case 2: {
                int primary = ((KeyedComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(Long.valueOf(((GridCell) a).stamp.value),
                        Long.valueOf(((GridCell) b).stamp.value));
            }
            case 3: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // The arguments are swapped, so on a tie the newer createdAt sorts first.
                return ComparatorUtils.compareValues(Long.valueOf(((GeoFeature) b).getCreatedAt()),
                        Long.valueOf(((GeoFeature) a).getCreatedAt()));
            }
            case 4: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(Long.valueOf(((GeoData) b).getCreatedAt()),
                        Long.valueOf(((GeoData) a).getCreatedAt()));
            }
            case 5: {
                int primary = ((ReferenceComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // Ties go to the size whose area is closest to the fixed constant, above or below
                // it, so two sizes equally far on each side stay tied.
                return ComparatorUtils.compareValues(
                        Long.valueOf(Math.abs(((CameraOutputSize) a).area() - 4915200L)),
                        Long.valueOf(Math.abs(((CameraOutputSize) b).area() - 4915200L)));
            }
            case 6: {
                int primary = ((ReferenceComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // Swapped arguments put the larger area first.
                return ComparatorUtils.compareValues(
                        Long.valueOf(((CameraOutputSize) b).area()),
                        Long.valueOf(((CameraOutputSize) a).area()));
            }
            case 7: {
                int primary = ((NumberComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(Long.valueOf(((Number) a).longValue()),
                        Long.valueOf(((Number) b).longValue()));
            }
            case 8: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // When prefersAccuracy holds, the key is the negated accuracy, so a smaller
                // accuracy value gives a larger key and sorts later; a location without accuracy
                // gets the lowest possible double and sorts first. Otherwise the key is the fix
                // time, so older fixes sort first.
                return ComparatorUtils.compareValues(Double.valueOf(ResultUtils.prefersAccuracy((Location) a)
                        ? ((Location) a).hasAccuracy() ? -((Location) a).getAccuracy() : -1.7976931348623157E308d
                        : ((Location) a).getTime()),
                        Double.valueOf(ResultUtils.prefersAccuracy((Location) b)
                                ? ((Location) b).hasAccuracy() ? -((Location) b).getAccuracy() : -1.7976931348623157E308d
                                : ((Location) b).getTime()));
            }
            case 9: {
                int primary = ((KeyedComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(Long.valueOf(((Location) a).getTime()),
                        Long.valueOf(((Location) b).getTime()));
            }
            case 10: {
                // Elements that are missing from the map rank as 0. Lookup is by reference, so
                // equal but distinct objects can get different ranks.
                IdentityHashMap ranks = (IdentityHashMap) delegate;
                Integer rankA = (Integer) ranks.get(a);
                if (rankA == null) {
                    rankA = 0;
                }
                Integer rankB = (Integer) ranks.get(b);
                if (rankB == null) {
                    rankB = 0;
                }
                return ComparatorUtils.compareValues(rankA, rankB);
            }
            case 11: {
                Rational b2 = (Rational) b;
                Rational a2 = (Rational) a;
                Rational target = (Rational) delegate;
                // Each ratio is the smaller over the larger of the element and the target, which
                // gives a value in (0, 1]. For example, with target 4/3 ≈ 1.333, 3/2 gives
                // 1.333/1.5 ≈ 0.889 and 1/1 gives 1/1.333 = 0.75.
                float ratioA = a2.floatValue() > target.floatValue()
                        ? target.floatValue() / a2.floatValue()
                        : a2.floatValue() / target.floatValue();
                float ratioB = b2.floatValue() > target.floatValue()
                        ? target.floatValue() / b2.floatValue()
                        : b2.floatValue() / target.floatValue();
                // Arguments are swapped, so the ratio nearest the target sorts first; in the
                // example 3/2 comes before 1/1.
                return Float.compare(ratioB, ratioA);
            }
            case 12: {
                LinkedHashMap depths = (LinkedHashMap) delegate;
                return ComparatorUtils.compareValues(FileLogger.depthOf(((Number) a).longValue(), depths),
                        FileLogger.depthOf(((Number) b).longValue(), depths));
            }
            case 13: {
                // Each segment is keyed by the smallest index in the graph's node list of any of
                // its points; a point not in the list has index -1 and so becomes the minimum.
                List nodes = ((RouteGraph) delegate).nodes;
                Iterator it = ((RouteSegment) a).points.iterator();
                // A segment with no points throws here instead of getting a key.
                if (!it.hasNext()) throw new NoSuchElementException();
                Integer minA = nodes.indexOf(it.next());
                while (it.hasNext()) {
                    Integer idx = nodes.indexOf(it.next());
                    if (((Comparable) minA).compareTo(idx) > 0) minA = idx;
                }
                it = ((RouteSegment) b).points.iterator();
                if (!it.hasNext()) throw new NoSuchElementException();
                Integer minB = nodes.indexOf(it.next());
                while (it.hasNext()) {
                    Integer idx = nodes.indexOf(it.next());
                    if (((Comparable) minB).compareTo(idx) > 0) minB = idx;
                }
                return ComparatorUtils.compareValues(minA, minB);
            }
            case 14: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                return ComparatorUtils.compareValues(
                        Float.valueOf(((WideAngleLensCandidate) a).zoomRatio),
                        Float.valueOf(((WideAngleLensCandidate) b).zoomRatio));
            }
            default: {
                int primary = ((SortComparator) delegate).compare(a, b);
                if (primary != 0) return primary;
                // On a tie, candidates are ordered by the rank of their source.
                return ComparatorUtils.compareValues(sourceRank(((WideAngleLensCandidate) a).source.ordinal()),
                        sourceRank(((WideAngleLensCandidate) b).source.ordinal()));
            }
        }
    }

    // Ordinals 1 and 2 share the same rank.
    private static int sourceRank(int ordinal) {
        // Ordinals above 3 throw IllegalBranch and do not get a default rank.
        switch (ordinal) {
            case 0: return 0;
            case 1:
            case 2: return 1;
            case 3: return 2;
            default: throw new IllegalBranch(0);
        }
    }

    /**
     * Maps ordinals 0 to 3 to themselves and throws IllegalBranch for anything else.
     */
    private static int kindRank(int ordinal) {
        switch (ordinal) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: throw new IllegalBranch(0);
        }
    }
}

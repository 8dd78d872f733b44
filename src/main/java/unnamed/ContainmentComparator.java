/*
 * Sorts objects whose id is in ids ahead of the rest. Mode 0 reads featureId from a
 * DeclutterLabelCandidate, and any other mode reads the long value of a Number.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;

public final class ContainmentComparator implements Comparator<Object> {
    public final int mode;
    public final Set<Long> ids;

    public ContainmentComparator(Set<Long> ids, int mode) {
        this.mode = mode;

        this.ids = ids;
    }

    @Override
    public final int compare(final Object left, final Object right) {
        switch (this.mode) {
            case 0:
                // Negating contains makes members compare as false, which Boolean.compare puts
                // before true.
                return Boolean.compare(!this.ids.contains(((DeclutterLabelCandidate) left).featureId),
                        !this.ids.contains(((DeclutterLabelCandidate) right).featureId));
            default:
                return Boolean.compare(!this.ids.contains(((Number) left).longValue()),
                        !this.ids.contains(((Number) right).longValue()));
        }
    }
}

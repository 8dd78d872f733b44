/*
 * Collects metering points into AF, AE and AWB lists by a mode bitmask, with a 5000 ms auto-cancel
 * default. The copy constructor turns a builder's lists into read-only views.
 */
package unnamed;

import androidx.camera.core.MeteringPoint;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusMeteringBuilder {
    public final List afPoints;
    public long autoCancelMs;
    public final List awbPoints;
    public final List aePoints;

    public FocusMeteringBuilder(MeteringPoint focusPoint, int mode) {
        this.afPoints = new ArrayList();
        this.aePoints = new ArrayList();
        this.awbPoints = new ArrayList();
        this.autoCancelMs = 5000L;
        addPoint(focusPoint, mode);
    }

    public void addPoint(MeteringPoint focusPoint, int mode) {
        // Mode must be 1 to 7, a nonzero mix of bits 1, 2 and 4. e.g. mode 3 adds the point to the
        // AF and AE lists only, while 0 or 8 throws IllegalArgumentException.
        boolean zContains = mode >= 1 && mode <= 7;
        Preconditions.checkArgument(zContains, "Invalid metering mode " + mode);
        if ((mode & 1) != 0) {
            ((ArrayList) this.afPoints).add(focusPoint);
        }
        if ((mode & 2) != 0) {
            ((ArrayList) this.aePoints).add(focusPoint);
        }
        if ((mode & 4) != 0) {
            ((ArrayList) this.awbPoints).add(focusPoint);
        }
    }

    public FocusMeteringBuilder(FocusMeteringBuilder focusMeteringBuilder) {
        // unmodifiableList wraps rather than copies, so later addPoint calls on the source builder
        // show through these views.
        this.afPoints = Collections.unmodifiableList((ArrayList) focusMeteringBuilder.afPoints);
        this.aePoints = Collections.unmodifiableList((ArrayList) focusMeteringBuilder.aePoints);
        this.awbPoints = Collections.unmodifiableList((ArrayList) focusMeteringBuilder.awbPoints);
        this.autoCancelMs = focusMeteringBuilder.autoCancelMs;
    }
}

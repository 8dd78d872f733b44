package unnamed;

import net.sf.geographiclib.GeodesicData;

/** The parts of GeographicLib's GeodesicData (inverse problem) GeoMeasure reads. */
public final class InverseResult {
    public final double initialAzimuth;
    public final double distance;
    public final double area;

    public InverseResult(GeodesicData data) {
        this.initialAzimuth = data.azi1;
        this.distance = data.s12;
        this.area = data.S12;
    }
}

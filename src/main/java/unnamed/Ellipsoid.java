/*
 * Subclasses Geodesic so its protected ellipsoid parameters and series helpers can be reached from
 * outside. The constructor copies the flattening, minor axis, f1, e'² and c² into final fields
 * once. The static and instance wrappers forward unchanged to the library's protected methods. The
 * A3 coefficients come by reflection from a private library field, so construction depends on that
 * field's name. inverse wraps the library's result in InverseResult.
 */
package unnamed;

import java.lang.reflect.Field;

import net.sf.geographiclib.Geodesic;

/**
 * GeographicLib's Geodesic under its R8 name: an ellipsoid of equatorial radius 6378137 m and the
 * given flattening, with the series members GeoMeasure's inlined direct solution calls.
 */
public class Ellipsoid extends Geodesic {
    public static final double TINY = tiny_;
    public final double flattening;
    public final double minorAxis;
    public final double polarRatio;
    public final double secondEccentricitySq;
    public final double authalicRadiusSq;
    public final double[] a3Coefficients;

    public Ellipsoid(double flattening) {
        super(6378137.0, flattening);
        this.flattening = _f;
        this.minorAxis = _b;
        this.polarRatio = _f1;
        this.secondEccentricitySq = _ep2;
        this.authalicRadiusSq = _c2;
        try {
            Field field = Geodesic.class.getDeclaredField("_A3x");
            field.setAccessible(true);
            // The field holds the array object the library itself uses. Reading it through
            // reflection makes no copy.
            this.a3Coefficients = (double[]) field.get(this);
        } catch (ReflectiveOperationException e) {
            // Any failure to find or open the field makes construction fail, with the cause
            // wrapped.
            throw new IllegalStateException(e);
        }
    }

    public static double seriesA1(double eps) { return A1m1f(eps); }

    public static void seriesC1(double eps, double[] c) { C1f(eps, c); }

    public static double sinCosSeries(boolean sinp, double sinx, double cosx, double[] c) { return SinCosSeries(sinp, sinx, cosx, c); }

    public void seriesC3(double eps, double[] c) { C3f(eps, c); }

    /** Geodesic.Inverse with the output mask first. */
    public InverseResult inverse(int mask, double lat1, double lon1, double lat2, double lon2) {
        return new InverseResult(Inverse(lat1, lon1, lat2, lon2, mask));
    }

}

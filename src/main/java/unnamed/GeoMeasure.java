/*
 * Geodesic measurements on a shared ellipsoid for osmdroid points: distances, open and closed path
 * lengths, ring and multi-polygon areas, and points along a geodesic, plus text formatting of
 * lengths and areas, zoom-bucketed tile sizes and point thinning. Distances and areas come from
 * the ellipsoid's inverse solution, while intermediatePoint takes the initial azimuth from it and
 * then solves the direct problem inline. Multi-polygon totals reduce to ringArea and perimeter per
 * ring, and these in turn use distanceBetween and pathLength. The ellipsoid is built once at class
 * load and read by every geodesic method; no other state is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.osmdroid.util.GeoPoint;

public abstract class GeoMeasure {
   /**
    * Shared ellipsoid built from a single flattening value; every distance, area and intermediate
    * point here depends on its parameters.
    */
   public static final Ellipsoid ellipsoid;

   static {
      ellipsoid = new Ellipsoid(0.003352810681182319);
   }

   // Point reached after travelling the given distance (metres) from startP along the geodesic towards endP.
   public static final GeoPoint intermediatePoint(GeoPoint startP, GeoPoint endP, double distance, double totalMeters) {
      // Precondition: totalMeters should be the geodesic length from startP to endP, because it is
      // used only for the two clamps below and never in the computation.
      LangUtil.checkParameter(startP, "a");
      LangUtil.checkParameter(endP, "b");
      // Distances at or below zero return startP itself and those at or beyond totalMeters return
      // endP itself, with no geodesic work; e.g. distance 0 with totalMeters 500 yields startP.
      if (distance <= 0.0) {
         return startP;
      }
      if (distance >= totalMeters) {
         return endP;
      }
      double fromLat = startP.getLatitude();
      double fromLon = startP.getLongitude();
      double toLat = endP.getLatitude();
      double toLon = endP.getLongitude();
      Ellipsoid ell = ellipsoid;
      // Only the initial azimuth of the inverse solution is used; the rest of the method walks
      // `distance` from startP along that azimuth, so the result lies on the geodesic towards
      // endP.
      double azimuth = ell.inverse(512, fromLat, fromLon, toLat, toLon).initialAzimuth;
      double startLat = startP.getLatitude();
      double startLon = startP.getLongitude();
      double tiny = Ellipsoid.TINY;
      double azi1 = GeoMath.normalizeAngle(azimuth);
      Vector2 v = new Vector2();
      GeoMath.sinCosDegrees(v, GeoMath.roundAngle(azi1));
      double sinAlpha1 = v.x;
      double cosAlpha1 = v.y;
      double flattening = ell.flattening;
      double minorAxis = ell.minorAxis;
      double polarRatio = ell.polarRatio;
      // Latitudes beyond ±90 become NaN, which flows through to the result instead of throwing.
      GeoMath.sinCosDegrees(v, GeoMath.roundAngle(Math.abs(startLat) > 90.0 ? Double.NaN : startLat));
      // The sine is scaled by polarRatio and the pair renormalized, giving the sinBeta1/cosBeta1
      // pair used from here on.
      GeoMath.normalizePair(v, v.x * polarRatio, v.y);
      double sinBeta1 = v.x;
      // cosBeta1 is floored at TINY so that a start on a pole still yields a nonzero value for
      // sinAlpha0 and the products below.
      double cosBeta1 = Math.max(tiny, v.y);
      double ep2;
      Math.sqrt(sinBeta1 * sinBeta1 * (ep2 = ell.secondEccentricitySq) + 1.0);
      double sinAlpha0 = sinAlpha1 * cosBeta1;
      double cosAlpha0 = Math.hypot(cosAlpha1, sinAlpha1 * sinBeta1);
      double sinOmega1 = sinAlpha0 * sinBeta1;
      double cosOmega1;
      // On the equator heading due north or south (sinBeta1 and cosAlpha1 both 0), cosOmega1 is
      // forced to 1 so that normalizePair below never receives a (0, 0) pair.
      if (sinBeta1 == 0.0 && cosAlpha1 == 0.0) {
         cosOmega1 = 1.0;
      } else {
         cosOmega1 = cosBeta1 * cosAlpha1;
      }
      GeoMath.normalizePair(v, sinBeta1, cosOmega1);
      double sinSigma1 = v.x;
      double cosSigma1 = v.y;
      double k2 = cosAlpha0 * cosAlpha0 * ep2;
      // Expansion parameter for every series below; e.g. k2 = 0, on a meridian across the equator
      // or for zero eccentricity, gives eps = 0, so all series terms vanish.
      double eps = k2 / ((Math.sqrt(k2 + 1.0) + 1.0) * 2.0 + k2);
      double a1m1 = Ellipsoid.seriesA1(eps);
      double[] c1a = new double[7];
      Ellipsoid.seriesC1(eps, c1a);
      double b11 = Ellipsoid.sinCosSeries(true, sinSigma1, cosSigma1, c1a);
      double sinB11 = Math.sin(b11);
      double cosB11 = Math.cos(b11);
      double sinTau1 = cosSigma1 * sinB11 + sinSigma1 * cosB11;
      double cosTau1 = cosB11 * cosSigma1 - sinB11 * sinSigma1;
      // reverted series coefficients, each evaluated as a polynomial in eps^2
      double[] c1pa = new double[7];
      // Packed per k as order+1 polynomial coefficients followed by one divisor; orders for k =
      // 1..6 are 2, 2, 1, 1, 0, 0, giving 4+4+3+3+2+2 = 18 entries.
      double[] coeffs = {205.0, -432.0, 768.0, 1536.0, 4005.0, -4736.0, 3840.0, 12288.0, -225.0, 116.0, 384.0, -7173.0,
            2695.0, 7680.0, 3467.0, 7680.0, 38081.0, 61440.0};
      double eps2 = eps * eps;
      double epsPow = eps;
      int offset = 0;
      for (int k = 1; k <= 6; k++) {
         int order = (6 - k) / 2;
         // E.g. k = 1: order 2 evaluates three coefficients from offset 0 at eps², divides by
         // coeffs[3] = 1536 and multiplies by eps; offset then moves to 4.
         c1pa[k] = GeoMath.polyval(order, coeffs, offset, eps2) * epsPow / coeffs[offset + order + 1];
         offset += order + 2;
         epsPow *= eps;
      }
      double[] c3a = new double[6];
      ell.seriesC3(eps, c3a);
      // a3c scales the longitude correction; it is zero when sinAlpha0 = 0 (a meridian path) or
      // when the flattening is zero.
      double a3c = GeoMath.polyval(5, ell.a3Coefficients, 0, eps) * (-flattening * sinAlpha0);
      double b31 = Ellipsoid.sinCosSeries(true, sinSigma1, cosSigma1, c3a);
      double lon1 = GeoMath.normalizeAngle(startLon);
      double a1p1 = a1m1 + 1.0;
      // Converts the metre distance into the angular distance tau12 by dividing by a1p1 times the
      // minor axis.
      double tau12 = distance / (a1p1 * minorAxis);
      double sinTau12 = Math.sin(tau12);
      double cosTau12 = Math.cos(tau12);
      // The two trig sums are sin and cos of tau1 + tau12, where the reverted series is evaluated
      // to correct tau12 into sigma12.
      double sigma12 = tau12 - (-Ellipsoid.sinCosSeries(true, cosTau1 * sinTau12 + sinTau1 * cosTau12, cosTau1 * cosTau12 - sinTau1 * sinTau12, c1pa) - b11);
      double sinSigma12 = Math.sin(sigma12);
      double cosSigma12 = Math.cos(sigma12);
      // one Newton step to refine sigma12 for strongly flattened ellipsoids
      if (Math.abs(flattening) > 0.01) {
         double sinSigma2 = cosSigma1 * sinSigma12 + sinSigma1 * cosSigma12;
         // The correction divides the remaining distance error by sqrt(1 + k2·sin²sigma2), which
         // is the derivative of distance with respect to sigma12.
         sigma12 -= ((Ellipsoid.sinCosSeries(true, sinSigma2, cosSigma12 * cosSigma1 - sinSigma12 * sinSigma1, c1a) - b11 + sigma12) * a1p1 - distance / minorAxis)
               / Math.sqrt(sinSigma2 * sinSigma2 * k2 + 1.0);
         sinSigma12 = Math.sin(sigma12);
         cosSigma12 = Math.cos(sigma12);
      }
      Math.toDegrees(sigma12);
      double sinSigma2 = cosSigma1 * sinSigma12 + sinSigma1 * cosSigma12;
      double cosSigma2 = cosSigma1 * cosSigma12 - sinSigma12 * sinSigma1;
      Math.sqrt(sinSigma2 * sinSigma2 * k2 + 1.0);
      if (Math.abs(flattening) > 0.01) {
         Ellipsoid.sinCosSeries(true, sinSigma2, cosSigma2, c1a);
      }
      // End-point sin and cos, taken from sigma2 and the constant alpha0 of this geodesic.
      double sinBeta2 = cosAlpha0 * sinSigma2;
      double cosBeta2 = Math.hypot(sinAlpha0, cosAlpha0 * cosSigma2);
      // keep cos(beta2) away from zero; from here on tiny holds the value used for the latitude
      if (cosBeta2 == 0.0) {
         cosSigma2 = tiny;
      } else {
         tiny = cosBeta2;
      }
      double cosAlpha2 = cosAlpha0 * cosSigma2;
      double sinOmega2 = sinAlpha0 * sinSigma2;
      Math.copySign(1.0, sinAlpha0);
      // Longitude difference on the auxiliary sphere, computed with atan2 of the angle-difference
      // formula so that its quadrant is kept.
      double omega12 = Math.atan2(sinOmega2 * cosOmega1 - cosSigma2 * sinOmega1, sinOmega2 * sinOmega1 + cosSigma2 * cosOmega1);
      // Adds the ellipsoidal correction (C3 series difference plus sigma12, scaled by a3c) to
      // omega12 and then the start longitude; each step is normalized so the final longitude stays
      // in range.
      double resultLon = GeoMath.normalizeAngle(GeoMath.normalizeAngle(Math.toDegrees((Ellipsoid.sinCosSeries(true, sinSigma2, cosSigma2, c3a) - b31 + sigma12) * a3c + omega12)) + lon1);
      // Undoes the polarRatio scaling applied at the start to turn sinBeta2 and the stored cosine
      // into a geographic latitude in degrees.
      double resultLat = GeoMath.atan2Degrees(sinBeta2, polarRatio * tiny);
      GeoMath.atan2Degrees(sinAlpha0, cosAlpha2);
      return new GeoPoint(resultLat, resultLon);
   }

   /**
    * Geodesic distance in metres from the shared ellipsoid's inverse solution; pathLength and
    * perimeter build on this call.
    */
   public static final double distanceBetween(GeoPoint a, GeoPoint b) {
      LangUtil.checkParameter(a, "a");
      LangUtil.checkParameter(b, "b");
      return ellipsoid.inverse(1025, a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()).distance;
   }

   /**
    * From 1000 up it prints kilometres, below that metres, always with three decimals; e.g. 1500.0
    * gives "1.500 km" and 12.0 gives "12.000 m". Locale.CHINA keeps the decimal point as a dot
    * whatever the device locale.
    */
   public static final String formatDistance(double meters) {
      String result;
      if (meters >= 1000.0) {
         result = String.format(Locale.CHINA, "%.3f km", Arrays.copyOf(new Object[]{meters / 1000.0}, 1));
      } else {
         result = String.format(Locale.CHINA, "%.3f m", Arrays.copyOf(new Object[]{meters}, 1));
      }

      return result;
   }

   public static final String formatArea(double sqm) {
      // mu is square metres times 3/2000; e.g. 2000 m² gives 3 and 10000 m² gives 15.
      double mu = sqm * 3.0 / 2000.0;
      String result;
      // From 1,000,000 m² the area is printed in km² with three decimals, below that in m² with
      // one; e.g. 2,500,000 gives "2.500 km² (3750.000 亩)".
      if (sqm >= 1000000.0) {
         result = String.format(Locale.CHINA, "%.3f km² (%.3f 亩)", Arrays.copyOf(new Object[]{sqm / 1000000.0, mu}, 2));
      } else {
         result = String.format(Locale.CHINA, "%.1f m² (%.3f 亩)", Arrays.copyOf(new Object[]{sqm, mu}, 2));
      }

      return result;
   }

   /**
    * Flat local offset in metres east (x) and north (y) of the reference point on a sphere of
    * radius 6378137; e.g. 0.001° of latitude gives about 111.3 m. The longitude difference is not
    * wrapped, so points across ±180° come out far away, and cosScale is applied as given.
    */
   public static final kotlin.Pair<Double, Double> projectOffset(double refLon, double cosScale, double refLat, GeoPoint p) {
      double x = Math.toRadians(p.getLongitude() - refLon) * 6378137.0 * cosScale;
      double y = Math.toRadians(p.getLatitude() - refLat) * 6378137.0;
      Double boxedX = x;
      Double boxedY = y;
      return new kotlin.Pair<>(boxedX, boxedY);
   }

   /**
    * Grayscale always gets 256; otherwise buckets 0 to 3 map to 48, 96, 128 and 192, and bucket 4
    * falls through to 256. Bucketing runs without hysteresis, e.g. zoom 11 gives bucket 1 and 96.
    */
   public static final int tileSizeFor(double zoom, boolean grayscale) {
      if (!grayscale) {
         switch (bucketZoom(zoom, null)) {
            case 0:
               return 48;
            case 1:
               return 96;
            case 2:
               return 128;
            case 3:
               return 192;
         }
      }

      return 256;
   }

   // Zoom bucket with hysteresis around the current bucket.
   public static final int bucketZoom(double zoom, Integer cur) {
      if (cur == null) {
         if (zoom < 10.0) {
            return 0;
         } else if (zoom < 12.0) {
            return 1;
         } else if (zoom < 14.0) {
            return 2;
         } else {
            return zoom < 16.0 ? 3 : 4;
         }
      } else if (cur == 0) {
         return zoom >= 10.3 ? 1 : 0;
      } else if (cur == 1) {
         if (zoom < 9.7) {
            return 0;
         } else {
            return zoom >= 12.3 ? 2 : 1;
         }
      } else if (cur == 2) {
         if (zoom < 11.7) {
            return 1;
         } else {
            return zoom >= 14.3 ? 3 : 2;
         }
      } else if (cur == 3) {
         if (zoom < 13.7) {
            return 2;
         } else {
            return zoom >= 16.3 ? 4 : 3;
         }
      } else {
         return zoom < 15.7 ? 3 : 4;
      }
   }

   /**
    * Thins the ring with downsample, which returns the ring itself when it already fits in
    * maxPoints.
    */
   public static final List<GeoPoint> simplifyRing(int maxPoints, List<GeoPoint> ring) {
      LangUtil.checkParameter(ring, "ring");
      List<GeoPoint> reduced = downsample(maxPoints, ring);
      // a ring needs at least three points, otherwise keep the original
      return reduced.size() >= 3 ? reduced : ring;
   }

   /**
    * Picks maxPoints evenly spaced indices that include the first and last point; e.g. n = 10 and
    * maxPoints = 4 give indices 0, 3, 6 and 9. The input list itself is returned when n fits, and
    * a new list otherwise.
    */
   public static final List<GeoPoint> downsample(int maxPoints, List<GeoPoint> points) {
      LangUtil.checkParameter(points, "points");
      int n = points.size();
      if (n <= maxPoints) {
         return points;
      } else {
         // A negative maxPoints with a non-empty list makes this constructor throw; maxPoints 0
         // yields an empty list.
         List out = new ArrayList(maxPoints);

         for(int i = 0; i < maxPoints; ++i) {
            // The last slot is forced to n - 1, which also keeps maxPoints = 1 from dividing by
            // zero; that case returns only the last point.
            int idx = i == maxPoints - 1 ? n - 1 : (n - 1) * i / (maxPoints - 1);
            out.add(points.get(idx));
         }

         return out;
      }
   }

   /**
    * Open path length plus the closing edge from last to first point; lists under three points
    * count as open, so two points give one segment, not a round trip.
    */
   public static final double perimeter(List<GeoPoint> points) {
      LangUtil.checkParameter(points, "points");
      double open = pathLength(points);
      return points.size() < 3 ? open : distanceBetween((GeoPoint)CollectionUtils.first(points), (GeoPoint)CollectionUtils.last(points)) + open;
   }

   // Geodesic area of a ring, accumulated with error-compensated sums.
   public static final double ringArea(List<GeoPoint> ring) {
      LangUtil.checkParameter(ring, "points");
      int n = ring.size();
      double perimeterSum = 0.0;
      // Fewer than three points enclose nothing, so the result is 0 without any geodesic work.
      if (n < 3) {
         return 0.0;
      }
      Ellipsoid ell = ellipsoid;
      // Area of the whole ellipsoid, used below to reduce the summed area modulo one globe.
      double totalArea = 4.0 * Math.PI * ell.authalicRadiusSq;
      Iterator<GeoPoint> iterator = ring.iterator();
      int count = 0;
      int crossings = 0;
      double perimeterErr = 0.0;
      double areaSum = 0.0;
      double areaErr = 0.0;
      double prevLon = Double.NaN;
      double firstLat = Double.NaN;
      double firstLon = Double.NaN;
      double prevLat = Double.NaN;

      while (iterator.hasNext()) {
         GeoPoint p = iterator.next();
         double lat = p.getLatitude();
         double lon = p.getLongitude();
         // The first point is only remembered; each later point adds the edge from its
         // predecessor, and the closing edge back to the first point is added after the loop.
         if (count == 0) {
            firstLat = lat;
            firstLon = lon;
         } else {
            InverseResult inv = ell.inverse(50585, prevLat, prevLon, lat, lon);
            double segmentLength = inv.distance;
            Vector2 perimeterAcc = new Vector2();
            // addToSum carries a running sum and its rounding error as a pair, so small edges are
            // not lost to floating-point error on long rings.
            GeoMath.addToSum(perimeterAcc, perimeterSum, perimeterErr, segmentLength);
            perimeterSum = perimeterAcc.x;
            perimeterErr = perimeterAcc.y;
            double segmentArea = inv.area;
            Vector2 areaAcc = new Vector2();
            GeoMath.addToSum(areaAcc, areaSum, areaErr, segmentArea);
            areaSum = areaAcc.x;
            areaErr = areaAcc.y;
            // Accumulates crossingDirection over every edge, closing edge included; only the
            // parity of the total is used.
            crossings = LangUtil.crossingDirection(prevLon, lon) + crossings;
         }

         count++;
         prevLon = lon;
         prevLat = lat;
      }

      AreaValue result;
      if (count < 2) {
         result = new AreaValue(0.0);
      } else {
         InverseResult inv = ell.inverse(50585, prevLat, prevLon, firstLat, firstLon);
         double segmentArea = inv.area;
         Vector2 areaAcc = new Vector2();
         GeoMath.addToSum(areaAcc, areaSum, areaErr, segmentArea);
         double area = areaAcc.x;
         double areaError = areaAcc.y;
         double segmentLength = inv.distance;
         GeoMath.addToSum(new Vector2(), perimeterSum, perimeterErr, segmentLength);
         int totalCrossings = LangUtil.crossingDirection(prevLon, firstLon) + crossings;
         // IEEEremainder brings the sum into roughly [-totalArea/2, totalArea/2]; e.g. a sum of
         // 0.7·totalArea becomes -0.3·totalArea.
         double surplus = Math.IEEEremainder(area, totalArea);
         Vector2 reduced = new Vector2();
         GeoMath.addToSum(reduced, surplus, areaError, 0.0);
         double reducedArea = reduced.x;
         double reducedErr = reduced.y;
         // an odd number of crossings means the ring encircles a pole
         if ((totalCrossings & 1) != 0) {
            // The half-globe shift moves towards zero: a non-negative area gets -totalArea/2 and a
            // negative one +totalArea/2.
            double delta = (!(reducedArea < 0.0) ? -1 : 1) * totalArea / 2.0;
            Vector2 shifted = new Vector2();
            GeoMath.addToSum(shifted, reducedArea, reducedErr, delta);
            reducedArea = shifted.x;
            reducedErr = shifted.y;
         }

         // Negates the sum, then adds or subtracts one globe area to wrap it into (-totalArea/2,
         // totalArea/2].
         double excess = -reducedArea;
         double excessErr = -reducedErr;
         if (excess > totalArea / 2.0) {
            Vector2 wrapped = new Vector2();
            GeoMath.addToSum(wrapped, excess, excessErr, -totalArea);
            excess = wrapped.x;
         } else if (excess <= -totalArea / 2.0) {
            Vector2 wrapped = new Vector2();
            GeoMath.addToSum(wrapped, excess, excessErr, totalArea);
            excess = wrapped.x;
         }

         result = new AreaValue(excess + 0.0);
      }

      // Only the magnitude is returned; the sign of the wrapped sum is dropped.
      return Math.abs(result.value);
   }

   /**
    * Per polygon, the exterior area minus each hole's area; this presumes the holes lie inside
    * their exterior. An empty polygon list gives 0.
    */
   public static final double multiPolygonArea(ParsedGeometry geom) {
      double total = 0.0;

      for(Object item : geom.polygons) {
         GeometryRing p = (GeometryRing)item;
         double outer = ringArea(p.exterior);
         double holes = 0.0;

         for(Object h : p.holes) {
            holes += ringArea((List)h);
         }

         total += outer - holes;
      }

      return total;
   }

   /**
    * Hole perimeters are added, not subtracted, so the total is the length of every ring boundary,
    * each closed by perimeter.
    */
   public static final double multiPolygonPerimeter(ParsedGeometry geom) {
      double total = 0.0;

      for(Object item : geom.polygons) {
         GeometryRing p = (GeometryRing)item;
         double outer = perimeter(p.exterior);
         double holes = 0.0;

         for(Object h : p.holes) {
            holes += perimeter((List)h);
         }

         total += outer + holes;
      }

      return total;
   }

   /**
    * Sum of geodesic distances between consecutive points, without closing the path; fewer than
    * two points give 0.
    */
   public static final double pathLength(List<GeoPoint> points) {
      LangUtil.checkParameter(points, "points");
      if (points.size() < 2) {
         return 0.0;
      } else {
         double sum = 0.0;
         int i = 1;

         for(int size = points.size(); i < size; ++i) {
            sum += distanceBetween((GeoPoint)points.get(i - 1), (GeoPoint)points.get(i));
         }

         return sum;
      }
   }
}

/*
 * Holds a list of points and a list of distances, and compares, hashes and prints by both lists'
 * contents.
 */
package unnamed;

import java.util.ArrayList;

public final class Line {
   public final ArrayList distances;
   public final ArrayList points;

   public Line(ArrayList points, ArrayList distances) {
      this.points = points;
      this.distances = distances;
   }

   @Override
   public final boolean equals(Object other) {
      // Identical references match at once; otherwise both lists must be equal element by element.
      if (this != other) {
         if (other instanceof Line) {
            Line line = (Line)other;
            if (this.points.equals(line.points) && this.distances.equals(line.distances)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // This hash is consistent with equals because both rely only on list equality; null lists
      // would throw NullPointerException here and in equals.
      return this.distances.hashCode() + this.points.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "Line(points=" + this.points + ", distances=" + this.distances + ")";
   }
}

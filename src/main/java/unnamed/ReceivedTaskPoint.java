/*
 * Value record pairing a task id with a survey point and an active flag, compared and hashed on
 * all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;

public final class ReceivedTaskPoint {
   public final long taskId;
   public final SurveyTaskPoint point;
   public final boolean active;

   public ReceivedTaskPoint(long taskId, SurveyTaskPoint point, boolean active) {
      this.taskId = taskId;
      this.point = point;
      this.active = active;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReceivedTaskPoint)) {
         return false;
      } else {
         ReceivedTaskPoint that = (ReceivedTaskPoint)other;
         if (this.taskId != that.taskId) {
            return false;
         } else if (!Intrinsics.areEqual(this.point, that.point)) {
            return false;
         } else {
            return this.active == that.active;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.taskId);
      int pointHash = this.point.hashCode();
      // For example, taskId 2 and point hash 5 give (2*31+5)*31 = 2077, plus 1231 for true or 1237
      // for false.
      hash = (hash * 31 + pointHash) * 31 + Boolean.hashCode(this.active);
      return hash;
   }

   @Override
   public final String toString() {
      String text = "ReceivedTaskPoint(taskId=" + this.taskId + ", point=" + this.point + ", active=" + this.active + ")";
      return text;
   }
}

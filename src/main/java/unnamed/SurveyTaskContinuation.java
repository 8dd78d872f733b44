/*
 * Holds the state of a suspended SurveyTaskSync.refreshActiveTasks call. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls refreshActiveTasks again with
 * this same object.
 */
package unnamed;

import com.caldatia.ls_map_android.data.remote.SurveyTask;

import java.util.Iterator;
import java.util.Map;

public final class SurveyTaskContinuation extends jc0 {

   public int label;

   public Object current;

   public SurveyTaskSync savedRepository;

   public Map taskMap;

   public Iterator taskIterator;

   public SurveyTask surveyTask;

   public final SurveyTaskSync repository;

   public Object result;

   public SurveyTaskContinuation(SurveyTaskSync translationStrategy, jc0 parametrizedContinuation) {
      super(parametrizedContinuation);
      this.repository = translationStrategy;
   }

   @Override
   public final Object invokeSuspend(Object payload) {
      this.result = payload;
      // Only the top bit changes, so label 1 becomes 0x80000001.
      this.label |= -2147483648;
      return this.repository.refreshActiveTasks(this);
   }
}

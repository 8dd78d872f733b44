/*
 * Navigation callback whose kind field chooses the action. Kind 0 opens template_editor with the
 * given template id. Kinds 1 and 3 and the default kind navigate to the given route, each with a
 * different NavBuilderBlock. Kind 2 leaves MapFocusBounds in the map entry's saved state and then
 * returns to map.
 */
package unnamed;

import androidx.navigation.NavHostController;
import com.caldatia.ls_map_android.data.model.MapFocusBounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationActions implements Function1<Object, Object> {
   public final int kind;
   public final NavHostController navController;

   public NavigationActions(final NavHostController activeSurveyId, final int kind) {
      this.kind = kind;
      this.navController = activeSurveyId;
   }

   @Override
   public final Object invoke(final Object value) {
      String route;
      switch (this.kind) {
         case 0:
            route = (String)value;
            // Without this, concatenating a null id would produce templateId=null. With it, a null
            // id gives template_editor?templateId= with an empty value.
            if (route == null) {
               route = "";
            }

            String target = "template_editor?templateId=" + route;
            NavBuilderBlock animation = new NavBuilderBlock(28);
            this.navController.navigate(target, animation);
            break;
         case 1:
            route = (String)value;
            // Kinds 1 and 3 and the default kind differ only in the NavBuilderBlock number passed:
            // 29, 0 and 26.
            this.navController.navigate(route, new NavBuilderBlock(29));
            break;
         case 2:
            MapFocusBounds bounds = (MapFocusBounds)value;
            NavHostController controller = this.navController;
            // store the bounds on the map entry so the map screen can pick them up
            controller.getBackStackEntry("map").getSavedStateHandle().set("pending_import_map_focus", bounds);
            // Calling popBackStack with inclusive set to false keeps the map entry and removes the
            // entries above it. It returns false when nothing was removed, and in that case map is
            // navigated to instead.
            if (!controller.popBackStack("map", false)) {
               controller.navigate("map");
            }

            return Unit.INSTANCE;
         case 3:
            route = (String)value;
            this.navController.navigate(route, new NavBuilderBlock(0));
            break;
         default:
            route = (String)value;
            this.navController.navigate(route, new NavBuilderBlock(26));
      }

      return Unit.INSTANCE;
   }
}

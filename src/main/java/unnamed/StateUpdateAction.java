/*
 * One callback class that acts on a captured MutableState, with its behaviour chosen by the kind
 * fixed at construction. Kinds 7, 9, 10, 12 and 13 set the state to true, and the other kinds from
 * 0 to 13 set it to false. Kind 14 flips the current Boolean, and kind 15 sets RenderMode.NONE.
 * Kinds 16 and 25 redraw the held MapView. Kinds 17 to 24 and 28 return the held value cast to the
 * expected type, and kinds 26, 27 and every other kind return the held Boolean.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public final class StateUpdateAction implements NodeFactory {
   public final int kind;
   public final MutableState state;

   public StateUpdateAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Boolean value;
      switch(this.kind) {
      case 0:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 1:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 2:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 3:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 4:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 5:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 6:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 7:
         this.state.setValue(true);
         return Unit.INSTANCE;
      case 8:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 9:
         this.state.setValue(true);
         return Unit.INSTANCE;
      case 10:
         this.state.setValue(true);
         return Unit.INSTANCE;
      case 11:
         this.state.setValue(false);
         return Unit.INSTANCE;
      case 12:
         this.state.setValue(true);
         return Unit.INSTANCE;
      case 13:
         this.state.setValue(true);
         return Unit.INSTANCE;
      case 14:
         MutableState toggleState = this.state;
         boolean toggled = true;
         // Reads the current value first, so true becomes false and false becomes true.
         if (((Boolean)toggleState.getValue()).booleanValue()) {
            toggled = false;
         }

         toggleState.setValue(toggled);
         return Unit.INSTANCE;
      case 15:
         this.state.setValue(RenderMode.NONE);
         return Unit.INSTANCE;
      case 16:
      case 25:
         // A null map view is skipped, so the redraw does nothing until a map is stored.
         View view = (MapView)this.state.getValue();
         if (view != null) {
            view.invalidate();
         }

         return Unit.INSTANCE;
      case 17:
         return (List)this.state.getValue();
      case 18:
         return (GeoPoint)this.state.getValue();
      case 19:
         return (List)this.state.getValue();
      case 20:
         return (List)this.state.getValue();
      case 21:
         return (GeoPoint)this.state.getValue();
      case 22:
         return (DrawMode)this.state.getValue();
      case 23:
         return (Polyline)this.state.getValue();
      case 24:
         return (Polygon)this.state.getValue();
      case 26:
         // Unboxing makes a null state throw instead of returning null; each cast in this switch
         // also throws if the state holds another type.
         value = (Boolean)this.state.getValue();
         value.booleanValue();
         return value;
      case 27:
         value = (Boolean)this.state.getValue();
         value.booleanValue();
         return value;
      case 28:
         return (Set)this.state.getValue();
      default:
         value = (Boolean)this.state.getValue();
         value.booleanValue();
         return value;
      }
   }
}

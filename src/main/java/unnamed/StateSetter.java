/*
 * invoke casts its argument to the type that the chosen kind expects, usually writes it straight
 * into the state, and returns Unit. A few kinds do more. Kind 1 merges an incoming set with the
 * current one. Kinds 10 and 12 rewrite a focus marker's status. Kind 11 builds a hidden
 * TextureView and returns it. Kind 25 delegates to OsmMapViewKt.setBooleanState. An argument of
 * the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.GeoPoint;

// Callback that writes its argument into a MutableState; kind selects the variant.
public final class StateSetter implements Function1<Object, Object> {
   /**
    * kind is fixed at construction. Values 0 to 28 each have their own case, and any other value
    * falls to the default case, which expects a Boolean.
    */
   public final int kind;
   /**
    * The only state touched; every kind writes to it, kind 25 through
    * OsmMapViewKt.setBooleanState.
    */
   public final MutableState state;

   public StateSetter(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            String text = (String)value;
            // checkNotNullParameter throws on null, so a null string never reaches the state; the
            // other string, list, set, Uri, Location and Context cases follow the same pattern.
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 1: {
            Set added = (Set)value;
            Intrinsics.checkNotNullParameter(added, "it");
            MutableState setState = this.state;
            // The new value is MapEditUtils.plusSet of the current set and the incoming one. The
            // current value must be read first, and the incoming set is passed on as an Iterable.
            setState.setValue(MapEditUtils.plusSet((Set)setState.getValue(), (Iterable)added));
            break;
         }
         case 2: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 3: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 4: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 5: {
            Boolean flag = (Boolean)value;
            // The result is discarded; the call only unboxes, which throws NullPointerException
            // for a null Boolean, so null is rejected here and in the other Boolean cases.
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         case 6: {
            android.location.Location latest = (android.location.Location)value;
            Intrinsics.checkNotNullParameter(latest, "latest");
            this.state.setValue(latest);
            break;
         }
         case 7: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         case 8: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         case 9: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         case 10: {
            // Unboxing to a primitive boolean throws NullPointerException on null before the state
            // is read.
            boolean succeeded = (Boolean)value;
            MutableState markerState = this.state;
            FocusState3 current = (FocusState3)markerState.getValue();
            Object updated;
            // With no marker present, the state is set to null. Otherwise a new FocusState3 keeps
            // x and y and changes only the status: true gives SUCCESS and false gives FAILED.
            if (current != null) {
               updated = new FocusState3(current.x, current.y, succeeded ? FocusStatus.SUCCESS : FocusStatus.FAILED);
            } else {
               updated = null;
            }

            markerState.setValue(updated);
            break;
         }
         case 11: {
            Context context = (Context)value;
            Intrinsics.checkNotNullParameter(context, "ctx");
            TextureView textureView = new TextureView(context);
            // Visibility 8 is View.GONE, so the view is created hidden and takes no layout space.
            textureView.setVisibility(8);
            this.state.setValue(textureView);
            // This is the only kind that returns something other than Unit, so callers using it as
            // a view factory receive the view itself.
            return textureView;
         }
         case 12: {
            boolean succeeded = (Boolean)value;
            MutableState markerState = this.state;
            FocusState3 current = (FocusState3)markerState.getValue();
            Object updated;
            // The same marker update as kind 10: a missing marker stays null, and x and y are
            // carried over.
            if (current != null) {
               updated = new FocusState3(current.x, current.y, succeeded ? FocusStatus.SUCCESS : FocusStatus.FAILED);
            } else {
               updated = null;
            }

            markerState.setValue(updated);
            break;
         }
         case 13: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 14: {
            Integer number = (Integer)value;
            // As with the Boolean cases, the discarded intValue call rejects null by throwing
            // NullPointerException.
            number.intValue();
            this.state.setValue(number);
            break;
         }
         case 15: {
            Uri uri = (Uri)value;
            Intrinsics.checkNotNullParameter(uri, "it");
            this.state.setValue(uri);
            break;
         }
         case 16: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 17: {
            String text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            break;
         }
         case 18: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         case 19: {
            List items = (List)value;
            Intrinsics.checkNotNullParameter(items, "it");
            this.state.setValue(items);
            break;
         }
         case 20: {
            GeoPoint point = (GeoPoint)value;
            // GeoPoint values are stored without a null check, so null can reach the state here
            // and in kinds 24 and 27.
            this.state.setValue(point);
            break;
         }
         case 21: {
            Set items = (Set)value;
            Intrinsics.checkNotNullParameter(items, "it");
            this.state.setValue(items);
            break;
         }
         case 22: {
            List items = (List)value;
            Intrinsics.checkNotNullParameter(items, "it");
            this.state.setValue(items);
            break;
         }
         case 23: {
            List items = (List)value;
            Intrinsics.checkNotNullParameter(items, "it");
            this.state.setValue(items);
            break;
         }
         case 24: {
            GeoPoint point = (GeoPoint)value;
            this.state.setValue(point);
            break;
         }
         case 25: {
            boolean enabled = (Boolean)value;
            // The write goes through OsmMapViewKt.setBooleanState instead of setValue; the
            // unboxing above already rejects null.
            OsmMapViewKt.setBooleanState(this.state, enabled);
            break;
         }
         case 26: {
            List items = (List)value;
            Intrinsics.checkNotNullParameter(items, "it");
            this.state.setValue(items);
            break;
         }
         case 27: {
            GeoPoint point = (GeoPoint)value;
            this.state.setValue(point);
            break;
         }
         case 28: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            break;
         }
         default: {
            // Any kind outside 0 to 28 lands here and must be given a Boolean.
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
         }
      }

      // Every kind except 11 reaches this return, so the caller receives Unit.
      return Unit.INSTANCE;
   }
}

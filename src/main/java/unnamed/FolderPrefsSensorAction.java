/*
 * A single callback type whose kind field chooses its job. Kinds 0, 1 and 2 take a nullable Long
 * folder id, write it into the shared MutableState and save it under a per-kind key in the
 * marking_folder_prefs preferences. A null id removes the key instead. Any other kind ignores its
 * argument and registers a RotationSensorListener, which shares the same state, on the default
 * rotation vector sensor. That kind returns either a DisposableEffectResult2 holding the manager
 * and listener, or an EmptyDisposable when there is no sensor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderPrefsSensorAction implements Function1<Object, Object> {
   public final int kind;
   public final Context context;
   public final MutableState state;

   public FolderPrefsSensorAction(final Context context, final MutableState state, final int kind) {
      this.kind = kind;
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object value) {
      switch (this.kind) {
         case 0:
            // For kinds 0 to 2 the value must be a Long or null. Any other type throws a
            // ClassCastException here.
            savePointFolder(this.state, this.context, (Long)value);
            return Unit.INSTANCE;
         case 1:
            saveLineFolder(this.state, this.context, (Long)value);
            return Unit.INSTANCE;
         case 2:
            savePolygonFolder(this.state, this.context, (Long)value);
            return Unit.INSTANCE;
         default:
            // A context with no SensorManager, or a device without the sensor, falls through to
            // EmptyDisposable. Every path of this branch therefore returns a non-null object.
            Object service = this.context.getSystemService("sensor");
            SensorManager manager;
            if (service instanceof SensorManager) {
               manager = (SensorManager)service;
            } else {
               manager = null;
            }

            Sensor sensor;
            if (manager != null) {
               // 11 is the rotation vector sensor
               sensor = manager.getDefaultSensor(11);
            } else {
               sensor = null;
            }

            if (manager != null && sensor != null) {
               // New arrays are made for each registration and handed to the listener: nine floats
               // each for the rotation matrix and its remapped form, and three for orientation.
               float[] rotationMatrix = new float[9];
               float[] remappedMatrix = new float[9];
               float[] orientation = new float[3];
               RotationSensorListener listener = new RotationSensorListener(rotationMatrix, this.context, remappedMatrix, orientation, this.state, 0);
               // 2 is SENSOR_DELAY_UI
               manager.registerListener(listener, sensor, 2);
               return new DisposableEffectResult2(2, manager, listener);
            }

            return new EmptyDisposable(3);
      }
   }

   /**
    * The state is set before the preference is written, and apply() saves asynchronously, so the
    * state holds the new id before the disk write ends. Mode 0 is MODE_PRIVATE, and the
    * application context is used rather than the given one.
    */
   private static final void savePointFolder(MutableState state, Context context, Long folderId) {
      state.setValue(folderId);
      SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("marking_folder_prefs", 0).edit();
      if (folderId == null) {
         editor.remove("last_point_folder_id");
      } else {
         editor.putLong("last_point_folder_id", folderId);
      }

      editor.apply();
   }

   /**
    * Same steps as savePointFolder, but the key is last_line_folder_id.
    */
   private static final void saveLineFolder(MutableState state, Context context, Long folderId) {
      state.setValue(folderId);
      SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("marking_folder_prefs", 0).edit();
      if (folderId == null) {
         editor.remove("last_line_folder_id");
      } else {
         editor.putLong("last_line_folder_id", folderId);
      }

      editor.apply();
   }

   /**
    * Same steps as savePointFolder, but the key is last_polygon_folder_id.
    */
   private static final void savePolygonFolder(MutableState state, Context context, Long folderId) {
      state.setValue(folderId);
      SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("marking_folder_prefs", 0).edit();
      if (folderId == null) {
         editor.remove("last_polygon_folder_id");
      } else {
         editor.putLong("last_polygon_folder_id", folderId);
      }

      editor.apply();
   }
}

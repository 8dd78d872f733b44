/*
 * Defines three static keys, each built once at class load by DateFormats.create from a value
 * class and a string name: an Integer extension mode, an Object request tag and a Boolean ignore
 * flag.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraKeys {

   public static final CameraKey EXTENSION_MODE_KEY;
   public static final CameraKey CAPTURE_REQUEST_TAG_KEY;
   public static final CameraKey IGNORE_3A_REQUIRED_KEY;

   static {
      HashMap registry = CameraKey.registry;
      EXTENSION_MODE_KEY = DateFormats.create(ClassRefs.of(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
      CAPTURE_REQUEST_TAG_KEY = DateFormats.create(ClassRefs.of(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
      IGNORE_3A_REQUIRED_KEY = DateFormats.create(ClassRefs.of(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
   }
}

/*
 * Looks up, once when the class loads, the View field holding attach info and the stable and
 * content inset fields of its nested class. Each field is made accessible so callers can read the
 * fields later.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

// Reflective access to a view's attach info insets; reflectionAvailable stays false if the lookup fails.
public abstract class ViewReflection {
    public static Field attachInfoField;
    public static Field stableInsetsField;
    public static Field contentInsetsField;
    public static boolean reflectionAvailable;

    static {
        try {
            attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            // The nested class is loaded by its binary name, which uses $ between the outer and
            // inner class.
            Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");

            stableInsetsField = attachInfoClass.getDeclaredField("mStableInsets");
            stableInsetsField.setAccessible(true);

            contentInsetsField = attachInfoClass.getDeclaredField("mContentInsets");
            contentInsetsField.setAccessible(true);

            // This flag is set last, so it becomes true only if all three lookups succeeded; a
            // failure partway can leave the earlier fields assigned while the flag stays false.
            reflectionAvailable = true;
        } catch (ReflectiveOperationException e) {
            e.getMessage();
        }
    }
}

/*
 * Holds a list of Quirk objects and looks them up by class. The constructor copies the given list,
 * so later changes to the caller's list are not seen here. getComponent matches only the exact
 * class, while getComponents and hasComponent also match subclasses and implementers of the key.
 * Every element is cast to Quirk when it is visited, so a non-Quirk element fails with
 * ClassCastException during a lookup.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComponentList {

   public final ArrayList components;

   public ComponentList(ArrayList components) {
      this.components = new ArrayList<>(components);
   }

   // Joins the simple class names of the components with " | "; the text is not kept
   public static void describe(ComponentList componentList) {
      ArrayList names = new ArrayList<>();
      ArrayList components = componentList.components;
      int size = components.size();
      int i = 0;
      while (i < size) {
         Object component = components.get(i);
         i++;
         names.add(((Quirk) component).getClass().getSimpleName());
      }

      StringBuilder builder = new StringBuilder();
      Iterator iterator = names.iterator();
      if (iterator.hasNext()) {
         while (true) {
            builder.append((CharSequence) iterator.next());
            if (!iterator.hasNext()) {
               return;
            }

            builder.append((CharSequence) " | ");
         }
      }
   }

   public final Quirk getComponent(Class key) {
      ArrayList components = this.components;
      int size = components.size();
      int i = 0;
      while (i < size) {
         Object item = components.get(i);
         i++;
         Quirk component = (Quirk) item;
         // Exact class comparison, so a subclass of key does not match. The first match in list
         // order wins, and an empty list or no match gives null.
         if (component.getClass() == key) {
            return component;
         }
      }

      return null;
   }

   public final ArrayList getComponents(Class key) {
      ArrayList result = new ArrayList<>();
      ArrayList components = this.components;
      int size = components.size();
      int i = 0;
      while (i < size) {
         Object item = components.get(i);
         i++;
         Quirk component = (Quirk) item;
         // Assignability check, so a superclass or interface key collects every matching component
         // in list order. An empty result list means no match.
         if (key.isAssignableFrom(component.getClass())) {
            result.add(component);
         }
      }

      return result;
   }

   public final boolean hasComponent(Class key) {
      ArrayList components = this.components;
      int size = components.size();
      int i = 0;
      while (i < size) {
         Object item = components.get(i);
         i++;
         if (key.isAssignableFrom(((Quirk) item).getClass())) {
            return true;
         }
      }

      return false;
   }
}

/*
 * Click handler for one entry of a capture-mode menu. It closes the menu by setting menuVisible to
 * false, then passes the choice to onSelect: an ActionKind for items 0 to 2, or a route string for
 * any other item.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class CaptureModeMenuAction implements NodeFactory {
   public final int itemIndex;
   public final SingleArgFunction onSelect;
   public final MutableState menuVisible;

   public CaptureModeMenuAction(SingleArgFunction onSelect, MutableState menuVisible, int itemIndex) {
      this.itemIndex = itemIndex;
      this.onSelect = onSelect;
      this.menuVisible = menuVisible;
   }

   // Items 0 to 2 pick a capture mode; any other item opens the template list.
   @Override
   public final Object invoke() {
      switch (this.itemIndex) {
         case 0: {
            // The menu is hidden before the callback runs, so anything onSelect shows is not
            // placed under an open menu.
            menuVisible.setValue(Boolean.FALSE);
            ActionKind mode = ActionKind.VIDEO;
            onSelect.invoke(mode);
            break;
         }
         case 1: {
            menuVisible.setValue(Boolean.FALSE);
            ActionKind mode = ActionKind.PHOTO;
            onSelect.invoke(mode);
            break;
         }
         case 2: {
            menuVisible.setValue(Boolean.FALSE);
            ActionKind mode = ActionKind.BURST;
            onSelect.invoke(mode);
            break;
         }
         default: {
            menuVisible.setValue(Boolean.FALSE);
            // Here onSelect gets a String rather than an ActionKind, so the callback must accept
            // both kinds of argument.
            onSelect.invoke("template_list?entry=menu");
            break;
         }
      }

      return Unit.INSTANCE;
   }
}

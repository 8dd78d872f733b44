/*
 * Contract for a source of folders, giving the current list and a load step that takes an Android
 * Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface FolderProvider {
   List getFolders();

   Object loadFolders(Context context);
}

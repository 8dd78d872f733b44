/*
 * A click handler for an export/import menu. The index fixed at construction picks the action.
 * Indexes 0–3 close the menu and launch the result launcher with an export file name ending in
 * xlsx, zip, kmz or ovkmz.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataScreenKt;

import androidx.compose.runtime.MutableState;

public final class FileTypePickerAction implements NodeFactory, ActionHandler {
    public final int index;
    public final ActivityResultLauncher host;
    public final MutableState showMenu;

    public FileTypePickerAction(ActivityResultLauncher menuState2, MutableState mutableState, int i) {
        this.index = i;
        this.host = menuState2;
        this.showMenu = mutableState;
    }

    @Override
    public final Object invoke() {
        // The file-name argument becomes the launcher's input, so the extension decides the
        // suggested output name.
        switch (this.index) {
            case 0:
                this.showMenu.setValue(Boolean.FALSE);
                host.launch(CurrentDataScreenKt.buildExportFileName("xlsx"));
                break;
            case 1:
                this.showMenu.setValue(Boolean.FALSE);
                host.launch(CurrentDataScreenKt.buildExportFileName("zip"));
                break;
            case 2:
                this.showMenu.setValue(Boolean.FALSE);
                host.launch(CurrentDataScreenKt.buildExportFileName("kmz"));
                break;
            case 3:
                this.showMenu.setValue(Boolean.FALSE);
                host.launch(CurrentDataScreenKt.buildExportFileName("ovkmz"));
                break;
            default:
                host.launch("image/*");
                showMenu.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

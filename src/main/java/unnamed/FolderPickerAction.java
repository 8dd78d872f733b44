package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.camera.view.RotationProvider;
import kotlin.Unit;

public final class FolderPickerAction implements NodeFactory {
    public final int variant;
    public final Context context;

    public FolderPickerAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        // Variant 0 builds a CameraX RotationProvider for the context. Any other variant shows a
        // short toast and returns Unit.
        switch (this.variant) {
            case 0:
                return new RotationProvider(this.context);
            default:
                Toast.makeText(this.context, "请选择目标文件夹", 0).show();
                return Unit.INSTANCE;
        }
    }
}

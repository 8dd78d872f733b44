package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class FolderPickerAction implements NodeFactory {
    public final int variant;
    public final Context context;

    public FolderPickerAction(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        // Variant 0 builds a DeviceRotationTracker for the context. Any other variant shows a
        // short toast and returns Unit.
        switch (this.variant) {
            case 0:
                return new DeviceRotationTracker(this.context);
            default:
                Toast.makeText(this.context, "请选择目标文件夹", 0).show();
                return UnitValue.INSTANCE;
        }
    }
}

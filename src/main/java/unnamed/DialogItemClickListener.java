/*
 * Passes the tapped list item's position and the referenced dialog to the holder's click listener,
 * then dismisses that dialog unless holder.keepOpen is true.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final DialogHolder holder;

    public final DialogRef dialogRef;

    public DialogItemClickListener(DialogHolder holder, DialogRef dialogRef) {
        this.holder = holder;
        this.dialogRef = dialogRef;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogHolder holder = this.holder;
        DialogInterface.OnClickListener onClickListener = holder.listener;
        DialogRef dialogRef = this.dialogRef;
        onClickListener.onClick(dialogRef.dialog, position);
        // The callback runs before any dismiss, so the listener gets the dialog while it is still
        // open.
        if (!holder.keepOpen) {
            dialogRef.dialog.dismiss();
        }
    }
}

/*
 * Callbacks for tap, long-press, drag and cancel gesture stages.
 */
package unnamed;

public interface GestureListener {
    void onLongPressStart(long position);

    void onDragStart();

    void onTapStart();

    void onTapEnd();

    void onLongPressEnd(long position);

    void onCancel();
}

/*
 * Callback contract with one cancel, one select and one change notification.
 */
package unnamed;

public interface ActionCallback {
    void onCancel();

    void onSelect(int when, Identifiable spellInfo, dw effect);

    void onChange(Identifiable player);
}

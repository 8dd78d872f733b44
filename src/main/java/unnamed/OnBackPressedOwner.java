package unnamed;

/**
 * Exposes the back-press dispatcher alongside whatever LifecycleHolder requires.
 */
public interface OnBackPressedOwner extends LifecycleHolder {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

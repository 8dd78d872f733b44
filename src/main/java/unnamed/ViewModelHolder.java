/*
 * Wraps one ViewModelSource as a ViewModelProvider in an immutable field.
 */
package unnamed;

public final class ViewModelHolder implements ViewModelProvider {
    public final ViewModelSource viewModel;

    public ViewModelHolder(ViewModelSource viewModel) {
        this.viewModel = viewModel;
    }
}

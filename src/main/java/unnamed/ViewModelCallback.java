/*
 * Callback type whose single method receives a ViewModel when it becomes ready.
 */
package unnamed;

public abstract class ViewModelCallback {
    public abstract void onViewModelReady(androidx.lifecycle.ViewModel viewModel);
}

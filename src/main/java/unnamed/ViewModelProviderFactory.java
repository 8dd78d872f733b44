/*
 * Builds view models for ViewModelProvider, with caseId, fixed at construction, picking one of two
 * fixed behaviours.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.caldatia.ls_map_android.data.remote.RetrofitClient;
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel;

public final class ViewModelProviderFactory implements ViewModelProvider.Factory {

    public final int caseId;

    public ViewModelProviderFactory(int i) {
        this.caseId = i;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        int i = this.caseId;
        if (i != 0) {
            // Any nonzero caseId returns a SavedStateHandlesVM, whatever class was requested.
            return new SavedStateHandlesVM();
        }
        // isAssignableFrom also holds when cls is a supertype such as ViewModel itself. The new
        // view model gets a VersionChecker over the Retrofit API service, and any other class
        // throws.
        if (cls.isAssignableFrom(AppUpdateViewModel.class)) {
            return new AppUpdateViewModel(new VersionChecker(RetrofitClient.INSTANCE.getApiService()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

/*
 * ViewModelProvider factory whose mode field, not the requested class, decides which view model is
 * built. Modes 0 and 3 build a MapViewModel, 1 builds a CurrentDataViewModel wired to
 * database-backed repositories and DAOs, 2 builds a MarkingViewModel over mark templates, and any
 * other mode builds a SettingsViewModel.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel;
import com.caldatia.ls_map_android.ui.map.MapViewModel;
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;
import com.caldatia.ls_map_android.ui.settings.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int mode;
    public final Context context;

    public ViewModelFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * modelClass is never checked, so the mode must match the class the caller asks for, or the
     * caller receives a view model of another type.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Object model;
        int currentMode = this.mode;
        Context context = this.context;
        switch(currentMode) {
            case 0: {
                // Uses the application context rather than the context passed in.
                Context appContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                return new MapViewModel(appContext);
            }
            case 1: {
                AppDatabase database = AppDatabase.Companion.getDatabase(context);
                // Each repository wraps one DAO from the same database. ChatConnection and the
                // view model get the application context, while getDatabase receives the context
                // as passed.
                model = new CurrentDataViewModel(new GeoDataRepository(database.geoDataDao()), new GeoFeatureRepository(database.geoFeatureDao()), new TemplateRepository(database.markTemplateDao()), new ChatConnection(context.getApplicationContext()), database.syncEntityMetaDao(), database.friendDao(), context.getApplicationContext());
                break;
            }
            case 2: {
                Context appContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                return new MarkingViewModel(new TemplateRepository(AppDatabase.Companion.getDatabase(appContext).markTemplateDao()));
            }
            case 3: {
                Context appContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                return new MapViewModel(appContext);
            }
            default: {
                // Unlike the other branches, the settings view model receives the context exactly
                // as passed.
                model = new SettingsViewModel(context);
            }
        }
        return (ViewModel)model;
    }
}

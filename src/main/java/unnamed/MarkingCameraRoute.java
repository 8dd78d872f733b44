package unnamed;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The marking_camera?mode={photo|burst} destination: the app's camera screen on the shared marking model. */
public final class MarkingCameraRoute implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final MarkingViewModel viewModel;
    public final NavHostController navController;

    public MarkingCameraRoute(MarkingViewModel viewModel, NavHostController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        Bundle arguments = entry.getArguments();
        String mode = arguments != null ? arguments.getString("mode") : null;
        // An unknown or missing mode opens the single-photo camera.
        CaptureMode captureMode = CaptureMode.BURST.routeValue.equals(mode) ? CaptureMode.BURST : CaptureModes.DEFAULT;
        MarkingCameraScreenKt.MarkingCameraScreen(captureMode, viewModel, () -> {
            // A photo saved after the user went back must not pop the form under the camera.
            if (navController.getCurrentBackStackEntry() == entry) navController.popBackStack();
            return Unit.INSTANCE;
        }, Modifier.Companion, composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Helpers for views and camera use cases: finding a saved-state registry owner through view tags,
 * matching the device model against a list of names, and checking that a group of use cases can be
 * bound to a camera. attachUseCases reads the shared adapterProvider, which must be set before the
 * call. It builds a session for the camera from that provider's repository and factories and
 * copies the group's settings into it under its lock. It then simulates adding the use cases,
 * reporting rejection as CameraUseCaseException.
 */
package unnamed;

import android.os.Build;
import android.util.Range;
import android.view.View;

import com.caldatia.ls_map_android.R;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraViewUtils {

  /**
   * Must be set from outside before attachUseCases runs; while it is null that method throws
   * IllegalStateException.
   */
  public static CameraAdapterFactory adapterProvider;

  /**
   * Builds the chain of this view's parents, filters it by the saved-state owner tag and casts the
   * first match, if any, to SavedStateRegistryOwner.
   */
  public static final SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    return (SavedStateRegistryOwner) ListUtils.firstOrNull(ListUtils.findTagged(
        ListUtils.parentSequence(InspectorAndViewLambda.parentViewLookupAlt, view),
        InspectorAndViewLambda.savedStateOwnerTag));
  }

  public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
  }

  /**
   * Returns true as soon as one entry occurs in the device model, which is upper-cased with
   * Locale.ROOT so the result does not depend on the default locale; an empty list returns false.
   */
  public static boolean isModelInList(List whiteList) {
    for (String model : (List<String>) whiteList) {
      String currentModel = Build.MODEL;
      Intrinsics.checkNotNullExpressionValue(currentModel, "MODEL");
      String upperModel = currentModel.toUpperCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(upperModel, "toUpperCase(...)");
      if (StringParser.contains(upperModel, model, false)) {
        return true;
      }
    }
    return false;
  }

  public static final void attachUseCases(CameraCapabilitySource camera, UseCaseConfig useCaseGroup, ObjectHolder holder) throws CameraUseCaseException {
    CameraAdapterFactory provider = adapterProvider;
    if (provider == null) {
      throw new IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!");
    }
    String cameraId = camera.getCameraId();
    Intrinsics.checkNotNullExpressionValue(cameraId, "getCameraId(...)");
    // The repository resolves the camera entry for this id, and its info is wrapped together with
    // the default camera config.
    CameraEntry cameraEntry = ((CameraRepository) provider.cameraRepository).getCamera(cameraId);
    ExtendedCameraInfo cameraInfo = new ExtendedCameraInfo(cameraEntry.getCameraInfo(), CameraConfigs.DEFAULT_CONFIG);
    SessionLayoutSettings layoutSettings = SessionLayoutSettings.DEFAULT;
    // The session gets null for its second and fourth arguments and the same default layout
    // settings in both layout slots.
    CameraUseCaseSession adapterWithCustomCameraConfig = new CameraUseCaseSession(cameraEntry, null, cameraInfo, null, layoutSettings, layoutSettings, (CameraFactoryProvider) provider.cameraFactoryProvider, (UseCaseConfigProvider) provider.useCaseConfigProvider, (ComposableProviderFactory) provider.composableProviderFactory);
    AspectRatioConfig aspectRatioConfig = useCaseGroup.aspectRatioConfig;
    // Each setting from the group is written under the session's mLock, one block per field.
    synchronized (adapterWithCustomCameraConfig.mLock) {
      adapterWithCustomCameraConfig.mAspectRatioConfig = aspectRatioConfig;
    }

    List useCases = useCaseGroup.useCases;
    synchronized (adapterWithCustomCameraConfig.mLock) {
      adapterWithCustomCameraConfig.mUseCases = useCases;
    }

    int targetRotation = useCaseGroup.getTargetRotation();
    synchronized (adapterWithCustomCameraConfig.mLock) {
      adapterWithCustomCameraConfig.mTargetRotation = targetRotation;
    }

    Range fpsRange = useCaseGroup.fpsRange;
    synchronized (adapterWithCustomCameraConfig.mLock) {
      adapterWithCustomCameraConfig.fpsRange = fpsRange;
    }

    List extraUseCases = useCaseGroup.extraUseCases;
    Objects.toString(extraUseCases);
    Objects.toString(holder);
    CameraLog.isDebugEnabled("CameraUseCaseAdapter");
    SimulationResult result;
    // The whole simulation holds mLock, and the shared listener is detached from the primary
    // control, and from the secondary control when one exists, before anything else.
    synchronized (adapterWithCustomCameraConfig.mLock) {
      CameraControl primaryControl = adapterWithCustomCameraConfig.mPrimaryControl;
      AppContainer listener = adapterWithCustomCameraConfig.appConfigurationProvider;
      primaryControl.removeListener(listener);
      CameraControl secondaryControl = adapterWithCustomCameraConfig.mSecondaryControl;
      if (secondaryControl != null) {
        secondaryControl.removeListener(listener);
      }

      // The session's current set is merged with the extra use cases; LinkedHashSet drops
      // duplicates and keeps insertion order.
      LinkedHashSet newUseCases = new LinkedHashSet<>(adapterWithCustomCameraConfig.selectMilestoneCode);
      newUseCases.addAll(extraUseCases);
      HashMap newExtraCameraConfigMap = CameraUseCaseSession.createMapping(newUseCases, holder);

      // The flag is true only when a secondary control exists. An IllegalArgumentException becomes
      // CameraUseCaseException, and finally releases the mapping whether the simulation succeeds
      // or throws.
      try {
        result = adapterWithCustomCameraConfig.simulateAddUseCases(newUseCases, adapterWithCustomCameraConfig.mSecondaryControl != null);
      } catch (IllegalArgumentException e) {
        throw new CameraUseCaseException(e);
      } finally {
        CameraUseCaseSession.releaseMapping(newExtraCameraConfigMap);
      }
    }
    Intrinsics.checkNotNullExpressionValue(result, "simulateAddUseCases(...)");
  }
}

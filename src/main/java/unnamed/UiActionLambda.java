/*
 * A no-argument action whose type picks one of several UI handlers. Each branch casts the four
 * Object fields to the types it needs and updates Compose state, view models, callbacks or
 * preferences. The object is built once with its captured values, and invoke may run any number of
 * times, each run reading the current state values. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.os.Trace;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;
import com.caldatia.ls_map_android.ui.geodata.Section;
import com.caldatia.ls_map_android.ui.map.MapViewModel;
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class UiActionLambda implements NodeFactory {
    public final Object field1;
    public final Object field2;
    public final Object field3;
    public final Object field4;
    public final int type;

    /**
     * Arguments are rotated into fields: the first goes to field4, the second to field1, the third
     * to field2 and the fourth to field3. For example, new UiActionLambda(launcher, menu, ui, uri,
     * 2) gives case 2 the launcher through field4.
     */
    public UiActionLambda(Object field1, Object field2, Object field3, Object field4, int i) {
        this.type = i;
        this.field4 = field1;
        this.field1 = field2;
        this.field2 = field3;
        this.field3 = field4;
    }

    // library copy cut: CameraPipe constructor (kind 1)

    public UiActionLambda(Function1 field1, Function1 field2, Function1 field3, Context context) {
        this.type = 13;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = context;
    }

    @Override // unnamed.NodeFactory
    public final Object invoke() {
        // Each type from 2 to 13 has its own case; every other value runs the default preference
        // branch.
        switch (this.type) {
            // library copy cut: 0, 1 (camera-pipe CameraProvider and CameraPipe creation)
            case 2: {
                ActivityResultLauncher contentResolver = (ActivityResultLauncher) this.field4;
                final MutableState showMenu$delegate = (MutableState) this.field1;
                final State uiState$delegate = (State) this.field2;
                final MutableState uriForCreation = (MutableState) this.field3;
                // The menu closes on every call, even while loading.
                showMenu$delegate.setValue(Boolean.FALSE);
                // During loading nothing more happens; otherwise any pending creation URI is
                // cleared and the launcher gets an array of MIME types for spreadsheets, zip, KML
                // and KMZ, CSV, text and generic binary files.
                if (!((UiState) uiState$delegate.getValue()).loading) {
                    uriForCreation.setValue(null);
                    contentResolver.launch(new String[]{"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/zip", "application/vnd.google-earth.kmz",
                            "application/vnd.google-earth.kml+xml", "application/octet-stream", "text/csv",
                            "text/*", "application/csv", "application/vnd.ms-excel"});
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final MutableState showMenu$delegate = (MutableState) this.field4;
                final State uiState$delegate = (State) this.field1;
                final MutableState uriForCreation = (MutableState) this.field2;
                final MutableState stateToModify = (MutableState) this.field3;
                // Same loading gate as case 2, but instead of launching a picker it sets the
                // field3 flag to true.
                showMenu$delegate.setValue(Boolean.FALSE);
                if (!((UiState) uiState$delegate.getValue()).loading) {
                    uriForCreation.setValue(null);
                    stateToModify.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final GeoFeature feature = (GeoFeature) this.field4;
                final MutableState this_apply = (MutableState) this.field1;
                final MutableState showMenu$delegate3 = (MutableState) this.field2;
                final MutableState stateToModify2 = (MutableState) this.field3;
                // Replaces the selection with a one-element set holding this feature's id, clears
                // field2 to null and raises the field3 flag.
                this_apply.setValue(SetsKt.setOf(feature.getId()));
                showMenu$delegate3.setValue(null);
                stateToModify2.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                final Section this_apply2 = (Section) this.field4;
                final MutableState backdropContent2 = (MutableState) this.field1;
                final MutableState isExpanded = (MutableState) this.field2;
                final MutableState showConfirmDialog = (MutableState) this.field3;
                // Clears the field1 flag, records the section's id in field2 and then raises the
                // field3 flag.
                backdropContent2.setValue(Boolean.FALSE);
                isExpanded.setValue(this_apply2.getId());
                showConfirmDialog.setValue(Boolean.TRUE);
                break;
            }
            case 6: {
                final Long millis = (Long) this.field4;
                final MutableState viewModel = (MutableState) this.field1;
                final MutableState backdropContent3 = (MutableState) this.field2;
                final MutableState onSelect = (MutableState) this.field3;
                // Stores the chosen millis, resets the text state to an empty string and raises
                // the flag.
                viewModel.setValue(millis);
                backdropContent3.setValue("");
                onSelect.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                final ComposableFunction2 showDialog = (ComposableFunction2) this.field4;
                final State model = (MutableState) this.field1;
                final State state2 = (MutableState) this.field2;
                final MutableState value = (MutableState) this.field3;
                // Surrounding whitespace is trimmed, so "  Plot A " is passed as "Plot A" together
                // with the Long held in field2, and then the field3 flag is cleared. An empty or
                // blank name leaves everything unchanged, including the flag.
                String name = StringsKt.trim((CharSequence) model.getValue()).toString();
                if (name.length() > 0) {
                    showDialog.invoke((Long) state2.getValue(), name);
                    value.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DatePickerState navController1 = (DatePickerState) this.field4;
                final MarkingViewModel enter1 = (MarkingViewModel) this.field1;
                final TemplateField template = (TemplateField) this.field2;
                final MutableState backdropContent4 = (MutableState) this.field3;
                // With no selected date the field update is skipped, but the field3 flag is still
                // cleared.
                Number millis2 = navController1.getSelectedDateMillis();
                if (millis2 != null) {
                    long date = millis2.longValue();
                    // The millis are passed through formatDate and then parseToMillis; when
                    // parsing returns null the original millis stay. The stored DateValue holds
                    // the formatted text of whichever value remains.
                    String dateString = DateUtils.formatDate(date);
                    Long parsed = DateUtils.parseToMillis(dateString);
                    if (parsed != null) {
                        date = parsed.longValue();
                    }
                    enter1.updateFieldValue(template.key, new DateValue(DateUtils.formatDate(date)));
                }
                backdropContent4.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                CompassMode currentMode2 = (CompassMode) this.field4;
                final MapViewModel viewModel3 = (MapViewModel) this.field1;
                final State uiState$delegate2 = (State) this.field2;
                final State references = (MutableState) this.field3;
                // Nothing happens in Mapsforge mode. Ordinals 1 and 2 toggle the compass mode, and
                // an ordinal above 2 throws NoWhenBranchMatchedException.
                if (!((MapUiState) uiState$delegate2.getValue()).useMapsforge) {
                    int enumCount = currentMode2.ordinal();
                    if (enumCount != 0) {
                        if (enumCount == 1) {
                            viewModel3.toggleCompassMode();
                        } else if (enumCount == 2) {
                            viewModel3.toggleCompassMode();
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        // In mode 0, a rotated map is first turned back to 0 instead of toggling:
                        // an orientation of -3.0 gives 3.0, which is above 0.5, so it resets,
                        // while 0.2 toggles. A missing map view counts as 0 and toggles.
                        final MapView mapView = (MapView) references.getValue();
                        float orientation = Math.abs(mapView != null ? mapView.getMapOrientation() : 0.0f);
                        if (orientation > 0.5f) {
                            final MapView mapView2 = (MapView) references.getValue();
                            if (mapView2 != null) {
                                mapView2.setMapOrientation(0.0f);
                            }
                        } else {
                            viewModel3.toggleCompassMode();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 onDismiss = (Function1) this.field4;
                State mapViewState = (MutableState) this.field1;
                State userLocation = (MutableState) this.field2;
                final State stateToModify3 = (State) this.field3;
                // The map's center is used when the view exists and its center is a GeoPoint;
                // otherwise the user location from field2 becomes the anchor.
                MapView mapView = (MapView) mapViewState.getValue();
                GeoPoint anchor = null;
                IGeoPoint center = mapView != null ? mapView.getMapCenter() : null;
                if (center instanceof GeoPoint) {
                    anchor = (GeoPoint) center;
                }
                if (anchor == null) {
                    anchor = (GeoPoint) userLocation.getValue();
                }
                double latitude = anchor.getLatitude();
                double longitude = anchor.getLongitude();
                boolean state = ((MapUiState) stateToModify3.getValue()).useMapsforge;
                Locale locale = Locale.US;
                String lat = String.format(locale, "", Arrays.copyOf(new Object[]{Double.valueOf(latitude)}, 1));
                String lon = String.format(locale, "", Arrays.copyOf(new Object[]{Double.valueOf(longitude)}, 1));
                // The route string ends with useMapsforge=1 or useMapsforge=0 according to the map
                // UI state, and is handed to the field4 callback.
                String flag = state ? "1" : "0";
                onDismiss.invoke(new StringBuilder("map_tools?lat=").append(lat).append("&lon=").append(lon).append("&useMapsforge=").append(flag).toString());
                break;
            }
            case 11: {
                Long selectedId = (Long) this.field4;
                NodeFactory currentFile = (NodeFactory) this.field1;
                NodeFactory context2 = (NodeFactory) this.field2;
                Function1 enter2 = (Function1) this.field3;
                // A null id does nothing; otherwise the two no-argument callbacks run in order
                // before the id is passed on.
                if (selectedId != null) {
                    long id = selectedId.longValue();
                    currentFile.invoke();
                    context2.invoke();
                    enter2.invoke(Long.valueOf(id));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 event = (Function1) this.field4;
                Function1 viewModel4 = (Function1) this.field1;
                NodeFactory onDismissRequest = (NodeFactory) this.field2;
                NodeFactory showMoveDialog = (NodeFactory) this.field3;
                // Clears the selection with an empty set, passes false to the second callback,
                // then runs the two no-argument callbacks in that order.
                event.invoke(SetsKt.emptySet());
                viewModel4.invoke(Boolean.FALSE);
                onDismissRequest.invoke();
                showMoveDialog.invoke();
                break;
            }
            case 13: {
                Function1 onInsertModeChange = (Function1) field1;
                Function1 onSelect2 = (Function1) field2;
                Function1 onOtherModeChange = (Function1) field3;
                Context context4 = (Context) field4;
                // Insert mode is switched on while the other two modes are switched off, then a
                // short toast (duration 0, Toast.LENGTH_SHORT) shows a fixed message.
                onInsertModeChange.invoke(Boolean.TRUE);
                Boolean off = Boolean.FALSE;
                onSelect2.invoke(off);
                onOtherModeChange.invoke(off);
                Toast.makeText(context4, "请点击面边界位置以插入顶点", 0).show();
                break;
            }
            default: {
                SurveyProjectConfig elem = (SurveyProjectConfig) field4;
                SharedPreferences prefs = (SharedPreferences) field1;
                MutableState mutableState = (MutableState) field3;
                ((MutableState) field2).setValue(Long.valueOf(elem.getId()));
                prefs.edit().putLong("selected", elem.getId()).apply();
                mutableState.setValue(Boolean.FALSE);
                break;
            }
        }
        // Cases that break rather than return reach this shared return of Unit.
        return Unit.INSTANCE;
    }

}

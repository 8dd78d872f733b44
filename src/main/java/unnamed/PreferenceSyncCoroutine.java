/*
 * Coroutine body that syncs settings between SharedPreferences and Compose state, chosen by
 * variant. Variant 0 reads per-folder sort orders stored as JSON and publishes them into the
 * captured state as a map from folder id to SortOrder. Any other variant reads a PageState from
 * that state, normalizes it and writes each of its fields to the photo capture preferences.
 * Neither branch suspends, so invoke runs the body to completion and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class PreferenceSyncCoroutine extends LambdaContinuation implements ComposableFunction2 {
    /**
     * 0 loads sort orders into the state; every other value saves the PageState held in the state.
     */
    public final int variant;
    public final Context $payload;
    public final MutableState $parentIdState;

    public PreferenceSyncCoroutine(Context context, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$payload = context;
        this.$parentIdState = mutableState;
    }

    /**
     * Copies the context, state and variant into a new instance bound to the given continuation,
     * so the branch is preserved.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PreferenceSyncCoroutine(this.$payload, this.$parentIdState, continuation, 0);
            default:
                return new PreferenceSyncCoroutine(this.$payload, this.$parentIdState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call starts from a fresh instance created for the passed scope and
                // continuation.
                PreferenceSyncCoroutine preferenceSyncCoroutine = (PreferenceSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                preferenceSyncCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PreferenceSyncCoroutine preferenceSyncCoroutine2 = (PreferenceSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                preferenceSyncCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Context context = this.$payload;
        MutableState mutableState = this.$parentIdState;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Intrinsics.checkNotNullParameter(context, "context");
                // Mode 0 is MODE_PRIVATE. A missing key leaves the empty map in place, so the
                // state is still set.
                String string = context.getSharedPreferences("data_mgmt_sort", 0).getString("sort_by_folder", null);
                Map map = MapsKt.emptyMap();
                if (string != null) {
                    Object parsed;
                    // Any JSON error marks the whole parse as a failure, and the empty map is then
                    // kept instead of a partial one.
                    try {
                        JSONObject jSONObject = new JSONObject(string);
                        MapBuilder mapBuilder = new MapBuilder();
                        Iterator<String> keys = jSONObject.keys();
                        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                        while (keys.hasNext()) {
                            String next = keys.next();
                            Intrinsics.checkNotNull(next);
                            // Keys that do not parse as longs are dropped.
                            Long folderId = StringParser.toLongOrNull(next);
                            if (folderId != null) {
                                // A missing value falls back to the BY_TIME name, and a name that
                                // valueOf rejects is also stored as BY_TIME. Example:
                                // {"12":"BY_TIME","7":"X","a":"X"} yields 12 and 7 both mapped to
                                // BY_TIME, and key a is skipped.
                                String optString = jSONObject.optString(next, "BY_TIME");
                                Object p;
                                try {
                                    Intrinsics.checkNotNull(optString);
                                    p = SortOrder.valueOf(optString);
                                } catch (Throwable th) {
                                    p = ResultUtils.createFailure(th);
                                }
                                SortOrder sortOrder = SortOrder.BY_TIME;
                                mapBuilder.put(folderId, p instanceof FailureResult ? sortOrder : (SortOrder) p);
                            }
                        }
                        parsed = mapBuilder.build();
                    } catch (Throwable th2) {
                        parsed = ResultUtils.createFailure(th2);
                    }
                    if (!(parsed instanceof FailureResult)) {
                        map = (Map) parsed;
                    }
                }
                // The state is written on every run, so each load replaces the previous map.
                mutableState.setValue(map);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                PageState pageState = (PageState) mutableState.getValue();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(pageState, "settings");
                // The normalized copy, not the raw state value, is what gets written.
                PageState b2 = pageState.normalized();
                SharedPreferences.Editor putString = context.getSharedPreferences("photo_capture_settings", 0).edit().putBoolean("shutter_sound_enabled", b2.shutterSoundEnabled).putBoolean("watermark_enabled", b2.watermarkEnabled).putBoolean("show_lat_lon", b2.showLatLon).putBoolean("show_azimuth", b2.showAzimuth).putBoolean("show_time", b2.showTime).putBoolean("show_weather", b2.showWeather).putBoolean("show_location", b2.showLocation).putBoolean("show_remark", b2.showRemark).putString("weather_text", b2.weatherText).putString("location_text", b2.locationText);
                String str = b2.remarkText;
                // apply commits asynchronously: later reads of the same preferences see the edits
                // at once, but they reach disk later.
                putString.putString("remark_text", str).apply();
                return unit;
        }
    }
}

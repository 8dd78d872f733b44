/*
 * One Function1 class serves two callbacks, and kind, set by the constructor used, picks between
 * them. Kind 0 takes a GeoPoint and forwards it, with the nine captured objects, to
 * OsmMapViewKt.placeMarker. Kind 1 builds LazyColumn content. It adds a placeholder item when
 * there is no reply. Otherwise it adds an item built from the reply and its template, one item per
 * reply field and one per media entry. A final item is added in either case when the string state
 * holds text. The shared Object fields hold different types per kind, so invoke casts each one
 * back to what the matching constructor stored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia;
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;
import com.caldatia.ls_map_android.data.remote.SurveyTaskReply;
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField;
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplate;
import com.caldatia.ls_map_android.data.remote.SurveyTaskTemplateField;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;

public final class SurveyTaskContent implements Function1<Object, Object> {
    /**
     * 0 selects the marker callback. Any other value takes the list-building path.
     */
    public final int kind;
    public final Object reply;
    public final Object point;
    public final Object list;
    public final Object intState;
    public final MutableState sharedState;
    public final Object context;
    public final Object sync;
    public final MutableState value;
    public final Object scope;

    /**
     * Kind 0 stores some arguments in fields of other names: paddingValues goes to intState,
     * objectRef to scope, state2 to list and the effect scope to context. invoke reads them back
     * from those same fields.
     */
    public SurveyTaskContent(rx2 booleanRef, State state, ux2 paddingValues, wx2 objectRef, DisposableEffectScope disposableEffectScope, MutableState mutableState, State state2, MutableState mutableState2, OnChangeCallback onChangeCallback) {
        this.kind = 0;
        this.reply = booleanRef;
        this.point = state;
        this.intState = paddingValues;
        this.sharedState = mutableState;
        this.scope = objectRef;
        this.value = mutableState2;
        this.list = state2;
        this.context = disposableEffectScope;
        this.sync = onChangeCallback;
    }

    /**
     * Kind 1 stores reply, point, field list and states in the matching fields. context, sync,
     * scope and sharedState are later passed to each media item.
     */
    public SurveyTaskContent(SurveyTaskSync surveyTaskSync, Context context, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, SurveyTaskPoint surveyTaskPoint, SurveyTaskReply surveyTaskReply, List list, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.reply = surveyTaskReply;
        this.point = surveyTaskPoint;
        this.list = list;
        this.intState = mutableIntState;
        this.sharedState = mutableState;
        this.value = mutableState2;
        this.scope = coroutineScope;
        this.context = context;
        this.sync = surveyTaskSync;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null GeoPoint. The cast and the null check both
                // happen before placeMarker runs.
                Intrinsics.checkNotNullParameter((GeoPoint) obj, "");
                OsmMapViewKt.placeMarker((rx2) this.reply, (State) this.point, (ux2) this.intState, (wx2) this.scope, (DisposableEffectScope) this.context, this.sharedState, (State) this.list, this.value, (OnChangeCallback) this.sync, (GeoPoint) obj);
                return Unit.INSTANCE;
            default:
                LazyListBuilder lazyListBuilder = (LazyListBuilder) obj;
                Intrinsics.checkNotNullParameter(lazyListBuilder, "$this$LazyColumn");
                SurveyTaskReply surveyTaskReply = (SurveyTaskReply) this.reply;
                // With no reply, only the placeholder item is added, and control then continues to
                // the trailing text item below.
                if (surveyTaskReply == null) {
                    LazyListBuilder.addItem$default(lazyListBuilder, (Object) null, ComposableSingletons$SurveyTaskContentKt.emptyReplyItem, 3);
                }
                MutableState mutableState = this.value;
                if (surveyTaskReply != null) {
                    SurveyTaskPoint surveyTaskPoint = (SurveyTaskPoint) this.point;
                    SurveyTaskTemplate template = surveyTaskReply.getTemplate();
                    // The point's template is only used when the reply names no template of its own
                    if (template == null && (template = surveyTaskPoint.getTemplate()) != null && surveyTaskReply.getTemplateId() != null) {
                        template = null;
                    }
                    Iterable fields = template != null ? template.getFields() : null;
                    if (fields == null) {
                        // Falls back to an empty list, so the map below ends up empty rather than
                        // the code being skipped.
                        fields = EmptyFieldList.INSTANCE;
                    }
                    // Capacity comes from the field count through CapacityUtils, with 10 passed as
                    // the default, and is then raised to at least 16.
                    int mapCapacity = CapacityUtils.mapCapacity(CollectionHelpers.collectionSizeOrDefault(fields, 10));
                    if (mapCapacity < 16) {
                        mapCapacity = 16;
                    }
                    // Maps each template field id to its type. LinkedHashMap keeps template order,
                    // and a repeated id keeps its original position but takes the last type.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                    for (SurveyTaskTemplateField surveyTaskTemplateField : (Iterable<SurveyTaskTemplateField>) fields) {
                        linkedHashMap.put(surveyTaskTemplateField.getId(), surveyTaskTemplateField.getType());
                    }
                    // The template passed here may be null when neither the reply nor the point
                    // supplied one.
                    LazyListBuilder.addItem$default(lazyListBuilder, (Object) null, ComposableLambdaKt.composableLambdaInstance(1799027650, true, new SurveyTaskItem(surveyTaskReply, template, (List) this.list, (MutableIntState) this.intState)), 3);
                    List<SurveyTaskReplyField> fields2 = surveyTaskReply.getFields();
                    FeatureMapper featureMapper = new FeatureMapper(21);
                    // Adds one lazy item per reply field. The count is fields2.size(), and each
                    // item's content receives the fields list and the id-to-type map.
                    lazyListBuilder.addItemAt(fields2.size(), new PageLoadLambda(28, featureMapper, fields2), new ListKeyLambda(fields2, 2), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new FieldItemContent(2, fields2, linkedHashMap)));
                    List<SurveyTaskMedia> media = surveyTaskReply.getMedia();
                    FeatureMapper featureMapper2 = new FeatureMapper(22);
                    // Media follow the same pattern, with media.size() items. Each item gets the
                    // shared states, coroutine scope, context and sync object.
                    lazyListBuilder.addItemAt(media.size(), new PageLoadLambda(29, featureMapper2, media), new ListKeyLambda(media, 3), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SurveyTaskMediaItemContent(media, this.sharedState, mutableState, (CoroutineScope) this.scope, (Context) this.context, (SurveyTaskSync) this.sync)));
                }
                // Runs on both paths. A non-null string in value adds one more item after
                // everything else.
                String str = (String) mutableState.getValue();
                if (str != null) {
                    LazyListBuilder.addItem$default(lazyListBuilder, (Object) null, ComposableLambdaKt.composableLambdaInstance(212811216, true, new SurveyTaskHeader(str, 1)), 3);
                }
                return Unit.INSTANCE;
        }
    }
}

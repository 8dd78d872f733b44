/*
 * Implements many small one-argument functions in a single class, and kind, fixed at construction,
 * picks which one invoke runs. The mappings encode field entries as key=value text, pull ids and
 * names out of feature, survey, template and JSON objects, test feature visibility, read regex
 * matches and turn a byte into a display character. Several kinds only accept their argument and
 * return Unit. Kind 12 and every kind above 28 throw IllegalBranch.
 */
package unnamed;

import com.google.gson.JsonElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import com.caldatia.ls_map_android.data.model.FeatureVisibilityKt;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient;
import com.caldatia.ls_map_android.data.remote.ShareContactDto;
import com.caldatia.ls_map_android.data.remote.SurveyTask;
import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia;
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;
import com.caldatia.ls_map_android.data.remote.SurveyTaskReplyField;

import java.util.List;
import java.util.Map;

public final class FeatureMapper implements Function1 {
    // Selects which mapping invoke performs.
    public final int kind;

    /**
     * kind is not checked here; an unhandled value fails only when invoke runs.
     */
    public FeatureMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        switch (this.kind) {
            // Kinds 0, 3, 8, 13, 24, 25 and 28 return Unit. Some of them first null-check or unbox
            // their argument.
            case 0:
                return Unit.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Splits the entry into a field key and its typed value. The result is the key,
                // then '=', then the prefixed value: key depth with a NumberValue of text 12 gives
                // depth=num:12.
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str3 = (String) entry.getKey();
                FieldValue fieldValue = (FieldValue) entry.getValue();
                // Encodes the value as "<type>:<value>"
                String encoded;
                if (fieldValue instanceof TextValue) {
                    str = "text:";
                    str2 = ((TextValue) fieldValue).value;
                    encoded = MiscUtils.concatStrings(str, str2);
                } else if (fieldValue instanceof NumberValue) {
                    str = "num:";
                    str2 = ((NumberValue) fieldValue).text;
                    encoded = MiscUtils.concatStrings(str, str2);
                } else if (fieldValue instanceof DateValue) {
                    encoded = ComposeNodeUpdater.concatTwo("date:", ((DateValue) fieldValue).value);
                } else if (fieldValue instanceof BoolValue) {
                    // Booleans are joined by plain concatenation, which gives bool:true or
                    // bool:false.
                    encoded = "bool:" + ((BoolValue) fieldValue).value;
                } else {
                    if (fieldValue instanceof MultiLineTextValue) {
                        str = "single:";
                        str2 = ((MultiLineTextValue) fieldValue).value;
                    } else if (fieldValue instanceof MultiValues) {
                        str = "multi:";
                        // The values are copied to a list and joined with commas, with no
                        // brackets. Values a and b give multi:a,b, and an empty collection gives
                        // just multi:.
                        str2 = ListUtils2.joinToString(ListUtils2.toList((Iterable) ((MultiValues) fieldValue).values), ",", null, null, null, 62);
                    } else {
                        // Any FieldValue subtype not listed above throws IllegalBranch, so a new
                        // subtype needs its own prefix branch.
                        if (!(fieldValue instanceof Sensor2)) {
                            throw new IllegalBranch(0);
                        }
                        str = "sensor:";
                        str2 = ((Sensor2) fieldValue).value;
                    }
                    encoded = MiscUtils.concatStrings(str, str2);
                }
                return ComposeNodeUpdater.concatThree(str3, "=", encoded);
            case 2:
                RowItem featureField = (RowItem) obj;
                Intrinsics.checkNotNullParameter(featureField, "it");
                return ComposeNodeUpdater.concatThree(featureField.key, "=", featureField.value);
            case 3:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 4:
                MatchResult matchResultWrapper = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResultWrapper, "it");
                // Returns capture group 1, so the pattern must define at least one group; index 0
                // would be the whole match.
                return matchResultWrapper.getGroupValues().get(1);
            case 5:
                // Kinds 5, 6 and 7 are identical: each returns the feature id passed through
                // String.valueOf.
                GeoFeature geoFeature = (GeoFeature) obj;
                Intrinsics.checkNotNullParameter(geoFeature, "it");
                return String.valueOf(geoFeature.getId());
            case 6:
                GeoFeature geoFeature2 = (GeoFeature) obj;
                Intrinsics.checkNotNullParameter(geoFeature2, "it");
                return String.valueOf(geoFeature2.getId());
            case 7:
                GeoFeature geoFeature3 = (GeoFeature) obj;
                Intrinsics.checkNotNullParameter(geoFeature3, "it");
                return String.valueOf(geoFeature3.getId());
            case 8:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and 11 are identical: each tests the feature's extra JSON with
                // isFeatureMapVisible.
                return Boolean.valueOf(FeatureVisibilityKt.isFeatureMapVisible(((GeoFeature) obj).getExtraJson()));
            case 10:
                return Boolean.valueOf(FeatureVisibilityKt.isFeatureMapVisible(((GeoFeature) obj).getExtraJson()));
            case 11:
                return Boolean.valueOf(FeatureVisibilityKt.isFeatureMapVisible(((GeoFeature) obj).getExtraJson()));
            case 12:
                // library copy cut: camera provider singleton (CameraX)
                throw new IllegalBranch(0);
            case 13:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((Unit) obj, "<unused var>");
                // Ignores its Unit input and always yields true.
                return Boolean.TRUE;
            case 15:
                // True only for a null argument.
                return Boolean.valueOf(obj == null);
            case 16:
                ShareContactDto shareContactDto = (ShareContactDto) obj;
                Intrinsics.checkNotNullParameter(shareContactDto, "it");
                return shareContactDto.getUserId();
            case 17:
                JsonElement jsonElement = (JsonElement) obj;
                // Requires a JSON object whose name member holds a primitive. Gson throws for a
                // non-object element, and a missing member makes get return null, so getAsString
                // then fails.
                String asString = jsonElement.getAsJsonObject().get("name").getAsString();
                Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
                return asString;
            case 18:
                return ComparatorUtils.jsonToString((JsonElement) obj);
            case 19:
                // Kinds 19 to 22 each return getId of a survey task, point, reply field or media
                // item.
                SurveyTask surveyTask = (SurveyTask) obj;
                Intrinsics.checkNotNullParameter(surveyTask, "it");
                return surveyTask.getId();
            case 20:
                SurveyTaskPoint surveyTaskPoint = (SurveyTaskPoint) obj;
                Intrinsics.checkNotNullParameter(surveyTaskPoint, "it");
                return surveyTaskPoint.getId();
            case 21:
                SurveyTaskReplyField surveyTaskReplyField = (SurveyTaskReplyField) obj;
                Intrinsics.checkNotNullParameter(surveyTaskReplyField, "it");
                return surveyTaskReplyField.getId();
            case 22:
                SurveyTaskMedia surveyTaskMedia = (SurveyTaskMedia) obj;
                Intrinsics.checkNotNullParameter(surveyTaskMedia, "it");
                return surveyTaskMedia.getId();
            case 23:
                MatchResult matchResultWrapper2 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResultWrapper2, "it");
                // Returns the whole matched text, not a group.
                String group = matchResultWrapper2.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
            case 24:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 26:
                BuiltinTemplate builtinTemplate = (BuiltinTemplate) obj;
                Intrinsics.checkNotNullParameter(builtinTemplate, "it");
                return builtinTemplate.id;
            case 27:
                // Printable ASCII characters as themselves, everything else as '.'
                int byteValue = ((Byte) obj).byteValue() & 255;
                return (32 <= byteValue && byteValue < 127) ? String.valueOf((char) byteValue) : ".";
            case 28:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            default:
                // library copy cut: camera-pipe config source value
                throw new IllegalBranch(0);
        }
    }
}

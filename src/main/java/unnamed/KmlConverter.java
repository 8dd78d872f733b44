package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.caldatia.ls_map_android.data.model.FeatureStyleKt;
import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * KML 业务逻辑
 *
 * - 导出：把 GeoFeature 与附件写成 KMZ（按 folder 分层）
 * - 导入：解析 KML/KMZ，生成 Draft
 */
public final class KmlConverter {

    /**
     * Single shared instance. appendFolder and appendPlacemark are instance methods, so callers
     * need this receiver; every other method in the class is static.
     */
    public static final KmlConverter INSTANCE = new KmlConverter();
    /**
     * Template id to display name, in insertion order: the sixteen fixed ids builtin_template_02
     * to builtin_template_17 first, then any ids from SurveyTemplates.buildTemplates(). Export
     * uses it to name the template in a description header; a template id with no entry here falls
     * back to the export's kmlAttemptNames.
     */
    public static final LinkedHashMap<String, String> builtinTemplateNames;
    /**
     * Display name to template id, the inverse of builtinTemplateNames. Import uses it to resolve
     * the name in a description header when a Placemark has no ls_templateId; names need to be
     * unique, since for two ids sharing one name the id inserted later wins.
     */
    public static final LinkedHashMap<String, String> builtinTemplateIdByName;
    /**
     * Template id to a map of field id to TemplateFieldMeta (display name and type string). Import
     * uses it to label and type payload fields, and both directions check it for the DATE type,
     * which none of the fixed tables below uses, so only fields taken from SurveyTemplates can
     * carry it.
     */
    public static final LinkedHashMap<String, Map<String, TemplateFieldMeta>> builtinTemplateFields;
    /**
     * Per template, field id to the key that field is written under in an exported description
     * payload. Templates with no entry here, builtin_template_15 and builtin_template_17 among the
     * fixed ones, and any field not listed, keep the field id as the key.
     */
    public static final Map<String, Map<String, String>> builtinTemplateAliases;
    /**
     * Per template, payload key back to field id, built from builtinTemplateAliases. Import uses
     * it so a payload written with aliased keys lands on the right field ids; if two fields of one
     * template ever shared a key, the later field would win.
     */
    public static final LinkedHashMap<String, Map<String, String>> builtinTemplateAliasesReverse;

    static {
        // Collects id/name pairs in order: the fixed pairs below, then one pair per
        // SurveyTemplates template. The initial size is only a capacity hint.
        SpreadBuilder nb = new SpreadBuilder(17);
        nb.add(new Pair<>("builtin_template_02", "输水渠道调查表"));
        nb.add(new Pair<>("builtin_template_03", "水闸调查表"));
        nb.add(new Pair<>("builtin_template_04", "斗门调查表"));
        nb.add(new Pair<>("builtin_template_05", "涵洞调查表"));
        nb.add(new Pair<>("builtin_template_06", "桥梁调查表"));
        nb.add(new Pair<>("builtin_template_07", "倒虹吸调查表"));
        nb.add(new Pair<>("builtin_template_08", "渡槽调查表"));
        nb.add(new Pair<>("builtin_template_09", "跌水调查表"));
        nb.add(new Pair<>("builtin_template_10", "排水沟渠调查表"));
        nb.add(new Pair<>("builtin_template_11", "陡坡调查表"));
        nb.add(new Pair<>("builtin_template_12", "泵站调查表"));
        nb.add(new Pair<>("builtin_template_13", "管理道路调查表"));
        nb.add(new Pair<>("builtin_template_14", "管理房调查表"));
        nb.add(new Pair<>("builtin_template_15", "监测站点调查表"));
        nb.add(new Pair<>("builtin_template_16", "堰坝调查表"));
        nb.add(new Pair<>("builtin_template_17", "阀井调查表"));

        // First of two passes over SurveyTemplates.buildTemplates(); this one maps template id to
        // name. The LinkedHashMap keeps first-seen order and the last name for a repeated id, and
        // its capacity comes from mapCapacity with a floor of 16.
        Iterable<BuiltinTemplate> all = SurveyTemplates.buildTemplates();
        int allCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(all, 10));
        LinkedHashMap<String, String> map = new LinkedHashMap<>(allCapacity < 16 ? 16 : allCapacity);
        for (BuiltinTemplate t : all) {
            map.put(t.id, t.name);
        }
        // The id/name entries are copied into pairs and spread after the fixed pairs, so when a
        // SurveyTemplates id equals a fixed id its name replaces the fixed name.
        Set<Map.Entry<String, String>> customEntries = map.entrySet();
        ArrayList<Pair<String, String>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customEntries, 10));
        for (Map.Entry<String, String> e : customEntries) {
            pairs.add(new Pair<>(e.getKey(), e.getValue()));
        }
        nb.addSpread(pairs.toArray(new Pair[0]));

        // linkedMapOf applies the pairs in order: a repeated key keeps its first position but
        // takes the last value.
        builtinTemplateNames = MapsKt.linkedMapOf((Pair<String, String>[]) nb.toArray(new Pair[nb.size()]));

        // Inverts builtinTemplateNames. Example: builtin_template_03 → 水闸调查表 becomes 水闸调查表 →
        // builtin_template_03, which is how an imported header naming 水闸调查表 finds its template id.
        Set<Map.Entry<String, String>> nameEntries = builtinTemplateNames.entrySet();
        int nameCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(nameEntries, 10));
        LinkedHashMap<String, String> nameToId = new LinkedHashMap<>(nameCapacity < 16 ? 16 : nameCapacity);
        for (Map.Entry<String, String> e : nameEntries) {
            String id = e.getKey();
            String name = e.getValue();
            nameToId.put(name, id);
        }
        builtinTemplateIdByName = nameToId;

        // Fixed field tables, one per built-in template, keyed by field id. The type strings are
        // TEXT, NUMBER, LIST, BOOL and TEXTAREA; a payload key missing from its table is still
        // imported, with the key as name and TEXT as type.
        Pair<String, TemplateFieldMeta>[] f02 = new Pair[]{
                new Pair<>("QDMC", new TemplateFieldMeta("渠道名称", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("SJQD", new TemplateFieldMeta("上级渠道", "TEXT")),
                new Pair<>("QDJB", new TemplateFieldMeta("渠道级别", "LIST")),
                new Pair<>("DMXS", new TemplateFieldMeta("断面形式", "LIST")),
                new Pair<>("QDTK", new TemplateFieldMeta("渠道顶宽(米)", "NUMBER")),
                new Pair<>("QDDK", new TemplateFieldMeta("渠道底宽(米)", "NUMBER")),
                new Pair<>("CQQK", new TemplateFieldMeta("衬砌情况", "LIST")),
                new Pair<>("CQCZ", new TemplateFieldMeta("衬砌材质", "LIST")),
                new Pair<>("CQZHFW", new TemplateFieldMeta("衬砌桩号范围", "TEXT")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f03 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("SZMC", new TemplateFieldMeta("水闸名称", "TEXT")),
                new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "LIST")),
                new Pair<>("ZMLX", new TemplateFieldMeta("闸门类型", "TEXT")),
                new Pair<>("SZGN", new TemplateFieldMeta("水闸功能", "TEXT")),
                new Pair<>("QBSB", new TemplateFieldMeta("启闭设备", "LIST")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("SFGD", new TemplateFieldMeta("是否供电", "BOOL")),
                new Pair<>("SZKS", new TemplateFieldMeta("水闸孔数(孔)", "NUMBER")),
                new Pair<>("ZMJK", new TemplateFieldMeta("闸门净宽(米)", "NUMBER")),
                new Pair<>("ZMJG", new TemplateFieldMeta("闸门净高(米)", "NUMBER")),
                new Pair<>("ZDBGC", new TemplateFieldMeta("闸底板高程", "NUMBER")),
                new Pair<>("ZMDGC", new TemplateFieldMeta("闸门顶高程", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f04 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("DMMC", new TemplateFieldMeta("斗门名称", "TEXT")),
                new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "LIST")),
                new Pair<>("ZMLX", new TemplateFieldMeta("闸门类型", "TEXT")),
                new Pair<>("DMAB", new TemplateFieldMeta("斗门岸别", "LIST")),
                new Pair<>("QBSB", new TemplateFieldMeta("启闭设备", "LIST")),
                new Pair<>("DQCD", new TemplateFieldMeta("斗渠长度", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("SFGD", new TemplateFieldMeta("是否供电", "BOOL")),
                new Pair<>("DMJK", new TemplateFieldMeta("斗门净宽(米)", "NUMBER")),
                new Pair<>("DMJG", new TemplateFieldMeta("斗门净高(米)", "NUMBER")),
                new Pair<>("ZDBGC", new TemplateFieldMeta("闸底板高程", "NUMBER")),
                new Pair<>("ZMDGC", new TemplateFieldMeta("闸门顶高程", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f05 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("HDMC", new TemplateFieldMeta("涵洞名称", "TEXT")),
                new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "LIST")),
                new Pair<>("HDZCD", new TemplateFieldMeta("涵洞总长度(米)", "NUMBER")),
                new Pair<>("HDKS", new TemplateFieldMeta("涵洞孔数", "NUMBER")),
                new Pair<>("HDJK", new TemplateFieldMeta("涵洞净宽(米)", "NUMBER")),
                new Pair<>("HDJG", new TemplateFieldMeta("涵洞净高(米)", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("HDDBGC", new TemplateFieldMeta("涵洞底板高程", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f06 = new Pair[]{
            new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
            new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
            new Pair<>("QLMC", new TemplateFieldMeta("桥梁名称", "TEXT")),
            new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "LIST")),
            new Pair<>("QLCZ", new TemplateFieldMeta("桥梁材质", "TEXT")),
            new Pair<>("JCXS", new TemplateFieldMeta("基础形式", "LIST")),
            new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
            new Pair<>("QMGC", new TemplateFieldMeta("桥面高程", "NUMBER")),
            new Pair<>("DBGC", new TemplateFieldMeta("底板高程", "NUMBER")),
            new Pair<>("QLKS", new TemplateFieldMeta("桥梁跨数", "NUMBER")),
            new Pair<>("DKCD", new TemplateFieldMeta("单跨长度(米)", "NUMBER")),
            new Pair<>("QC", new TemplateFieldMeta("桥长(米)", "NUMBER")),
            new Pair<>("QMJK", new TemplateFieldMeta("桥面净宽(米)", "NUMBER")),
            new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
            new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
            };
        Pair<String, TemplateFieldMeta>[] f07 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("DHXMC", new TemplateFieldMeta("倒虹吸名称", "TEXT")),
                new Pair<>("DHXCD", new TemplateFieldMeta("倒虹吸长度(米)", "NUMBER")),
                new Pair<>("DHXKS", new TemplateFieldMeta("倒虹吸孔数", "NUMBER")),
                new Pair<>("DHXJK", new TemplateFieldMeta("倒虹吸净宽(米)", "NUMBER")),
                new Pair<>("DHXJG", new TemplateFieldMeta("倒虹吸净高(米)", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("DMXS", new TemplateFieldMeta("断面形式", "LIST")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f08 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("DCMC", new TemplateFieldMeta("渡槽名称", "TEXT")),
                new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "LIST")),
                new Pair<>("JCXS", new TemplateFieldMeta("基础形式", "LIST")),
                new Pair<>("CSXZ", new TemplateFieldMeta("槽身形状", "LIST")),
                new Pair<>("DCDS", new TemplateFieldMeta("渡槽道数", "NUMBER")),
                new Pair<>("DCKJS", new TemplateFieldMeta("渡槽跨/节数", "TEXT")),
                new Pair<>("DCZCD", new TemplateFieldMeta("渡槽总长度(米)", "NUMBER")),
                new Pair<>("DCJK", new TemplateFieldMeta("渡槽净宽(米)", "NUMBER")),
                new Pair<>("DCJG", new TemplateFieldMeta("渡槽净高(米)", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("DCDBGC", new TemplateFieldMeta("渡槽底板高程", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        Pair<String, TemplateFieldMeta>[] f09 = new Pair[]{
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("DSMC", new TemplateFieldMeta("跌水名称", "TEXT")),
                new Pair<>("DSJK", new TemplateFieldMeta("净宽", "NUMBER")),
                new Pair<>("DSDC", new TemplateFieldMeta("跌差(米)", "NUMBER")),
                new Pair<>("SYDBGC", new TemplateFieldMeta("上游底板高程(米)", "NUMBER")),
                new Pair<>("XYDBGC", new TemplateFieldMeta("下游底板高程(米)", "NUMBER")),
                new Pair<>("CQCL", new TemplateFieldMeta("衬砌材料", "LIST")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        };
        // Sixteen entries, one per fixed template id from 02 to 17, in the same order as the fixed
        // names.
        Pair<String, Map<String, TemplateFieldMeta>>[] fieldsList = new Pair[16];
        fieldsList[0] = new Pair<>("builtin_template_02", MapsKt.mapOf(f02));
        fieldsList[1] = new Pair<>("builtin_template_03", MapsKt.mapOf(f03));
        fieldsList[2] = new Pair<>("builtin_template_04", MapsKt.mapOf(f04));
        fieldsList[3] = new Pair<>("builtin_template_05", MapsKt.mapOf(f05));
        fieldsList[4] = new Pair<>("builtin_template_06", MapsKt.mapOf(f06));
        fieldsList[5] = new Pair<>("builtin_template_07", MapsKt.mapOf(f07));
        fieldsList[6] = new Pair<>("builtin_template_08", MapsKt.mapOf(f08));
        fieldsList[7] = new Pair<>("builtin_template_09", MapsKt.mapOf(f09));
        fieldsList[8] = new Pair<>("builtin_template_10", MapsKt.mapOf(
                new Pair<>("GQMC", new TemplateFieldMeta("沟渠名称", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("HRGQ", new TemplateFieldMeta("汇入沟渠", "TEXT")),
                new Pair<>("DMXS", new TemplateFieldMeta("断面形式", "LIST")),
                new Pair<>("GQKK", new TemplateFieldMeta("沟渠开口宽(米)", "NUMBER")),
                new Pair<>("GQDK", new TemplateFieldMeta("沟渠底宽(米)", "NUMBER")),
                new Pair<>("CQQK", new TemplateFieldMeta("衬砌情况", "LIST")),
                new Pair<>("CQCZ", new TemplateFieldMeta("衬砌材质", "LIST")),
                new Pair<>("CQZHFW", new TemplateFieldMeta("衬砌桩号范围", "TEXT")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[9] = new Pair<>("builtin_template_11", MapsKt.mapOf(
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("DPMC", new TemplateFieldMeta("陡坡名称", "TEXT")),
                new Pair<>("DPCD", new TemplateFieldMeta("陡坡长度(米)", "NUMBER")),
                new Pair<>("PD", new TemplateFieldMeta("坡度（1:n）", "TEXT")),
                new Pair<>("SYDBGC", new TemplateFieldMeta("上游底板高程(米)", "NUMBER")),
                new Pair<>("XYDBGC", new TemplateFieldMeta("下游底板高程(米)", "NUMBER")),
                new Pair<>("CQCL", new TemplateFieldMeta("衬砌材料", "LIST")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[10] = new Pair<>("builtin_template_12", MapsKt.mapOf(
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("BZMC", new TemplateFieldMeta("泵站名称", "TEXT")),
                new Pair<>("BDSL", new TemplateFieldMeta("泵的数量(台)", "NUMBER")),
                new Pair<>("BDXS", new TemplateFieldMeta("泵的形式", "LIST")),
                new Pair<>("BFQK", new TemplateFieldMeta("泵房情况", "LIST")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[11] = new Pair<>("builtin_template_13", MapsKt.mapOf(
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("AB", new TemplateFieldMeta("岸别", "LIST")),
                new Pair<>("ZHFW", new TemplateFieldMeta("桩号范围", "TEXT")),
                new Pair<>("GLDCD", new TemplateFieldMeta("长度(米)", "NUMBER")),
                new Pair<>("DLCZ", new TemplateFieldMeta("道路材质", "TEXT")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[12] = new Pair<>("builtin_template_14", MapsKt.mapOf(
                new Pair<>("GLZMC", new TemplateFieldMeta("管理站名称", "TEXT")),
                new Pair<>("GLFJG", new TemplateFieldMeta("管理房结构", "TEXT")),
                new Pair<>("ZDMJ", new TemplateFieldMeta("占地面积(㎡)", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[13] = new Pair<>("builtin_template_15", MapsKt.mapOf(
                new Pair<>("ZDMC", new TemplateFieldMeta("监测站点名称", "TEXT")),
                new Pair<>("ZDLX", new TemplateFieldMeta("站点类型", "LIST")),
                new Pair<>("ZDLB", new TemplateFieldMeta("站点类别", "LIST")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        fieldsList[14] = new Pair<>("builtin_template_16", MapsKt.mapOf(
                new Pair<>("SZQD", new TemplateFieldMeta("所在渠道", "TEXT")),
                new Pair<>("ZH", new TemplateFieldMeta("桩号", "NUMBER")),
                new Pair<>("YBMC", new TemplateFieldMeta("堰坝名称", "TEXT")),
                new Pair<>("YC", new TemplateFieldMeta("堰长", "NUMBER")),
                new Pair<>("YG", new TemplateFieldMeta("堰高", "NUMBER")),
                new Pair<>("SYDGC", new TemplateFieldMeta("堰顶高程", "NUMBER")),
                new Pair<>("XYDGC", new TemplateFieldMeta("堰底高程", "NUMBER")),
                new Pair<>("YCZ", new TemplateFieldMeta("堰材质", "LIST")),
                new Pair<>("JGXS", new TemplateFieldMeta("结构形式", "TEXT")),
                new Pair<>("ZMKS", new TemplateFieldMeta("闸门孔数", "NUMBER")),
                new Pair<>("ZMJK", new TemplateFieldMeta("闸门净宽", "NUMBER")),
                new Pair<>("ZMJG", new TemplateFieldMeta("闸门净高", "NUMBER")),
                new Pair<>("JSNF", new TemplateFieldMeta("建设年份", "NUMBER")),
                new Pair<>("PGJB", new TemplateFieldMeta("评估级别", "LIST")),
                new Pair<>("WTMS", new TemplateFieldMeta("问题描述", "TEXTAREA"))
        ));
        // builtin_template_17 has three fields and no alias entry, so its field ids are also its
        // payload keys.
        fieldsList[15] = new Pair<>("builtin_template_17", MapsKt.mapOf(
                new Pair<>("FJXH", new TemplateFieldMeta("阀井序号", "TEXT")),
                new Pair<>("FJLX", new TemplateFieldMeta("阀井类型", "TEXT")),
                new Pair<>("BZ", new TemplateFieldMeta("备注", "TEXTAREA"))
        ));
        // mapOf over several pairs keeps their order.
        Map<String, Map<String, TemplateFieldMeta>> builtinFields = MapsKt.mapOf(fieldsList);

        // Second pass over SurveyTemplates.buildTemplates(), turning each template's fields into
        // TemplateFieldMeta whose type string is the name of the field type's enum constant; a
        // constant named DATE is what triggers date handling on import and export.
        Iterable<BuiltinTemplate> itemModels = SurveyTemplates.buildTemplates();
        int modelsCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(itemModels, 10));
        Map<String, Map<String, TemplateFieldMeta>> fieldsMap = new LinkedHashMap<>(modelsCapacity < 16 ? 16 : modelsCapacity);
        for (BuiltinTemplate m : itemModels) {
            String templateId = m.id;
            Iterable<TemplateField> fields = m.fields;
            Map<String, TemplateFieldMeta> fieldMap = new LinkedHashMap<>(
                    RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(fields, 10)), 16)
            );
            for (TemplateField tf : fields) {
                fieldMap.put(tf.id, new TemplateFieldMeta(tf.name, tf.type.name()));
            }
            fieldsMap.put(templateId, fieldMap);
        }
        // MapsKt.plus copies the fixed map and then puts every SurveyTemplates entry, so a
        // repeated template id takes the SurveyTemplates field map whole; the two field maps are
        // not merged. The result is a LinkedHashMap, which the cast relies on.
        builtinTemplateFields = (LinkedHashMap<String, Map<String, TemplateFieldMeta>>) MapsKt.plus(builtinFields, fieldsMap);

        // Field id to payload key, per template. Example for builtin_template_02: a QDTK value is
        // exported under the key QDKKK and read back into QDTK on import. Several templates map
        // their channel field to the key 渠道名称.
        builtinTemplateAliases = MapsKt.mapOf(
                new Pair<>("builtin_template_02", MapsKt.mapOf(
                        new Pair<>("QDMC", "渠道名称"),
                        new Pair<>("QDTK", "QDKKK"),
                        new Pair<>("QDDK", "DK"),
                        new Pair<>("CQQK", "QCQK"),
                        new Pair<>("CQZHFW", "ZHFW")
                )),
                new Pair<>("builtin_template_03", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("SZGN", "SZNG"),
                        new Pair<>("SFGD", "GD"),
                        new Pair<>("SZKS", "KS"),
                        new Pair<>("ZMJG", "JG")
                )),
                new Pair<>("builtin_template_04", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("DMMC", "QDMC"),
                        new Pair<>("DMAB", "AB"),
                        new Pair<>("SFGD", "GD"),
                        new Pair<>("DMJK", "ZMJK"),
                        new Pair<>("DMJG", "JG")
                )),
                new Pair<>("builtin_template_05", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("HDZCD", "ZCD"),
                        new Pair<>("HDJK", "JK"),
                        new Pair<>("HDJG", "JG"),
                        new Pair<>("HDDBGC", "ZDBGC")
                )),
                new Pair<>("builtin_template_06", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("JCXS", "QLJCXS")
                )),
                new Pair<>("builtin_template_07", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称")
                )),
                new Pair<>("builtin_template_08", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("JCXS", "JZXS"),
                        new Pair<>("DCDS", "CSDS"),
                        new Pair<>("DCKJS", "DCKS"),
                        new Pair<>("DCZCD", "DCCD")
                )),
                new Pair<>("builtin_template_09", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("DSJK", "JK"),
                        new Pair<>("DSDC", "DC")
                )),
                new Pair<>("builtin_template_10", MapsKt.mapOf(
                        new Pair<>("GQKK", "GQKKK"),
                        new Pair<>("CQQK", "QCQK"),
                        new Pair<>("CQZHFW", "ZHFW")
                )),
                new Pair<>("builtin_template_11", MapsKt.mapOf(new Pair<>("SZQD", "渠道名称"))),
                new Pair<>("builtin_template_12", MapsKt.mapOf(new Pair<>("BDSL", "BS"), new Pair<>("BDXS", "XS"))),
                new Pair<>("builtin_template_13", MapsKt.mapOf(new Pair<>("SZQD", "渠道名称"), new Pair<>("GLDCD", "CD"))),
                new Pair<>("builtin_template_14", MapsKt.mapOf(new Pair<>("GLFJG", "FWJG"))),
                new Pair<>("builtin_template_16", MapsKt.mapOf(
                        new Pair<>("SZQD", "渠道名称"),
                        new Pair<>("YC", "BC"),
                        new Pair<>("YG", "BG"),
                        new Pair<>("SYDGC", "SYDBGC"),
                        new Pair<>("XYDGC", "XYDBGC")
                ))
        );

        // Builds builtinTemplateAliasesReverse by swapping key and value inside each template's
        // alias map, keeping template order.
        LinkedHashMap<String, Map<String, String>> reverseAliases = new LinkedHashMap<>(MapsKt.mapCapacity(builtinTemplateAliases.size()));
        for (Map.Entry<String, Map<String, String>> e1 : builtinTemplateAliases.entrySet()) {
            String templateId = e1.getKey();
            Set<Map.Entry<String, String>> aliasEntries = e1.getValue().entrySet();
            Map<String, String> reverseMap = new LinkedHashMap<>(
                    RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(aliasEntries, 10)), 16)
            );
            for (Map.Entry<String, String> e2 : aliasEntries) {
                String key = e2.getKey();
                String value = e2.getValue();
                // Example: in builtin_template_03 the pair SFGD → GD is stored as GD → SFGD.
                reverseMap.put(value, key);
            }
            reverseAliases.put(templateId, reverseMap);
        }
        builtinTemplateAliasesReverse = reverseAliases;
    }

    /**
     * Returns the line color for a feature's extra JSON as KML aabbggrr with alpha fixed at 127
     * (7f). A missing or blank iconColorHex, or extra JSON that does not parse, uses #FF0000FF.
     * Trace: #FF0000FF has eight digits, so toArgbHex ignores its FF alpha and reads red 00, green
     * 00, blue ff, giving 7fff0000.
     */
    public static String parseIconColorHex(KmlConverter converter, String extraJson) {
        String colorResult;
        try {
            colorResult = new JSONObject(extraJson).optString("iconColorHex");
        } catch (Throwable e1) {
            colorResult = null;
        }
        String rgb;
        // optString gives an empty string for a missing key, so null here only means the JSON did
        // not parse; both that case and a blank value end at the default color.
        if (colorResult != null) {
            rgb = StringsKt.isBlank(colorResult) ? null : colorResult;
            if (rgb == null) rgb = "#FF0000FF";
        } else {
            rgb = "#FF0000FF";
        }
        String argb = toArgbHex(127, rgb);
        // Any color toArgbHex rejects, such as a three-digit #f00 or a non-hex digit, is written
        // as 7f0000ff.
        return argb != null ? argb : "7f0000ff";
    }

    /**
     * Returns the stroke width for a feature's extra JSON as a whole number from 1 to 12. A
     * missing or non-numeric strokeWidthDp (optDouble then gives NaN), or JSON that does not
     * parse, gives 3. Otherwise the value is clamped and then truncated: 2.7 gives 2, 0.4 gives 1,
     * 20 gives 12.
     */
    public static int parseStrokeWidth(String extraJson) {
        Double width;
        try {
            width = new JSONObject(extraJson).optDouble("strokeWidthDp", Double.NaN);
        } catch (Throwable e1) {
            width = null;
        }
        Float clamped = null;
        if (width != null) {
            if (Double.isNaN(width)) width = null;
            if (width != null) {
                clamped = RangesKt.coerceIn((float) width.doubleValue(), 1.0f, 12.0f);
            }
        }
        int result = (int) (clamped != null ? clamped.floatValue() : 3.0f);
        return result < 1 ? 1 : result;
    }

    /** 把 #RRGGBB / #AARRGGBB 转成 KML 的 aabbggrr。 */
    public static String toArgbHex(int alpha, String rgbHex) {
        // Trims, drops one leading '#' and lowercases, so '#3366CC' and ' 3366cc ' read the same.
        String hex = StringsKt.removePrefix(StringsKt.trim(rgbHex).toString(), "#").toLowerCase(Locale.ROOT);
        Triple<String, String, String> result;
        // Six digits are RRGGBB; eight are AARRGGBB, whose own alpha is dropped in favour of the
        // alpha argument. Any other length returns null.
        switch (hex.length()) {
            case 6:
                result = new Triple<>(hex.substring(0, 2), hex.substring(2, 4), hex.substring(4, 6));
                break;
            case 8:
                result = new Triple<>(hex.substring(2, 4), hex.substring(4, 6), hex.substring(6, 8));
                break;
            default:
                return null;
        }
        String r = result.getFirst();
        String g = result.getSecond();
        String b = result.getThird();
        List<String> hexParts = CollectionsKt.listOf(r, g, b);
        // Each part must be two hex digits; a non-hex digit anywhere returns null.
        for (String p : hexParts) {
            if (p.length() != 2 || StringsKt.toIntOrNull(p, 16) == null) return null;
        }

        // The alpha is clamped to 0..255 and written as two lowercase hex digits, then the
        // channels follow in blue, green, red order. Example: alpha 127 and #3366CC give 7f + cc +
        // 66 + 33 = 7fcc6633.
        int a = RangesKt.coerceIn(alpha, 0, 255);
        String aa = Integer.toString(a, 16);
        return StringsKt.padStart(aa, 2, '0') + b + g + r;
    }

    /**
     * Consumes the element the parser is on, with all nested content, and leaves the parser on its
     * end tag. It must be called on a START_TAG: getDepth() there equals the depth the matching
     * END_TAG reports, which is how the loop recognises the end. Truncated input ends the loop at
     * END_DOCUMENT instead of throwing.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) return;
            if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == depth) return;
        }
    }

    /**
     * Escapes &, < and > for element text; quotes pass through. Every caller in this class uses
     * the result as element content (folder and Placemark names, the description, OvIcon and
     * OvAttaItem), while Data names go through appendKmlData's own escaping.
     */
    public static String escapeXml(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&' -> sb.append("&amp;");
                case '<' -> sb.append("&lt;");
                case '>' -> sb.append("&gt;");
                default -> sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Decides whether a ZIP entry name can be an attachment extracted on import. Backslashes count
     * as separators; blank names, names containing '..' anywhere (even 'images/a..jpg'), and names
     * starting with '/' are refused. What remains must start with images/, icons/, test/ or
     * ovatta/ in any letter case: 'Images/a.jpg' passes, 'doc/images/a.jpg' does not.
     */
    public static final boolean isAttachmentPath(String raw) {
        // 统一路径分隔符并做最基本的防穿越，避免 ZIP 条目 ../ 逃逸出目标目录
        String path = raw.replace('\\', '/');
        if (StringsKt.isBlank(path)) return false;

        if (path.contains("..")) return false;
        if (path.startsWith("/")) return false;

        String lower = path.toLowerCase(Locale.ROOT);
        return lower.startsWith("images/")
                || lower.startsWith("icons/")
                || lower.startsWith("test/")
                || lower.startsWith("ovatta/");
    }

    /**
     * Appends one ExtendedData Data element. The name goes into a quoted attribute, so ", & and <
     * are escaped. The value goes into CDATA, where only ']]>' would end the section early, so
     * each one is split across two sections: 'a]]>b' is written as <![CDATA[a]]]]><![CDATA[>b]]>,
     * and readElementText joins the pieces back into 'a]]>b'.
     */
    public static void appendKmlData(StringBuilder sb, String name, String value) {
        sb.append("<Data name=\"");
        StringBuilder escapedName = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            switch (c) {
                case '"' -> escapedName.append("&quot;");
                case '&' -> escapedName.append("&amp;");
                case '<' -> escapedName.append("&lt;");
                default -> escapedName.append(c);
            }
        }
        sb.append(escapedName.toString())
                .append("\"><value><![CDATA[")
                .append(value.replace("]]>", "]]]]><![CDATA[>"))
                .append("]]></value></Data>\n");
    }

    /**
     * Writes one GeoJSON polygon (a list of rings, each a list of [lng, lat] positions) as a KML
     * Polygon. Nothing is written when the outer ring is missing or has fewer than 4 positions;
     * inner rings of fewer than 4 positions are left out one by one. Altitude is always written as
     * 0.
     */
    public static void appendPolygonKml(StringBuilder sb, JSONArray rings) throws JSONException {
        // rings: [ring0, ring1, ...] ring0 外环
        JSONArray outer = rings.optJSONArray(0);
        if ((outer != null ? outer.length() : 0) < 4) return; // 至少 4 点（最后闭合）

        sb.append("<Polygon>");
        for (int i = 0; i < rings.length(); i++) {
            JSONArray ring = rings.optJSONArray(i);
            if (ring != null && ring.length() >= 4) {
                String tag = (i == 0) ? "outerBoundaryIs" : "innerBoundaryIs";
                sb.append("<").append(tag).append("><LinearRing><coordinates>");
                for (int p = 0; p < ring.length(); p++) {
                    JSONArray c = ring.getJSONArray(p);
                    if (p > 0) sb.append(' ');
                    // getJSONArray and getDouble throw JSONException for a position that is not an
                    // array of numbers; the exception propagates out of appendPlacemark.
                    sb.append(c.getDouble(0)).append(',').append(c.getDouble(1)).append(",0");
                }
                sb.append("</coordinates></LinearRing></").append(tag).append(">");
            }
        }
        sb.append("</Polygon>\n");
    }

    /**
     * Builds the export tree under folderId: the child nodes are the folders whose parentId is
     * folderId and whose id is in exportedFolderIds, sorted and built recursively, and the
     * features are that folder's list in featuresByParent. Returns null when folderId is not in
     * foldersById, which also drops that branch from its parent. Each call scans all folders, and
     * the parent links must not loop back, since every child recurses into this method.
     */
    public static final FolderNode buildFolderTree(LinkedHashMap<Long, GeoData> foldersById,
                                                   LinkedHashMap<Long, List<GeoFeature>> featuresByParent,
                                                   LinkedHashSet<Long> exportedFolderIds,
                                                   long folderId) {
        GeoData folder = foldersById.get(folderId);
        if (folder == null) return null;

        ArrayList<GeoData> childFolders = new ArrayList<>();
        for (GeoData gd : foldersById.values()) {
            Long parentId = gd.getParentId();
            if (parentId == null || parentId.longValue() != folderId || !exportedFolderIds.contains(gd.getId())) {
                continue;
            }
            childFolders.add(gd);
        }
        // SortComparator(10) orders sibling folders only; features keep the order they have in
        // featuresByParent.
        List<GeoData> sortedFolders = CollectionsKt.sortedWith(childFolders, new SortComparator(10));

        ArrayList<FolderNode> children = new ArrayList<>();
        for (GeoData cf : sortedFolders) {
            FolderNode child = buildFolderTree(foldersById, featuresByParent, exportedFolderIds, cf.getId());
            if (child != null) children.add(child);
        }

        // A folder with no entry in featuresByParent gets an empty list rather than null, so
        // appendFolder can iterate without a check.
        List<GeoFeature> list = featuresByParent.get(folderId);
        List<GeoFeature> empty = CollectionsKt.emptyList();
        return new FolderNode(folder, children, list == null ? empty : list);
    }

    /**
     * Assembles GeoJSON text by concatenation with a named crs of EPSG:4490. The coordinates must
     * already be valid JSON text; nothing is checked or escaped. Example: ("Point",
     * "[120.5,30.25]") gives {"type":"Point","coordinates":[120.5,30.25],"crs":{...}}.
     */
    public static String buildGeoJsonGeometry(String type, String coordinatesJson) {
        return "{" +
                "\"type\":\"" + type + "\"," +
                "\"coordinates\":" + coordinatesJson + "," +
                "\"crs\":{" +
                "\"type\":\"name\"," +
                "\"properties\":{\"name\":\"EPSG:4490\"}" +
                "}" +
                "}";
    }

    /**
     * Adds the forms under which an attachment reference may match a ZIP entry: the path with
     * backslashes turned into '/' and leading slashes removed, and its last segment. Example:
     * '\images\a.jpg' adds 'images/a.jpg' and 'a.jpg'. Null, blank and URI references (content:,
     * file:, or anything with ://) add nothing, since they do not name entries in the archive.
     */
    public static final void addPathCandidates(LinkedHashSet<String> out, String raw) {
        String s = raw != null ? StringsKt.trim(raw).toString() : null;
        if (s == null) s = "";
        if (StringsKt.isBlank(s)) return;
        String trimmed = StringsKt.trim(s).toString();
        // 避免把 content:// / file:// 当成 ZIP 内部路径
        if (trimmed.contains("://") || trimmed.startsWith("content:") || trimmed.startsWith("file:")) return;

        String path = StringsKt.trimStart(s.replace('\\', '/'), '/');
        out.add(path);

        // A path without '/' is its own last segment, and the set keeps a single copy.
        String base = StringsKt.substringAfterLast(path, '/', path);
        if (!StringsKt.isBlank(base)) out.add(base);
    }

    /**
     * Scores how much a decoded text looks like KML so decodeKmlBytes can pick a charset. Leading
     * U+FEFF and whitespace are skipped; containing '<kml' in any case adds 200, starting with '<'
     * adds 50, and each U+FFFD replacement character subtracts 30. Example: a text that contains
     * '<kml' and starts with '<' scores 250, and the same text with four replacement characters
     * scores 250 - 120 = 130.
     */
    public static final int scoreKmlText(String text) {
        String t = StringsKt.trimStart(text, '\ufeff');
        CharSequence leading = "";
        for (int i = 0; i < t.length(); i++) {
            if (!CharsKt.isWhitespace(t.charAt(i))) {
                leading = t.subSequence(i, t.length());
                break;
            }
        }
        String trimmed = leading.toString();

        int score = StringsKt.contains(trimmed, "<kml", true) ? 200 : 0;
        if (trimmed.startsWith("<")) score += 50;

        int bad = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) == '\ufffd') bad++;
        }
        return score - bad * 30;
    }

    /**
     * Adds a named EPSG:4490 crs to GeoJSON that has none. Text that is not a JSON object, and
     * objects already carrying any crs, are returned unchanged; only the added case is
     * re-serialized.
     */
    public static String ensureCrs(String geometryJson) throws JSONException {
        JSONObject obj;
        try {
            obj = new JSONObject(geometryJson);
        } catch (Throwable e1) {
            obj = null;
        }
        if (obj == null) return geometryJson;
        if (obj.has("crs")) return geometryJson;

        obj.put("crs", new JSONObject()
                .put("type", "name")
                .put("properties", new JSONObject().put("name", "EPSG:4490"))
        );
        return obj.toString();
    }

    /**
     * Writes the KMZ and returns the int that KmlExportTask leaves in holder. A blank media root
     * becomes 'images'. The two maps start empty and are handed to the task, and the stream is
     * opened in 'wt' mode so an existing file is truncated rather than partly overwritten.
     */
    public static int exportKmz(
            ContentResolver resolver,
            Uri outUri,
            List<GeoFeature> features,
            String mediaRootFolder,
            boolean keepAllData,
            List<GeoData> folders,
            Long rootId,
            LinkedHashMap<String, String> kmlAttemptNames,
            ComposableFunction2 onProgress
    ) {
        try {
            Ref.IntRef holder = new Ref.IntRef();
            String trimmedRoot = StringsKt.trim(mediaRootFolder).toString();
            String mediaRoot = StringsKt.isBlank(trimmedRoot) ? "images" : trimmedRoot;
            HashMap mediaRelByName = new HashMap<>();
            HashMap fileUriById = new HashMap<>();

            KmlExportTask task = new KmlExportTask(
                    features, onProgress, resolver, mediaRoot, holder, mediaRelByName, fileUriById,
                    keepAllData, folders, rootId, kmlAttemptNames
            );
            // openOutputStream can return null, which becomes an IllegalStateException.
            OutputStream out = resolver.openOutputStream(outUri, "wt");
            if (out == null) {
                throw new IllegalStateException("无法打开导出文件");
            }
            // Resources close in reverse order, the ZipOutputStream first, so its remaining output
            // reaches the stream before the stream closes; finish() completes the archive with its
            // central directory, without which the entries could not be listed.
            try (OutputStream stream = out; ZipOutputStream zip = new ZipOutputStream(stream)) {
                task.invoke(zip);
                zip.finish();
            }
            return holder.element;
        } catch (Throwable undeclared) {
            // Rethrows the original exception unchanged, including a checked IOException, even
            // though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 解析 KMZ 内的 KML，并把其中引用的附件复制到应用目录下。
     */
    public static BaseMapResources importKmz(Context ctx, ContentResolver resolver, Uri kmzUri, String selectedKml) throws IOException {
        // 逐个 charset 尝试读取
        byte[] kmlBytes = null;
        // Holds the last malformed-input failure, used as the cause when every charset fails.
        Throwable lastMalformed = null;

        // ZIP entry names may be stored in a local charset, so the archive is read once per
        // charset in GeoZipImporter.charsetFallbacks. Each attempt reopens the Uri, because a
        // ZipInputStream can only be read from the start. Only failures
        // GeoZipImporter.isMalformedInput accepts move on to the next charset; anything else is
        // rethrown. Once an attempt gets through, this iteration either returns or throws, so
        // later charsets run only after malformed input.
        for (Charset cs : GeoZipImporter.charsetFallbacks) {
            try {
                try (InputStream is1 = resolver.openInputStream(kmzUri)) {
                    if (is1 == null) throw new IllegalStateException("无法打开导入文件");
                    try (ZipInputStream zis = new ZipInputStream(is1, cs)) {
                        byte[] buf = new byte[8192];
                        ZipEntry ze;
                        while ((ze = zis.getNextEntry()) != null) {
                            if (ze.isDirectory()) {
                                zis.closeEntry();
                                continue;
                            }

                            String name = ze.getName();
                            String cleanEntry = name.replace('\\', '/');

                            // 优先按指定路径精确匹配
                            String targetKmlPath = selectedKml != null ? selectedKml.replace('\\', '/') : null;
                            String lower = cleanEntry.toLowerCase(Locale.ROOT);
                            boolean isDocKml = lower.equals("doc.kml") || lower.endsWith("/doc.kml");
                            boolean isKmlExt = lower.endsWith(".kml") || lower.endsWith(".ovkml");

                            // With selectedKml the entry path must equal it exactly, letter case
                            // included, after both have backslashes turned into '/'. Without it,
                            // the first entry named doc.kml at any depth, or ending in .kml or
                            // .ovkml, is taken; reading stops there, so entry order decides which
                            // KML is used when several qualify.
                            boolean isTargetKml = (targetKmlPath != null)
                                    ? cleanEntry.equals(targetKmlPath)
                                    : (isDocKml || (kmlBytes == null && isKmlExt));

                            if (isTargetKml) {
                                // 内存读取 KML
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // The limit of 20 * 1024 * 1024 = 20,971,520 bytes is checked
                                // against decompressed bytes as they arrive, so an oversized KML
                                // fails before it is fully held in memory.
                                int total = 0;
                                while (true) {
                                    int n = zis.read(buf);
                                    if (n <= 0) break;
                                    total += n;
                                    if (total > 20 * 1024 * 1024)
                                        throw new IllegalArgumentException("KML 内容过大，请拆分后再导入（限制 " + 20 + "MB）");
                                    bos.write(buf, 0, n);
                                }
                                kmlBytes = bos.toByteArray();
                                zis.closeEntry();
                                break;
                            }
                            // 非目标文件：读到末尾直接跳过
                            while (zis.read(buf) > 0) {}
                            zis.closeEntry();
                        }
                    }
                }
            } catch (Throwable t) {
                lastMalformed = t;
                // The failure is stored before the check so that, if every charset fails this way,
                // the last one becomes the cause of the final error.
                if (!GeoZipImporter.isMalformedInput(GeoZipImporter.INSTANCE, t)) {
                    throw t;
                }
                continue;
            }

            // When a charset reads without error but finds no matching entry, the import ends here
            // instead of trying another charset; the message shows selectedKml, which prints as
            // 'null' when none was given.
            if (kmlBytes == null) {
                throw new IllegalStateException("ZIP 内缺少 KML：" + selectedKml);
            }

            // 拿到内容后，调用通用解码逻辑进行解析
            ParseResult parsed = decodeKmlBytes(kmlBytes);

            // 仅提取解析结果中引用的附件
            LinkedHashSet<String> referencedPaths = new LinkedHashSet<>();
            // Only paths referenced by the parsed drafts are extracted: each draft's iconUri and
            // each string in its attachmentsJson array, each added in full and base-name form. An
            // attachmentsJson that is not a JSON array contributes nothing.
            for (Draft dd : parsed.drafts) {
                addPathCandidates(referencedPaths, dd.iconUri);
                try {
                    JSONArray arr = new JSONArray(dd.attachmentsJson);
                    for (int i = 0; i < arr.length(); i++) {
                        addPathCandidates(referencedPaths, arr.optString(i));
                    }
                } catch (Throwable ignored) {}
            }

            Map<String, Uri> mediaUriByRel = null;
            if (!referencedPaths.isEmpty()) {
                // Each import gets a fresh directory under the app's files directory, named from
                // the current time in milliseconds, and all extracted files land flat in its files
                // subdirectory.
                File baseDirAbs = new File(ctx.getFilesDir(), "import_kmz_" + System.currentTimeMillis());
                baseDirAbs.mkdirs();

                File filesDirAbs = new File(baseDirAbs, "files");
                filesDirAbs.mkdirs();

                HashMap<String, Uri> result = new HashMap<>();
                Throwable lastEntryError = null;
                // Second pass over the archive, again trying each charset. The result map is
                // cleared at the start of every attempt so entries from a failed attempt do not
                // survive into a later one.
                for (Charset entryCharset : GeoZipImporter.charsetFallbacks) {
                    result.clear();
                    try {
                        try (InputStream is = resolver.openInputStream(kmzUri)) {
                            if (is == null) throw new IllegalStateException("无法打开导入文件");
                            try (ZipInputStream zis = new ZipInputStream(is, entryCharset)) {
                                byte[] buf = new byte[8192];
                                ZipEntry ze;
                                while ((ze = zis.getNextEntry()) != null) {
                                    if (ze.isDirectory()) {
                                        zis.closeEntry();
                                        continue;
                                    }

                                    String name = ze.getName();
                                    // Entries that fail isAttachmentPath are skipped before any
                                    // reference check, so only the four allowed top-level folders
                                    // can be extracted, and never a path with '..' or a leading
                                    // '/'.
                                    if (!isAttachmentPath(name)) {
                                        while (zis.read(buf) > 0) {}
                                        zis.closeEntry();
                                        continue;
                                    }

                                    String rel = name.replace('\\', '/');
                                    String relNorm = StringsKt.trimStart(rel, '/');
                                    // An entry is extracted when its normalised path or, failing
                                    // that, its last segment was referenced. Example: a draft
                                    // referencing 'a.jpg' pulls in 'images/a.jpg'.
                                    boolean allowed = referencedPaths.contains(relNorm);
                                    if (!allowed) {
                                        String base = StringsKt.substringAfterLast(relNorm, '/', relNorm);
                                        allowed = !StringsKt.isBlank(base) && referencedPaths.contains(base);
                                    }
                                    if (!allowed) {
                                        while (zis.read(buf) > 0) {}
                                        zis.closeEntry();
                                        continue;
                                    }

                                    // Files are named by the entry's last segment only, so two
                                    // allowed entries with the same file name in different folders
                                    // write the same file, and the later entry's bytes remain.
                                    String outName = StringsKt.substringAfterLast(name, '/', name);
                                    if (StringsKt.isBlank(outName)) {
                                        zis.closeEntry();
                                        continue;
                                    }

                                    File outFile = new File(filesDirAbs, outName);

                                    try (FileOutputStream fos = new FileOutputStream(outFile)) {
                                        long total = 0L;
                                        while (true) {
                                            int n = zis.read(buf);
                                            if (n <= 0) break;
                                            total += n;
                                            // The limit 21474836480 bytes is 20 × 1024³. For the
                                            // message it is divided by 1.073741824E9 (1024³),
                                            // giving 20.0, so the text reads 20GB; the MB branch
                                            // applies only to limits below one such gigabyte.
                                            if (total > 21474836480L) {
                                                double sizeGb = 21474836480L / 1.073741824E9;
                                                String limitText;
                                                if (sizeGb >= 1.0) {
                                                    limitText = (int) sizeGb + "GB";
                                                } else {
                                                    long unit = 1024;
                                                    limitText = 21474836480L / unit / unit + "MB";
                                                }
                                                throw new IllegalArgumentException(
                                                        "KMZ/OVKMZ 附件过大：" + outName + "，单个附件最大支持 " + limitText
                                                );
                                            }
                                            fos.write(buf, 0, n);
                                        }
                                    }

                                    Uri fileUri = Uri.fromFile(outFile);

                                    // Both the full normalised path and the base name map to the
                                    // file, matching the two forms addPathCandidates stores for
                                    // each reference, so a draft can look up its attachment either
                                    // way.
                                    String full = StringsKt.trimStart(name.replace('\\', '/'), '/');
                                    String baseKey = StringsKt.substringAfterLast(full, '/', full);
                                    if (!StringsKt.isBlank(baseKey)) result.put(baseKey, fileUri);
                                    result.put(full, fileUri);

                                    zis.closeEntry();
                                }
                            }
                        }
                    } catch (Throwable t) {
                        lastEntryError = t;
                        if (!GeoZipImporter.isMalformedInput(GeoZipImporter.INSTANCE, t)) {
                            throw t;
                        }
                        continue;
                    }
                    // The first charset that reads the whole archive wins; its map becomes the
                    // result and no further charset is tried.
                    mediaUriByRel = result;
                    break;
                }
                // Still null only when every charset failed with malformed input; the message
                // lists the charset names joined with '/'.
                if (mediaUriByRel == null) {
                    throw new IllegalArgumentException(
                            "ZIP 文件名编码无法识别（已尝试 " + CollectionsKt.joinToString(GeoZipImporter.charsetFallbacks, "/", "", "", -1, "...", Charset::name) + "）",
                            lastEntryError
                    );
                }
            } else {
                // With no references no directory is created and the map is empty.
                mediaUriByRel = MapsKt.emptyMap();
            }

            // Pairs the parse result with the map from archive path or base name to extracted file
            // Uri.
            return new BaseMapResources(parsed, mediaUriByRel);
        }

        // Reached only when the KML pass failed with malformed input for every charset.
        throw new IllegalArgumentException(
                "ZIP 文件名编码无法识别（已尝试 " + CollectionsKt.joinToString(GeoZipImporter.charsetFallbacks, "/", "", "", -1, "...", Charset::name) + "）",
                lastMalformed
        );
    }

    /**
     * Maps a GeoJSON type to GeoDataType: Polygon and MultiPolygon to POLYGON, Point to POINT,
     * LineString to LINE. Any other type, a missing type (optString gives an empty string), or
     * text that does not parse gives null, which makes parsePlacemarks drop the Placemark unless
     * ls_type names a type.
     */
    public static GeoDataType parseGeometryType(String geometryJson) {
        try {
            String type = new JSONObject(geometryJson).optString("type");
            if (type == null) return null;
            switch (type) {
                case "MultiPolygon":
                case "Polygon":
                    return GeoDataType.POLYGON;
                case "Point":
                    return GeoDataType.POINT;
                case "LineString":
                    return GeoDataType.LINE;
                default:
                    return null;
            }
        } catch (Throwable e1) {
            return null;
        }
    }

    /**
     * Reads the first two hex digits of an eight-digit color as alpha and turns it into a
     * transparency percentage, (255 - alpha) * 100 / 255 with integer division. KML aabbggrr and
     * #AARRGGBB both start with alpha, so either form works. Examples: 7f (127) gives 12800 / 255
     * = 50, ff gives 0, 00 gives 100, and 33 (51) gives 80. Six-digit colors and a non-hex alpha
     * give null.
     */
    public static Integer hexToTransparencyPercent(String rgbHex) {
        String hex = StringsKt.removePrefix(StringsKt.trim(rgbHex).toString().toLowerCase(Locale.ROOT), "#");
        if (hex.length() == 8) {
            String aa = hex.substring(0, 2);
            Integer alpha = StringsKt.toIntOrNull(aa, 16);
            if (alpha != null) {
                return RangesKt.coerceIn((255 - alpha) * 100 / 255, 0, 100);
            }
        }
        return null;
    }

    /** KML 的 aabbggrr 转成 #AARRGGBB。 */
    public static String toUpperArgbHex(String argbHex) {
        String lower = StringsKt.removePrefix(StringsKt.trim(argbHex).toString().toLowerCase(Locale.ROOT), "#");
        if (lower.length() == 8) {
            // ':' follows '9' and 'g' follows 'f', so the two ranges accept exactly 0-9 and a-f;
            // any other character gives null.
            for (int i = 0; i < lower.length(); i++) {
                char ch = lower.charAt(i);
                boolean isHexChar = ('0' <= ch && ch < ':') || ('a' <= ch && ch < 'g');
                if (!isHexChar) return null;
            }
            // KML stores alpha, blue, green, red; the result reorders them to alpha, red, green,
            // blue. Example: 7fff0000 gives #7F0000FF, the inverse of toArgbHex(127, "#FF0000FF")
            // except that the alpha is now 7F.
            String aa = lower.substring(0, 2);
            String bb = lower.substring(2, 4);
            String gg = lower.substring(4, 6);
            String rr = lower.substring(6, 8);
            return "#" + aa.toUpperCase(Locale.ROOT) + rr.toUpperCase(Locale.ROOT) + gg.toUpperCase(Locale.ROOT) + bb.toUpperCase(Locale.ROOT);
        }
        return null;
    }

    /**
     * Returns the local tag name: any prefix before the last ':' is dropped, and a null name (for
     * events that are not tags) becomes an empty string, so comparisons never see null. Matching
     * on local names lets prefixed and unprefixed KML take the same paths.
     */
    public static String currentTagName(XmlPullParser parser) {
        String name = parser.getName();
        if (name == null) return "";
        return name.indexOf(':') >= 0 ? StringsKt.substringAfterLast(name, ':', name) : name;
    }

    /**
     * Walks one Document or Folder, entered on its start tag, and appends a Draft for each usable
     * Placemark to out. Nested Folders recurse with the folder path that applies to them, and
     * every element other than Folder, the container's own name and Placemark is skipped whole, so
     * Placemarks inside other elements are never seen. totalCount[0] counts every Placemark
     * reached, with or without a draft. It returns on the container's end tag at the starting
     * depth.
     */
    public static void parsePlacemarks(
            XmlPullParser parser,
            List<String> inheritedFolderPath,
            ArrayList<Draft> out,
            int[] totalCount,
            ContainerLevel level
    ) throws IOException, JSONException, XmlPullParserException {
        int startDepth = parser.getDepth();
        List<String> currentFolderPath = inheritedFolderPath;
        String containerName = "";

        // Any end tag other than the container's own, such as one a nested helper stopped on, is
        // passed over.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.END_TAG) {
                String endTag = currentTagName(parser);
                if (parser.getDepth() == startDepth && (endTag.equals("Document") || endTag.equals("Folder"))) {
                    return;
                }
                continue;
            }
            if (event != XmlPullParser.START_TAG) continue;

            String tag = currentTagName(parser);
            switch (tag) {
                case "Folder": {
                    // Inside a Folder the child inherits this folder's path, which includes this
                    // folder's name only if its name element came first; inside a Document the
                    // Document name never joins a path. A Folder whose name follows its subfolders
                    // therefore does not pass its name down to them.
                    List<String> folderParent = (level == ContainerLevel.FOLDER) ? currentFolderPath : inheritedFolderPath;
                    parsePlacemarks(parser, folderParent, out, totalCount, ContainerLevel.FOLDER);
                    continue;
                }
                case "name": {
                    // Container name (Document or Folder)
                    if (StringsKt.isBlank(containerName) && parser.getDepth() == startDepth + 1) {
                        containerName = readElementText(parser);
                        // Folder 名称进入路径，Document 名称仅作容器
                        currentFolderPath = (level == ContainerLevel.FOLDER && !StringsKt.isBlank(containerName))
                                ? CollectionsKt.plus(inheritedFolderPath, containerName)
                                : inheritedFolderPath;
                        continue;
                    }
                    skipElement(parser);
                    continue;
                }
                case "Placemark":
                    break;
                default:
                    skipElement(parser);
                    continue;
            }

            // Counted before parsing, so Placemarks later dropped for lack of geometry or type
            // still count toward placemarkCount.
            totalCount[0]++;
            // The folder path the Placemark will carry; for a Document's direct Placemarks this is
            // the inherited path, which parseKml passes as empty.
            List<String> pmStart = (level == ContainerLevel.FOLDER) ? currentFolderPath : inheritedFolderPath;

            int pmDepth = parser.getDepth();
            LinkedHashMap<String, String> properties = new LinkedHashMap<>();
            ArrayList<String> attachList = new ArrayList<>();
            String name = "";
            String desc = "";
            String geometryJson = null;
            String timeText = null;
            String polylineColorAgbr = null;
            String polygonFillStyleAgbr = null;
            Float trackWidth = null;
            Float strokeWidthDp = null;
            String iconName = null;
            Draft draft = null;

            // Reads the Placemark's children until its own end tag at pmDepth. Each handled child
            // is consumed by its own nested loop, which stops at that child's end tag; every other
            // child is skipped whole. Later name and description elements replace earlier ones,
            // while the first geometry element that yields a result is kept.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                int pEvt = parser.getEventType();
                if (pEvt == XmlPullParser.START_TAG) {
                    switch (currentTagName(parser)) {
                        // Only the first TimeSpan or TimeStamp with a value counts. Inside it the
                        // text of the last when or begin element is kept (TimeSpan's end is
                        // ignored), and a blank result resets timeText to null, so a later one can
                        // still be read.
                        case "TimeSpan":
                        case "TimeStamp":
                            if (timeText == null) {
                                int tsDepth = parser.getDepth();
                                timeText = "";
                                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                    int tsEvt = parser.getEventType();
                                    if (tsEvt == XmlPullParser.START_TAG) {
                                        String timeTag = currentTagName(parser);
                                        if (!timeTag.equals("when") && !timeTag.equals("begin")) {
                                            skipElement(parser);
                                            continue;
                                        }
                                        timeText = readElementText(parser);
                                        continue;
                                    }
                                    if (tsEvt == XmlPullParser.END_TAG && parser.getDepth() == tsDepth) {
                                        break;
                                    }
                                }
                                if (StringsKt.isBlank(timeText)) timeText = null;
                            }
                            break;
                        // Reads icon and attachment tags: OvIcon text becomes the icon name, and
                        // each non-blank OvAttaItem text becomes an attachment path, in document
                        // order.
                        case "OvAttr": {
                            int oaDepth = parser.getDepth();
                            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                int oaEvt = parser.getEventType();
                                if (oaEvt != XmlPullParser.START_TAG) {
                                    if (oaEvt == XmlPullParser.END_TAG && parser.getDepth() == oaDepth
                                            && currentTagName(parser).equals("OvAttr")) {
                                        break;
                                    }
                                    continue;
                                }
                                switch (currentTagName(parser)) {
                                    case "OvIcon":
                                        iconName = readElementText(parser);
                                        if (StringsKt.isBlank(iconName)) iconName = null;
                                        break;
                                    case "OvAttaItem": {
                                        String attPath = StringsKt.trim(readElementText(parser)).toString();
                                        if (!StringsKt.isBlank(attPath)) attachList.add(attPath);
                                        break;
                                    }
                                    // The break only leaves the switch; the loop then steps into
                                    // the list and reaches its OvAttaItem children.
                                    case "OvAttaList":
                                        break;
                                    case "OvIconNum":
                                        skipElement(parser);
                                        break;
                                    default:
                                        skipElement(parser);
                                        break;
                                }
                            }
                            break;
                        }
                        case "description":
                            desc = readElementText(parser);
                            break;
                        case "name":
                            name = readElementText(parser);
                            break;
                        // A geometry element after one that already gave a result is not consumed
                        // here; the loop walks into it and skips its children one by one.
                        case "Point":
                            if (geometryJson == null) geometryJson = parsePoint(parser);
                            break;
                        // Reads an inline Style: LineStyle color and width, and PolyStyle color;
                        // other style parts are skipped. Shared styles are not looked up, since a
                        // styleUrl element falls through to the default skip.
                        case "Style": {
                            int stDepth = parser.getDepth();
                            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                int stEvt = parser.getEventType();
                                if (stEvt != XmlPullParser.START_TAG) {
                                    if (stEvt == XmlPullParser.END_TAG && parser.getDepth() == stDepth
                                            && currentTagName(parser).equals("Style")) {
                                        break;
                                    }
                                    continue;
                                }
                                String styleTag = currentTagName(parser);
                                if (styleTag.equals("LineStyle")) {
                                    int lsDepth = parser.getDepth();
                                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                        int lsEvt = parser.getEventType();
                                        if (lsEvt != XmlPullParser.START_TAG) {
                                            if (lsEvt == XmlPullParser.END_TAG && parser.getDepth() == lsDepth
                                                    && currentTagName(parser).equals("LineStyle")) {
                                                break;
                                            }
                                            continue;
                                        }
                                        String lineTag = currentTagName(parser);
                                        if (lineTag.equals("color")) {
                                            String cStr = readElementText(parser);
                                            polylineColorAgbr = StringsKt.isBlank(cStr) ? null : cStr;
                                        } else if (lineTag.equals("width")) {
                                            strokeWidthDp = StringsKt.toFloatOrNull(StringsKt.trim(readElementText(parser)).toString());
                                        } else {
                                            skipElement(parser);
                                        }
                                    }
                                } else if (styleTag.equals("PolyStyle")) {
                                    int psDepth = parser.getDepth();
                                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                        int psEvt = parser.getEventType();
                                        if (psEvt != XmlPullParser.START_TAG) {
                                            if (psEvt == XmlPullParser.END_TAG && parser.getDepth() == psDepth
                                                    && currentTagName(parser).equals("PolyStyle")) {
                                                break;
                                            }
                                            continue;
                                        }
                                        if (currentTagName(parser).equals("color")) {
                                            String cStr = readElementText(parser);
                                            polygonFillStyleAgbr = StringsKt.isBlank(cStr) ? null : cStr;
                                        } else {
                                            skipElement(parser);
                                        }
                                    }
                                } else {
                                    skipElement(parser);
                                }
                            }
                            break;
                        }
                        case "MultiGeometry":
                            if (geometryJson == null) geometryJson = parseMultiGeometry(parser);
                            break;
                        // Collects ExtendedData Data entries into properties. The name attribute
                        // and the text of the value child are stored when the Data end tag is
                        // reached; a blank name discards the entry, and a repeated name keeps the
                        // last value. Other ExtendedData children are skipped.
                        case "ExtendedData": {
                            int edDepth = parser.getDepth();
                            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                int edEvt = parser.getEventType();
                                if (edEvt != XmlPullParser.START_TAG) {
                                    if (edEvt == XmlPullParser.END_TAG && parser.getDepth() == edDepth
                                            && currentTagName(parser).equals("ExtendedData")) {
                                        break;
                                    }
                                    continue;
                                }
                                if (currentTagName(parser).equals("Data")) {
                                    // A null namespace matches the unprefixed name attribute; a
                                    // missing attribute becomes blank and the entry is then
                                    // dropped.
                                    String dataName = parser.getAttributeValue(null, "name");
                                    if (dataName == null) dataName = "";
                                    int dDepth = parser.getDepth();
                                    String dataValue = "";
                                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                        int dEvt = parser.getEventType();
                                        if (dEvt != XmlPullParser.START_TAG) {
                                            if (dEvt == XmlPullParser.END_TAG && parser.getDepth() == dDepth
                                                    && currentTagName(parser).equals("Data")) {
                                                if (!StringsKt.isBlank(dataName)) {
                                                    properties.put(dataName, dataValue);
                                                }
                                                break;
                                            }
                                            continue;
                                        }
                                        if (currentTagName(parser).equals("value")) {
                                            dataValue = readElementText(parser);
                                        } else {
                                            skipElement(parser);
                                        }
                                    }
                                } else {
                                    skipElement(parser);
                                }
                            }
                            break;
                        }
                        // Reads TrackStyle width from OvStyle; it takes precedence over a
                        // LineStyle width when the draft's stroke width is chosen.
                        case "OvStyle": {
                            int osDepth = parser.getDepth();
                            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                int osEvt = parser.getEventType();
                                if (osEvt != XmlPullParser.START_TAG) {
                                    if (osEvt == XmlPullParser.END_TAG && parser.getDepth() == osDepth
                                            && currentTagName(parser).equals("OvStyle")) {
                                        break;
                                    }
                                    continue;
                                }
                                if (currentTagName(parser).equals("TrackStyle")) {
                                    int trDepth = parser.getDepth();
                                    while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                        int trEvt = parser.getEventType();
                                        if (trEvt != XmlPullParser.START_TAG) {
                                            if (trEvt == XmlPullParser.END_TAG && parser.getDepth() == trDepth
                                                    && currentTagName(parser).equals("TrackStyle")) {
                                                break;
                                            }
                                            continue;
                                        }
                                        if (currentTagName(parser).equals("width")) {
                                            trackWidth = StringsKt.toFloatOrNull(StringsKt.trim(readElementText(parser)).toString());
                                        } else {
                                            skipElement(parser);
                                        }
                                    }
                                } else {
                                    skipElement(parser);
                                }
                            }
                            break;
                        }
                        case "Polygon":
                            if (geometryJson == null) geometryJson = parsePolygon(parser);
                            break;
                        case "LineString":
                            if (geometryJson == null) geometryJson = parseLineString(parser);
                            break;
                        default:
                            skipElement(parser);
                            break;
                    }
                    continue;
                }
                // Everything below runs once, at the Placemark's own end tag, and ends with the
                // break that leaves this loop.
                if (pEvt != XmlPullParser.END_TAG || !currentTagName(parser).equals("Placemark")
                        || parser.getDepth() != pmDepth) {
                    continue;
                }

                // A geometry stored by export in ls_geometryJson replaces the KML geometry
                // whenever MapEditUtils.normalizeJsonText accepts it, so shapes that the KML
                // elements cannot carry still come back; a crs is added when missing.
                String ovGeo = properties.get("ls_geometryJson");
                String normalizedOvGeo = null;
                if (ovGeo != null) {
                    String trimmedGeo = StringsKt.trim(ovGeo).toString();
                    if (!StringsKt.isBlank(trimmedGeo)) {
                        String normalized = MapEditUtils.normalizeJsonText(trimmedGeo);
                        if (normalized != null) normalizedOvGeo = ensureCrs(normalized);
                    }
                }
                if (normalizedOvGeo != null) geometryJson = normalizedOvGeo;

                // Without any geometry no draft is built.
                if (geometryJson != null) {
                    // ls_type must spell a GeoDataType constant exactly; a blank, misspelled or
                    // differently cased value makes valueOf throw, and the type is then taken from
                    // the geometry.
                    String tStr = properties.get("ls_type");
                    tStr = (tStr != null) ? StringsKt.trim(tStr).toString() : null;
                    GeoDataType inferredType;
                    try {
                        inferredType = (tStr != null && !StringsKt.isBlank(tStr)) ? GeoDataType.valueOf(tStr) : null;
                    } catch (Throwable e1) {
                        inferredType = null;
                    }
                    if (inferredType == null) inferredType = parseGeometryType(geometryJson);
                    if (inferredType != null) {
                        // A blank or missing ls_taskName becomes an empty string.
                        String tName = properties.get("ls_taskName");
                        tName = (tName != null) ? StringsKt.trim(tName).toString() : null;
                        if (tName == null || StringsKt.isBlank(tName)) tName = null;
                        String taskNameStr = (tName != null) ? tName : "";

                        // The creation time is the first of these that
                        // AttachmentUtils.parseTimeMillis turns into a value: ls_createdAt,
                        // createdAt, created_at, TIME, time, then the TimeStamp or TimeSpan text.
                        // After those come createdAt or created_at inside ls_extraJson, and
                        // finally the current time.
                        Long parsedCreatedAt = AttachmentUtils.parseTimeMillis(properties.get("ls_createdAt"));
                        if (parsedCreatedAt == null) {
                            parsedCreatedAt = AttachmentUtils.parseTimeMillis(properties.get("createdAt"));
                        }
                        if (parsedCreatedAt == null) {
                            parsedCreatedAt = AttachmentUtils.parseTimeMillis(properties.get("created_at"));
                        }
                        if (parsedCreatedAt == null) {
                            parsedCreatedAt = AttachmentUtils.parseTimeMillis(properties.get("TIME"));
                        }
                        if (parsedCreatedAt == null) {
                            parsedCreatedAt = AttachmentUtils.parseTimeMillis(properties.get("time"));
                        }
                        if (parsedCreatedAt == null) {
                            parsedCreatedAt = AttachmentUtils.parseTimeMillis(timeText);
                        }

                        long createdAtMillis;
                        if (parsedCreatedAt != null) {
                            createdAtMillis = parsedCreatedAt;
                        } else {
                            Long extraCreatedAt;
                            try {
                                String extraJson = properties.get("ls_extraJson");
                                if (extraJson == null) extraJson = "{}";
                                JSONObject obj = new JSONObject(extraJson);
                                Object o = obj.opt("createdAt");
                                if (o == null) o = obj.opt("created_at");
                                extraCreatedAt = AttachmentUtils.parseTimeMillis(o);
                            } catch (Throwable ignored) {
                                extraCreatedAt = null;
                            }
                            createdAtMillis = extraCreatedAt != null ? extraCreatedAt : System.currentTimeMillis();
                        }

                        // 解析 <?ovital_ct name="..."> 模板头及其后的 JSON 载荷
                        String trimmedDesc = StringsKt.trim(desc).toString();
                        // Splits a description that starts, in any letter case, with the template
                        // header into the header's name attribute and the JSON text after its
                        // first '>'. Example: a header carrying name="水闸调查表" followed by
                        // {"GD":"是"} gives templateName 水闸调查表 and payload {"GD":"是"}. A
                        // description without the header, or without any '>', yields no name and
                        // no payload; a blank name or payload becomes null.
                        OvDescriptionMeta meta;
                        if (!StringsKt.startsWith(trimmedDesc, "<?ovital_ct", true)) {
                            meta = new OvDescriptionMeta(null, null);
                        } else {
                            int end = trimmedDesc.indexOf('>');
                            if (end <= 0) {
                                meta = new OvDescriptionMeta(null, null);
                            } else {
                                end++;
                                String header = trimmedDesc.substring(0, end);
                                // The pattern finds name="..." case-insensitively with spaces
                                // allowed around '='; only the header part is searched, so a name
                                // key inside the JSON payload is not picked up.
                                Pattern pattern = Pattern.compile("name\\s*=\\s*\"([^\"]*)\"",
                                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                                Matcher matcher = pattern.matcher(header);
                                String tName2 = matcher.find(0) ? matcher.group(1) : null;
                                tName2 = (tName2 != null) ? StringsKt.trim(tName2).toString() : null;
                                if (tName2 == null || StringsKt.isBlank(tName2)) tName2 = null;
                                String payload = StringsKt.trim(trimmedDesc.substring(end)).toString();
                                if (StringsKt.isBlank(payload)) payload = null;
                                meta = new OvDescriptionMeta(tName2, payload);
                            }
                        }

                        // An explicit ls_templateId wins; otherwise the header name is looked up
                        // in builtinTemplateIdByName, so only built-in or SurveyTemplates names
                        // resolve, and tid stays null for any other name.
                        String tid = properties.get("ls_templateId");
                        if (tid == null || StringsKt.isBlank(tid)) {
                            tid = meta.templateName != null ? builtinTemplateIdByName.get(meta.templateName) : null;
                        }
                        // The free-text description is kept only when there is no header name, no
                        // template id, and MapUtils.isGeneratedDescription does not recognise it;
                        // otherwise the feature gets an empty description, so template payloads
                        // are not imported as notes.
                        String descriptionForFeature = (meta.templateName == null && (tid == null || StringsKt.isBlank(tid))
                                && !MapUtils.isGeneratedDescription(desc))
                                ? StringsKt.trim(desc).toString() : "";

                        // Extra JSON comes from ls_extraJson when present and accepted by
                        // normalizeJsonText; otherwise it is rebuilt from the header payload, and
                        // when that is missing or not a JSON object, from
                        // CsvGeoParser.buildTemplateJson.
                        String extraJsonFromKml = properties.get("ls_extraJson");
                        String extraJson = null;
                        if (extraJsonFromKml != null && !StringsKt.isBlank(extraJsonFromKml)) {
                            extraJson = MapEditUtils.normalizeJsonText(extraJsonFromKml);
                        }
                        if (extraJson == null) {
                            String payloadText = meta.payloadJsonText;
                            String payload = (payloadText != null) ? StringsKt.trim(payloadText).toString() : null;
                            if (payload != null && StringsKt.isBlank(payload)) payload = null;

                            if (payload != null) {
                                JSONObject payloadObj;
                                try {
                                    payloadObj = new JSONObject(payload);
                                } catch (Throwable e1) {
                                    payloadObj = null;
                                }
                                if (payloadObj != null) {
                                    JSONObject outObj = new JSONObject();
                                    // The rebuilt object has templateId only when tid is
                                    // non-blank, and a fields array of {fieldId, name, type,
                                    // value} objects.
                                    if (tid != null && !StringsKt.isBlank(tid)) outObj.put("templateId", tid);

                                    Map<String, TemplateFieldMeta> byId = tid != null ? builtinTemplateFields.get(tid) : null;
                                    if (byId == null) byId = MapsKt.emptyMap();
                                    Map<String, String> aliasReverse = tid != null ? builtinTemplateAliasesReverse.get(tid) : null;
                                    if (aliasReverse == null) aliasReverse = MapsKt.emptyMap();

                                    JSONArray fieldsOut = new JSONArray();
                                    Iterator<String> keys = payloadObj.keys();
                                    while (keys.hasNext()) {
                                        // Payload keys are trimmed and blank keys skipped; each
                                        // key is turned back into a field id through the reverse
                                        // aliases, or kept as it is. Example in
                                        // builtin_template_03: key GD becomes fieldId SFGD with
                                        // name 是否供电 and type BOOL, while an unknown key XYZ
                                        // becomes fieldId XYZ, name XYZ and type TEXT.
                                        String key = StringsKt.trim(keys.next()).toString();
                                        if (StringsKt.isBlank(key)) continue;

                                        String key2 = aliasReverse.get(key);
                                        if (key2 == null) key2 = key;

                                        Object v = payloadObj.opt(key);
                                        TemplateFieldMeta fd = byId.get(key2);
                                        // JSON null and absent values become an empty string;
                                        // numbers, booleans and arrays are kept as they are; any
                                        // other value, string or object, is stored by toString.
                                        if (v != null) {
                                            if (v != JSONObject.NULL) {
                                                // A DATE field stores epoch milliseconds from
                                                // DateUtils.parseToMillis, or JSON null when that
                                                // gives no value or a value of zero or less.
                                                if (Objects.equals(fd != null ? fd.type : null, "DATE")) {
                                                    Long ms = DateUtils.parseToMillis(v);
                                                    v = ms;
                                                    if (v == null || ms <= 0L) {
                                                        v = JSONObject.NULL;
                                                    }
                                                } else if (!(v instanceof Number) && !(v instanceof Boolean)
                                                        && !(v instanceof JSONArray)) {
                                                    v = v.toString();
                                                }
                                            } else {
                                                v = "";
                                            }
                                        } else {
                                            v = "";
                                        }

                                        TemplateFieldMeta nameMeta = byId.get(key2);
                                        String fieldName = nameMeta == null || nameMeta.name == null ? key2 : nameMeta.name;
                                        TemplateFieldMeta typeMeta = byId.get(key2);
                                        String fieldType = typeMeta == null || typeMeta.type == null ? "TEXT" : typeMeta.type;
                                        fieldsOut.put(new JSONObject()
                                                .put("fieldId", key2)
                                                .put("name", fieldName)
                                                .put("type", fieldType)
                                                .put("value", v));
                                    }
                                    // A payload with no usable keys still yields an object,
                                    // possibly {}, just without a fields array.
                                    if (fieldsOut.length() > 0) outObj.put("fields", fieldsOut);
                                    extraJson = outObj.toString();
                                }
                            }

                            // Reached when there was no payload or it was not a JSON object; tid
                            // may be null here.
                            if (extraJson == null) {
                                extraJson = CsvGeoParser.buildTemplateJson(tid);
                            }
                        }

                        // Extra JSON that does not parse is replaced by an empty object, so the
                        // style keys below can still be added.
                        JSONObject extraObj;
                        try {
                            extraObj = new JSONObject(extraJson);
                        } catch (Throwable e1) {
                            extraObj = new JSONObject();
                        }

                        // The LineStyle color becomes iconColorHex in #AARRGGBB form, e.g.
                        // 7fff0000 gives #7F0000FF, but only when the extra JSON has no non-blank
                        // iconColorHex; a color toUpperArgbHex rejects is ignored.
                        String iconColorFromStyle = polylineColorAgbr != null ? toUpperArgbHex(polylineColorAgbr) : null;
                        if (iconColorFromStyle != null && !StringsKt.isBlank(iconColorFromStyle)
                                && StringsKt.isBlank(extraObj.optString("iconColorHex"))) {
                            extraObj.put("iconColorHex", iconColorFromStyle);
                        }

                        // TrackStyle width wins over LineStyle width; the chosen width is clamped
                        // to 1..12, so 20 becomes 12.0, and an existing strokeWidthDp is never
                        // replaced.
                        Float widthDp = trackWidth != null ? trackWidth : strokeWidthDp;
                        if (widthDp != null && !extraObj.has("strokeWidthDp")) {
                            extraObj.put("strokeWidthDp", RangesKt.coerceIn(widthDp.floatValue(), 1.0f, 12.0f));
                        }

                        // For polygons the PolyStyle color becomes fillColorHex when none is set.
                        // Transparency from the PolyStyle alpha replaces any
                        // polygonFillTransparency already present; only when PolyStyle gives none
                        // is the LineStyle alpha used, and then only if the key is missing.
                        // Example: PolyStyle 3300ff00 sets fillColorHex #3300FF00 and transparency
                        // 80.
                        if (inferredType == GeoDataType.POLYGON) {
                            String fill = polygonFillStyleAgbr != null ? toUpperArgbHex(polygonFillStyleAgbr) : null;
                            if (fill != null && !StringsKt.isBlank(fill) && !extraObj.has("fillColorHex")) {
                                extraObj.put("fillColorHex", fill);
                            }
                            Integer transparency = (polygonFillStyleAgbr != null
                                    ? hexToTransparencyPercent(polygonFillStyleAgbr)
                                    : null);
                            if (transparency == null) {
                                if (!extraObj.has("polygonFillTransparency") && polylineColorAgbr != null) {
                                    transparency = hexToTransparencyPercent(polylineColorAgbr);
                                }
                            }
                            if (transparency != null) {
                                extraObj.put("polygonFillTransparency", transparency.intValue());
                            }
                        }

                        String extraStr = extraObj.toString();

                        // Attachments come from ls_attachments_json, after cleaning and
                        // unwrapping, when the result parses as a JSON array; otherwise from the
                        // OvAttaItem paths in order; otherwise an empty array.
                        String attachmentsJson = null;
                        String attachmentsStr = properties.get("ls_attachments_json");
                        if (attachmentsStr != null && !StringsKt.isBlank(attachmentsStr)) {
                            String raw = MapEditUtils.cleanJsonText(StringsKt.trim(attachmentsStr).toString());
                            // 最多剥 6 层外层引号
                            int guard = 0;
                            // A value stored as a JSON string, possibly more than once, is
                            // unwrapped one layer per pass with MapEditUtils.unquote and cleaned
                            // again each time; the loop stops as soon as the text no longer starts
                            // with a quote or unquote leaves it unchanged.
                            while (guard++ < 6) {
                                if (raw.length() >= 2 && StringsKt.startsWith(raw, '"', false)) {
                                    String inner = MapEditUtils.unquote(raw);
                                    if (!inner.equals(raw)) {
                                        raw = MapEditUtils.cleanJsonText(StringsKt.trim(inner).toString());
                                        continue;
                                    }
                                }
                                break;
                            }
                            String candidate = MapEditUtils.cleanJsonText(StringsKt.trim(raw).toString());
                            if (!StringsKt.isBlank(candidate)) {
                                try {
                                    new JSONArray(candidate);
                                    attachmentsJson = candidate;
                                } catch (Throwable e1) {
                                    attachmentsJson = null;
                                }
                            }
                        }
                        if (attachmentsJson == null) {
                            if (!attachList.isEmpty()) {
                                JSONArray arr = new JSONArray();
                                for (String ap : attachList) arr.put(ap);
                                attachmentsJson = arr.toString();
                            } else {
                                attachmentsJson = "[]";
                            }
                        }

                        // The built-in icon comes from ls_iconBuiltIn, or else from OvIcon text.
                        // The icon file prefers ls_icon_file, the archive path written by export,
                        // over ls_iconUri.
                        String iconBuiltInVal = properties.get("ls_iconBuiltIn");
                        if (iconBuiltInVal != null && StringsKt.isBlank(iconBuiltInVal)) iconBuiltInVal = null;
                        if (iconBuiltInVal == null) {
                            iconBuiltInVal = (iconName != null && !StringsKt.isBlank(iconName)) ? iconName : null;
                        }
                        String iconUriStr = properties.get("ls_icon_file");
                        if (iconUriStr == null || StringsKt.isBlank(iconUriStr)) iconUriStr = null;
                        if (iconUriStr == null) {
                            iconUriStr = properties.get("ls_iconUri");
                            if (iconUriStr == null || StringsKt.isBlank(iconUriStr)) iconUriStr = null;
                        }

                        // Folder nesting in the KML decides the path; ls_folderPath is used only
                        // when the nesting gave an empty path. It is split on '/', with parts
                        // trimmed and blank parts dropped, so ' A / /B ' gives [A, B].
                        String finalName = StringsKt.trim(name).toString();
                        List<String> finalFolderPath = pmStart;
                        if (finalFolderPath.isEmpty()) {
                            String fpStr = properties.get("ls_folderPath");
                            fpStr = (fpStr != null) ? StringsKt.trim(fpStr).toString() : null;
                            if (fpStr == null) fpStr = "";
                            if (StringsKt.isBlank(fpStr)) {
                                finalFolderPath = CollectionsKt.emptyList();
                            } else {
                                List<String> parts = StringsKt.split(fpStr, new char[]{'/'}, false, 0);
                                ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                for (String s : parts) {
                                    trimmed.add(StringsKt.trim(s).toString());
                                }
                                ArrayList<String> nonEmpty = new ArrayList<>();
                                for (String s : trimmed) {
                                    if (!StringsKt.isBlank(s)) nonEmpty.add(s);
                                }
                                finalFolderPath = nonEmpty;
                            }
                        }
                        draft = new Draft(
                                inferredType,
                                finalName,
                                geometryJson,
                                descriptionForFeature,
                                iconBuiltInVal,
                                iconUriStr,
                                attachmentsJson,
                                tid,
                                extraStr,
                                createdAtMillis,
                                taskNameStr,
                                finalFolderPath,
                                null,
                                4096
                        );
                    }
                }
                // Leaves the Placemark loop at its end tag whether or not a draft was built.
                break;
            }

            if (draft != null) out.add(draft);
        }
    }

    /**
     * Parses KML text into drafts and a bounding box. If the default XmlPullParserFactory cannot
     * be created, a factory is made from the kxml2 parser and serializer class names instead.
     */
    public static ParseResult parseKml(String kmlText) throws IOException, JSONException, XmlPullParserException {
        XmlPullParserFactory factory;
        try {
            factory = XmlPullParserFactory.newInstance();
        } catch (Throwable e1) {
            factory = XmlPullParserFactory.newInstance("org.kxml2.io.KXmlParser,org.kxml2.io.KXmlSerializer", null);
        }
        // Namespace awareness makes getName() return local names, which currentTagName then
        // compares.
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(kmlText));

        // The count lives in a one-element array so the recursive parsePlacemarks calls can all
        // add to it.
        ArrayList<Draft> drafts = new ArrayList<>();
        int[] totalCount = new int[]{0};

        // 仅解析第一个 Document
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only the first Document is walked; Placemarks or Folders outside any Document, and
            // any later Document, are not read, and KML with no Document gives an empty result
            // without error.
            if (event == XmlPullParser.START_TAG && currentTagName(parser).equals("Document")) {
                parsePlacemarks(parser, CollectionsKt.emptyList(), drafts, totalCount, ContainerLevel.DOCUMENT);
                break;
            }
        }

        // placemarkCount is never less than the number of drafts.
        int placemarkCount = Math.max(totalCount[0], drafts.size());

        // 有线要素时只用线要素计算范围
        List<Draft> bboxSources = new ArrayList<>();
        for (Draft d : drafts) {
            if (d.type == GeoDataType.LINE) {
                bboxSources.add(d);
            }
        }
        // Without line drafts every draft feeds the box.
        if (bboxSources.isEmpty()) bboxSources = drafts;

        // Starting from opposite infinities lets the first coordinate set all four bounds.
        BoundsBuilder bounds = new BoundsBuilder();
        bounds.minLat = Double.POSITIVE_INFINITY;
        bounds.minLng = Double.POSITIVE_INFINITY;
        bounds.maxLat = Double.NEGATIVE_INFINITY;
        bounds.maxLng = Double.NEGATIVE_INFINITY;
        for (Draft dd : bboxSources) {
            // Coordinates are found in the geometry text by BoundsBuilder.COORDINATE_REGEX, group
            // 1 read as longitude and group 2 as latitude.
            for (MatchResult it : SequencesKt.asIterable(BoundsBuilder.COORDINATE_REGEX.findAll(dd.geometryJson, 0))) {
                double lng = Double.parseDouble(it.getGroupValues().get(1));
                double lat = Double.parseDouble(it.getGroupValues().get(2));
                // Both comparisons are false for NaN and for infinities, so such pairs never widen
                // the box.
                if (Math.abs(lng) <= Double.MAX_VALUE && Math.abs(lat) <= Double.MAX_VALUE) {
                    bounds.minLat = Math.min(bounds.minLat, lat);
                    bounds.minLng = Math.min(bounds.minLng, lng);
                    bounds.maxLat = Math.max(bounds.maxLat, lat);
                    bounds.maxLng = Math.max(bounds.maxLng, lng);
                    bounds.hasPoints = true;
                }
            }
        }
        // With no usable coordinate all four bounds are null rather than infinities.
        if (!bounds.hasPoints) bounds = null;

        return new ParseResult(
                drafts,
                placemarkCount,
                bounds != null ? Double.valueOf(bounds.minLat) : null,
                bounds != null ? Double.valueOf(bounds.minLng) : null,
                bounds != null ? Double.valueOf(bounds.maxLat) : null,
                bounds != null ? Double.valueOf(bounds.maxLng) : null
        );
    }

    /**
     * Turns raw KML bytes into a ParseResult. A byte-order mark picks the charset outright.
     * Without one, the bytes are decoded with five charsets and the best-scoring text is parsed.
     * If that parse fails or the text is blank, each other charset whose text differs is tried in
     * turn, and the first that parses wins. Only when all of them fail is IllegalArgumentException
     * thrown, carrying the best decoding's parser error, or else the last one. A file with no Document parses without error to an
     * empty result, so it never reaches the fallback.
     */
    public static ParseResult decodeKmlBytes(byte[] raw) {
        String text;
        // Empty input gives blank text, so the first parse is skipped; every fallback decoding is
        // blank too, and the method throws IllegalArgumentException with no cause.
        if (raw.length == 0) {
            text = "";
        } else if (raw.length >= 3 && raw[0] == -17 && raw[1] == -69 && raw[2] == -65) {
            text = new String(Arrays.copyOfRange(raw, 3, raw.length), StandardCharsets.UTF_8);
        } else if (raw.length >= 2 && raw[0] == -1 && raw[1] == -2) {
            text = new String(raw, Charset.forName("UTF-16LE"));
        } else if (raw.length >= 2 && raw[0] == -2 && raw[1] == -1) {
            text = new String(raw, Charset.forName("UTF-16BE"));
        } else {
            // Order matters: ties go to the earlier charset, so a UTF-8 decoding beats an
            // equal-scoring ISO-8859-1 decoding of the same bytes.
            List<Charset> candidates = CollectionsKt.listOf(
                    StandardCharsets.UTF_8,
                    Charset.forName("UTF-16LE"),
                    Charset.forName("UTF-16BE"),
                    Charset.forName("GBK"),
                    StandardCharsets.ISO_8859_1
            );
            ArrayList<String> decoded = new ArrayList<>();
            for (Charset cs : candidates) {
                String s;
                try {
                    s = new String(raw, cs);
                } catch (Throwable e1) {
                    s = null;
                }
                if (s != null) decoded.add(s);
            }

            // 取得分最高的解码结果（同分取靠前的）
            Iterator<String> iterator = decoded.iterator();
            // Keeps the highest scoreKmlText; a later decoding replaces the best only with a
            // strictly higher score.
            String best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestScore = scoreKmlText(best);
                    do {
                        String next = iterator.next();
                        int sc = scoreKmlText(next);
                        if (bestScore < sc) {
                            best = next;
                            bestScore = sc;
                        }
                    } while (iterator.hasNext());
                }
            }
            // Only reached with no decodings at all; UTF-8 is then the default.
            if (best == null) best = new String(raw, StandardCharsets.UTF_8);
            text = best;
        }

        // Leading U+FEFF characters are removed so the parser does not meet them before the XML
        // declaration.
        String cleaned = StringsKt.trimStart(text, '\ufeff');
        Throwable bestError = null;
        if (!StringsKt.isBlank(cleaned)) {
            try {
                return parseKml(cleaned);
            } catch (Throwable e1) {
                bestError = e1;
            }
        }

        // Fallback decodings are compared after the same U+FEFF stripping, so a charset that
        // yields the text that already failed is not parsed twice; blank decodings are skipped as
        // well.
        Throwable lastError = null;
        List<Charset> fallbackCandidates = CollectionsKt.listOf(
                StandardCharsets.UTF_8,
                Charset.forName("UTF-16LE"),
                Charset.forName("UTF-16BE"),
                Charset.forName("GBK"),
                StandardCharsets.ISO_8859_1
        );
        for (Charset cs : fallbackCandidates) {
            String s;
            try {
                s = new String(raw, cs);
            } catch (Throwable e1) {
                s = null;
            }
            if (s == null) continue;
            String ss = StringsKt.trimStart(s, '\ufeff');
            if (StringsKt.isBlank(ss) || ss.equals(cleaned)) continue;
            try {
                return parseKml(ss);
            } catch (Throwable e1) {
                lastError = e1;
            }
        }

        // The thrown message appends the chosen cause's message, or nothing when it has none.
        if (bestError != null) lastError = bestError;
        String msg = "";
        if (lastError != null) {
            String message = lastError.getMessage();
            if (message != null) msg = message;
        }
        throw new IllegalArgumentException("KML 解析失败（请检查文件编码是否为 UTF-8，或是否损坏）。" + msg, lastError);
    }

    /**
     * Turns KML ring coordinates into the JSON text of a closed GeoJSON ring. Tokens are split on
     * whitespace and read as lng,lat with any altitude dropped; tokens with no comma after their
     * first character, or with non-numeric parts, are skipped, so '1, 2' with a space after the
     * comma yields nothing. Fewer than 3 valid points return null. Example: '0,0 1,0 1,1' gives
     * [[0.0,0.0],[1.0,0.0],[1.0,1.0],[0.0,0.0]].
     */
    public static String parseLinearRingCoords(String kmlCoordinates) {
        StringBuilder sb = new StringBuilder(kmlCoordinates.length() + 96);
        String str = StringsKt.trim(kmlCoordinates).toString();
        double firstLng = 0.0;
        int count = 0;
        double lastLng = 0.0;
        double lastLat = 0.0;
        double firstLat = 0.0;
        int end;
        for (int i = 0; i < str.length(); i = end) {
            while (i < str.length() && CharsKt.isWhitespace(str.charAt(i))) {
                i++;
            }
            if (i >= str.length()) break;
            end = i;
            while (end < str.length() && !CharsKt.isWhitespace(str.charAt(end))) {
                end++;
            }
            String t = str.substring(i, end);
            int comma = t.indexOf(',');
            if (comma > 0) {
                Double lng = StringsKt.toDoubleOrNull(StringsKt.trim(t.substring(0, comma)).toString());
                if (lng != null) {
                    String rest = StringsKt.trim(t.substring(comma + 1)).toString();
                    Double lat = StringsKt.toDoubleOrNull(StringsKt.trim(StringsKt.substringBefore(rest, ',', rest)).toString());
                    if (lat != null) {
                        lastLat = lat;
                        // The first valid point is remembered so the ring can be closed on it.
                        if (count == 0) {
                            firstLng = lng;
                            firstLat = lastLat;
                        }
                        if (count > 0) sb.append(',');
                        sb.append('[').append(lng.doubleValue()).append(',').append(lastLat).append(']');
                        count++;
                        lastLng = lng;
                    }
                }
            }
        }

        // count holds valid input points only, before any closing point is added.
        if (count < 3) return null;

        // 未闭合时补上首点
        if (lastLng != firstLng || lastLat != firstLat) {
            sb.append(",[").append(firstLng).append(",").append(firstLat).append("]");
        }

        return "[" + sb + "]";
    }

    /**
     * Called on an outerBoundaryIs or innerBoundaryIs start tag; returns the text of a coordinates
     * element inside it, normally within LinearRing, which is stepped into rather than skipped.
     * The last coordinates element wins, other elements are skipped, and null means none was found
     * or the input ended.
     */
    public static String readCoordinatesText(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String text = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event != XmlPullParser.START_TAG) {
                if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                    return text;
                }
                continue;
            }
            String tag = currentTagName(parser);
            if (tag.equals("coordinates")) {
                text = readElementText(parser);
                continue;
            }
            if (!tag.equals("LinearRing")) {
                skipElement(parser);
            }
        }
        return null;
    }

    /**
     * Reads a LineString's coordinates into GeoJSON LineString text, using the same token rules as
     * parseLinearRingCoords but without closing the line. Fewer than 2 valid points, or no
     * coordinates element, gives null. Example: '120,30,0 121,31,0' gives coordinates
     * [[120.0,30.0],[121.0,31.0]].
     */
    public static String parseLineString(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String coordsText = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.START_TAG) {
                if (currentTagName(parser).equals("coordinates")) {
                    coordsText = readElementText(parser);
                } else {
                    skipElement(parser);
                }
                continue;
            }
            // Only the LineString's own end tag at the entry depth finishes; end tags of skipped
            // children are passed over.
            if (event != XmlPullParser.END_TAG || parser.getDepth() != depth || !currentTagName(parser).equals("LineString")) {
                continue;
            }
            if (coordsText == null) break;

            StringBuilder sb = new StringBuilder(coordsText.length() + 96);
            String str = StringsKt.trim(coordsText).toString();
            int count = 0;
            int end;
            for (int i = 0; i < str.length(); i = end) {
                while (i < str.length() && CharsKt.isWhitespace(str.charAt(i))) {
                    i++;
                }
                if (i >= str.length()) break;
                end = i;
                while (end < str.length() && !CharsKt.isWhitespace(str.charAt(end))) {
                    end++;
                }
                String t = str.substring(i, end);
                int comma = t.indexOf(',');
                if (comma > 0) {
                    Double lng = StringsKt.toDoubleOrNull(StringsKt.trim(t.substring(0, comma)).toString());
                    if (lng != null) {
                        String rest = StringsKt.trim(t.substring(comma + 1)).toString();
                        Double lat = StringsKt.toDoubleOrNull(StringsKt.trim(StringsKt.substringBefore(rest, ',', rest)).toString());
                        if (lat != null) {
                            if (count > 0) sb.append(',');
                            sb.append('[').append(lng.doubleValue()).append(',').append(lat.doubleValue()).append(']');
                            count++;
                        }
                    }
                }
            }
            if (count < 2) return null;
            return buildGeoJsonGeometry("LineString", "[" + sb + "]");
        }
        return null;
    }

    /**
     * Reads a MultiGeometry, recursing into nested ones. The first child that parses becomes the
     * fallback result, and every Polygon, plus every polygon of a nested MultiPolygon, is
     * gathered. Examples: two Polygons give a MultiPolygon, a Polygon and a LineString give the
     * Polygon alone, and a Point followed by two Polygons gives the Point, since the first child
     * is not a polygon.
     */
    public static String parseMultiGeometry(XmlPullParser parser) throws IOException, JSONException, XmlPullParserException {
        int depth = parser.getDepth();
        JSONArray polygonCoordinatesArray = new JSONArray();
        String firstGeometryJson = null;

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.START_TAG) {
                String parsedJson;
                switch (currentTagName(parser)) {
                    case "Point":
                        parsedJson = parsePoint(parser);
                        break;
                    case "MultiGeometry":
                        parsedJson = parseMultiGeometry(parser);
                        break;
                    case "Polygon":
                        parsedJson = parsePolygon(parser);
                        break;
                    case "LineString":
                        parsedJson = parseLineString(parser);
                        break;
                    default:
                        skipElement(parser);
                        parsedJson = null;
                        break;
                }
                if (parsedJson == null) continue;
                if (firstGeometryJson == null) firstGeometryJson = parsedJson;

                // Child results are reparsed only to read their type and coordinates; lines and
                // points after the first are not kept.
                JSONObject obj = new JSONObject(parsedJson);
                String geomType = obj.getString("type");
                if (Objects.equals(geomType, "Polygon")) {
                    polygonCoordinatesArray.put(obj.getJSONArray("coordinates"));
                    continue;
                }
                if (Objects.equals(geomType, "MultiPolygon")) {
                    JSONArray coords = obj.getJSONArray("coordinates");
                    for (int idx = 0; idx < coords.length(); idx++) {
                        polygonCoordinatesArray.put(coords.getJSONArray(idx));
                    }
                }
                continue;
            }
            if (event != XmlPullParser.END_TAG || parser.getDepth() != depth) continue;
            // An empty MultiGeometry, or one whose children all failed, returns null.
            if (firstGeometryJson == null) break;

            // 如果有多个多边形且底层就是面要素，返回 MultiPolygon GeoJSON
            if (polygonCoordinatesArray.length() > 1 && parseGeometryType(firstGeometryJson) == GeoDataType.POLYGON) {
                return buildGeoJsonGeometry("MultiPolygon", polygonCoordinatesArray.toString());
            }
            return firstGeometryJson;
        }
        return null;
    }

    /**
     * Reads a Point's coordinates and keeps only the first valid lng,lat token, dropping altitude.
     * Example: '120.5,30.25,0' gives coordinates [120.5,30.25]; no valid token gives null.
     */
    public static String parsePoint(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String coordsText = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.START_TAG) {
                if (currentTagName(parser).equals("coordinates")) {
                    coordsText = readElementText(parser);
                } else {
                    skipElement(parser);
                }
                continue;
            }
            if (event != XmlPullParser.END_TAG || parser.getDepth() != depth || !currentTagName(parser).equals("Point")) {
                continue;
            }
            if (coordsText == null) break;

            ArrayList<Pair<Double, Double>> coords = new ArrayList<>();
            String str = StringsKt.trim(coordsText).toString();
            int end;
            for (int i = 0; i < str.length(); i = end) {
                while (i < str.length() && CharsKt.isWhitespace(str.charAt(i))) {
                    i++;
                }
                if (i >= str.length()) break;
                end = i;
                while (end < str.length() && !CharsKt.isWhitespace(str.charAt(end))) {
                    end++;
                }
                String t = str.substring(i, end);
                int comma = t.indexOf(',');
                if (comma > 0) {
                    Double lng = StringsKt.toDoubleOrNull(StringsKt.trim(t.substring(0, comma)).toString());
                    if (lng != null) {
                        String rest = StringsKt.trim(t.substring(comma + 1)).toString();
                        Double lat = StringsKt.toDoubleOrNull(StringsKt.trim(StringsKt.substringBefore(rest, ',', rest)).toString());
                        if (lat != null) {
                            coords.add(new Pair<>(lng, lat));
                        }
                    }
                }
            }

            Pair<Double, Double> first = CollectionsKt.firstOrNull(coords);
            if (first == null) return null;
            Double px = first.getFirst();
            Double py = first.getSecond();
            return buildGeoJsonGeometry("Point", "[" + px + "," + py + "]");
        }
        return null;
    }

    /**
     * Reads a Polygon's boundaries into GeoJSON Polygon text: the outer ring first, then inner
     * rings in document order. An inner ring that fails parseLinearRingCoords is dropped, but an
     * outer ring that fails or is missing makes the whole polygon null. A second outerBoundaryIs
     * replaces the first.
     */
    public static String parsePolygon(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        ArrayList<String> innerCoords = new ArrayList<>();
        String outerCoords = null;

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.START_TAG) {
                String tag = currentTagName(parser);
                if (tag.equals("outerBoundaryIs")) {
                    String coordsOuter = readCoordinatesText(parser);
                    outerCoords = coordsOuter != null ? parseLinearRingCoords(coordsOuter) : null;
                    continue;
                }
                if (tag.equals("innerBoundaryIs")) {
                    String coordsInner = readCoordinatesText(parser);
                    if (coordsInner != null) {
                        String inner = parseLinearRingCoords(coordsInner);
                        if (inner != null) innerCoords.add(inner);
                    }
                    continue;
                }
                skipElement(parser);
                continue;
            }
            if (event != XmlPullParser.END_TAG || parser.getDepth() != depth) continue;
            // The first end tag at the Polygon's depth is its own, since every child is consumed
            // whole before the loop continues.
            if (outerCoords == null) return null;
            List<String> rings = new ArrayList<>();
            rings.add(outerCoords);
            rings.addAll(innerCoords);
            return buildGeoJsonGeometry("Polygon", "[" + String.join(",", rings) + "]");
        }
        return null;
    }

    /**
     * Returns the trimmed text of the element the parser is on, joining every text and CDATA piece
     * at any depth until the element's end tag. Joining is what restores values appendKmlData
     * split across several CDATA sections. Child tags themselves are ignored, so
     * '<a>x<b>y</b></a>' reads as 'xy'.
     */
    public static String readElementText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            int event = parser.getEventType();
            if (event == XmlPullParser.END_TAG) {
                if (parser.getDepth() == depth) {
                    return StringsKt.trim(sb.toString()).toString();
                }
                continue;
            }
            if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                sb.append(parser.getText());
            }
        }
        return StringsKt.trim(sb.toString()).toString();
    }

    /**
     * Writes one Folder: its escaped name, each child folder recursively, then its own Placemarks,
     * each carrying the full folder path.
     */
    public final void appendFolder(
            StringBuilder sb,
            FolderNode node,
            HashMap<Long, List<String>> attachmentsByFeatureId,
            HashMap<Long, String> iconRelByFeatureId,
            String mediaRootFolder,
            boolean keepAllData,
            LinkedHashMap<Long, GeoData> foldersById,
            LinkedHashMap<String, String> kmlAttemptNames
    ) throws JSONException {

        sb.append("<Folder>\n");
        sb.append("<name>").append(escapeXml(node.folder.getName())).append("</name>\n");

        // 先写子 folder
        ArrayList<FolderNode> children = node.children;
        for (int i = 0; i < children.size(); i++) {
            appendFolder(sb, children.get(i), attachmentsByFeatureId, iconRelByFeatureId, mediaRootFolder, keepAllData, foldersById, kmlAttemptNames);
        }

        // 再写当前 folder 的 Placemark（沿父链查找完整路径，正确处理重复文件夹名）
        long folderId = node.folder.getId();
        List<String> folderPath = new ArrayList<>();
        Set<Long> visited = new LinkedHashSet<>();
        Long cursor = folderId;
        // Walks parent ids up to the first id missing from foldersById; the visited set stops the
        // walk if the links loop. Ancestors count even when they are not exported, so folder C
        // under B under A gives [C, B, A], reversed to A/B/C for ls_folderPath.
        while (cursor != null && visited.add(cursor)) {
            GeoData g = foldersById.get(cursor);
            if (g == null) break;
            folderPath.add(g.getName());
            cursor = g.getParentId();
        }
        List<String> fp = CollectionsKt.asReversed(folderPath);
        // Features are written in the order of the node's list.
        for (GeoFeature f : node.features) {
            appendPlacemark(sb, f, attachmentsByFeatureId, iconRelByFeatureId, mediaRootFolder, keepAllData, fp, kmlAttemptNames);
        }
        sb.append("</Folder>\n");
    }

    /**
     * Writes one feature as a Placemark: name, creation time, description, the ls_* ExtendedData
     * that lets import rebuild the feature, then, when keepAllData is set, icon, attachment and
     * style tags, and finally the KML geometry.
     */
    public final void appendPlacemark(
            StringBuilder sb,
            GeoFeature f,
            HashMap<Long, List<String>> attachmentsByFeatureId,
            HashMap<Long, String> iconRelByFeatureId,
            String mediaRootFolder,
            boolean keepAllData,
            List<String> folderPath,
            LinkedHashMap<String, String> kmlAttemptNames
    ) throws JSONException {

        // attachmentsByFeatureId holds the names of the feature's files in the archive, relative
        // to the media root; they are written as ls_attachments_json and, prefixed with the media
        // root, as OvAttaItem.
        JSONArray attachments = new JSONArray();
        List<String> empty = CollectionsKt.emptyList();
        List<String> rels = attachmentsByFeatureId.get(f.getId());
        for (String rel : rels == null ? empty : rels) attachments.put(rel);

        // Adding the crs here makes the stored ls_geometryJson name EPSG:4490 unless it already
        // had a crs or is not a JSON object.
        String geometryJsonOut = ensureCrs(f.getGeometryJson());

        // Placemark header
        sb.append("<Placemark>\n");
        sb.append("<name>").append(escapeXml(f.getName())).append("</name>\n");

        // TimeStamp
        String tsIso;
        try {
            // ISO-8601 UTC form, e.g. 0 gives 1970-01-01T00:00:00Z; a value outside Instant's
            // range leaves the TimeStamp out.
            tsIso = Instant.ofEpochMilli(f.getCreatedAt()).toString();
        } catch (Throwable e1) {
            tsIso = null;
        }
        if (tsIso != null) sb.append("<TimeStamp><when>").append(tsIso).append("</when></TimeStamp>\n");

        String desc;
        if (keepAllData) {
            desc = StringsKt.trim(f.getDescription()).toString();
            // 已有 ovital 模板头则直接使用，否则按模板从结构化字段生成
            if (!StringsKt.startsWith(desc, "<?ovital_ct", true)) {
                // With a template id the description becomes the template header followed by a
                // JSON payload of field values; without one the trimmed description is written as
                // it is.
                String tid = f.getTemplateId();
                if (tid == null || StringsKt.isBlank(tid)) tid = null;
                if (tid != null) {
                    // The header name comes from builtinTemplateNames, then kmlAttemptNames, then
                    // an empty string.
                    String tName = builtinTemplateNames.get(tid);
                    if (tName == null) {
                        tName = kmlAttemptNames.get(tid);
                        if (tName == null) tName = "";
                    }
                    // 从 extraJson 提取字段值拼成 payload
                    String extraStr = StringsKt.trim(f.getExtraJson()).toString();
                    String payload;
                    if (StringsKt.isBlank(extraStr)) {
                        payload = "{}";
                    } else {
                        try {
                            // The payload starts as fieldId to value from the extra JSON's fields
                            // array; entries that are not objects or have a blank fieldId are
                            // skipped. A missing value is dropped, because JSONObject.put with
                            // null removes the key, while a JSON null stays.
                            JSONArray fa = new JSONObject(extraStr).optJSONArray("fields");
                            if (fa == null || fa.length() == 0) {
                                payload = "{}";
                            } else {
                                JSONObject vals = new JSONObject();
                                for (int j = 0; j < fa.length(); j++) {
                                    JSONObject fo = fa.optJSONObject(j);
                                    if (fo != null) {
                                        String fid = StringsKt.trim(fo.optString("fieldId")).toString();
                                        if (!StringsKt.isBlank(fid)) {
                                            vals.put(fid, fo.opt("value"));
                                        }
                                    }
                                }
                                // 用实际的字段名映射 + 类型
                                Map<String, String> alias = builtinTemplateAliases.get(tid);
                                if (alias == null) alias = MapsKt.emptyMap();
                                Map<String, TemplateFieldMeta> fieldDefs = builtinTemplateFields.get(tid);
                                if (fieldDefs == null) fieldDefs = MapsKt.emptyMap();
                                JSONObject payload2 = new JSONObject();
                                Iterator<String> ki = vals.keys();
                                while (ki.hasNext()) {
                                    String k = ki.next();
                                    Object v = vals.opt(k);
                                    // Field ids are written under their alias key: in
                                    // builtin_template_03, SFGD is written as GD, which import
                                    // maps back to SFGD.
                                    String realName = alias.get(k) != null ? alias.get(k) : k;
                                    TemplateFieldMeta fd = fieldDefs.get(k);
                                    // DATE fields become text from DateUtils.formatDate: a number
                                    // is taken as epoch milliseconds, other values go through
                                    // DateUtils.parseToMillis, and no value or one of zero or less
                                    // becomes an empty string.
                                    boolean isDate = Objects.equals(fd != null ? fd.type : null, "DATE");
                                    if (isDate) {
                                        Long ms;
                                        if (v != null && !v.equals(JSONObject.NULL)) {
                                            ms = v instanceof Number ? Long.valueOf(((Number) v).longValue()) : DateUtils.parseToMillis(v);
                                        } else {
                                            ms = null;
                                        }
                                        v = (ms != null && ms > 0L) ? DateUtils.formatDate(ms) : "";
                                    } else {
                                        if (v == null) v = "";
                                    }
                                    payload2.put(realName, v);
                                }
                                // Indented by two spaces; any failure while building it gives {}.
                                payload = payload2.toString(2);
                            }
                        } catch (Throwable ignored) {
                            payload = "{}";
                        }
                    }
                    // tName is inserted as it is inside the double quotes, which the import regex
                    // reads back up to the next quote.
                    desc = "<?ovital_ct name=\"" + tName + "\">" + payload;
                }
            }
        } else {
            // Without keepAllData the description is whatever MapUtils.describe produces, and no
            // template header is written.
            desc = MapUtils.describe(f);
        }
        // The whole description, header included, is escaped as text. The parser decodes &lt;
        // back, so the importer sees the header literally.
        sb.append("<description>").append(escapeXml(desc)).append("</description>\n");

        // ls_* 扩展字段
        sb.append("<ExtendedData>\n");
        // These names are the keys parsePlacemarks reads back; ls_templateId, ls_iconBuiltIn,
        // ls_icon_file, ls_iconUri and ls_folderPath are written only when there is a value.
        appendKmlData(sb, "ls_geometryJson", geometryJsonOut);
        appendKmlData(sb, "ls_type", f.getType().name());
        appendKmlData(sb, "ls_taskName", f.getTaskName());
        appendKmlData(sb, "ls_createdAt", String.valueOf(f.getCreatedAt()));
        if (f.getTemplateId() != null) appendKmlData(sb, "ls_templateId", f.getTemplateId());

        String extraOut = f.getExtraJson();
        // Photo markers name their photo's copy in the archive, <id>_<position>.<ext>, as ls_attachments_json does.
        JSONObject extraObj = null;
        try { extraObj = new JSONObject(extraOut); } catch (JSONException ignored) {}
        JSONArray markers = extraObj != null ? extraObj.optJSONArray("photoMapMarkers") : null;
        // A marker's uri is matched by Uri equality against the feature's parsed attachment list;
        // at is its position there, or -1 when it is not listed, in which case the uri is left as
        // it is. Example: a marker pointing at the third attachment of feature 15 gets the archive
        // name that starts with '15_2.'.
        List<Uri> sources = AttachmentParser.parseUris(f.getAttachmentsJson());
        for (int m = 0; markers != null && m < markers.length(); m++) {
            JSONObject marker = markers.optJSONObject(m);
            int at = marker != null ? sources.indexOf(Uri.parse(StringsKt.trim(marker.optString("uri")).toString())) : -1;
            // marker is non-null whenever at >= 0, because at is -1 for a null marker.
            for (String rel : rels == null ? empty : rels) if (at >= 0 && rel.startsWith(f.getId() + "_" + at + ".")) marker.put("uri", rel);
        }
        // The extra JSON is re-serialized only when it has a photoMapMarkers array; otherwise the
        // original text is written, or {} when blank.
        if (markers != null) extraOut = extraObj.toString();
        appendKmlData(sb, "ls_extraJson", !StringsKt.isBlank(extraOut) ? extraOut : "{}");

        String attachmentsOut = attachments.toString();
        appendKmlData(sb, "ls_attachments_json", attachmentsOut);
        if (f.getIconBuiltIn() != null) appendKmlData(sb, "ls_iconBuiltIn", f.getIconBuiltIn());
        String iconRel = iconRelByFeatureId.get(f.getId());
        // ls_icon_file is the icon file's path in the archive; import prefers it over ls_iconUri.
        if (iconRel != null) appendKmlData(sb, "ls_icon_file", iconRel);
        String iconUri = f.getIconUri();
        if (iconUri != null && !StringsKt.isBlank(iconUri)) appendKmlData(sb, "ls_iconUri", iconUri);

        // 文件夹完整路径
        if (!folderPath.isEmpty()) {
            // Joined with '/', matching how import splits ls_folderPath.
            appendKmlData(sb, "ls_folderPath", String.join("/", folderPath));
        }

        sb.append("</ExtendedData>\n");

        // OV 扩展标签（需要保留全部数据时才写入）
        if (keepAllData) {
            // 图标编号
            String iconNum = f.getIconBuiltIn();
            // OvIcon carries the built-in icon as an integer, or 4 when there is none or it is not
            // an integer; import reads OvIcon back as the built-in icon only when ls_iconBuiltIn
            // is missing.
            String iconNumStr = null;
            if (iconNum != null) {
                Integer iconNumParsed = StringsKt.toIntOrNull(StringsKt.trim(iconNum).toString());
                if (iconNumParsed != null) iconNumStr = iconNumParsed.toString();
            }
            if (iconNumStr == null) iconNumStr = "4";

            // OvAttr
            List<String> atts = attachmentsByFeatureId.get(f.getId());
            if (atts == null) atts = empty;
            sb.append("<OvAttr>\n");
            sb.append("<OvIcon>").append(escapeXml(iconNumStr)).append("</OvIcon>\n");
            // OvIconNum is written as 0 and skipped on import.
            sb.append("<OvIconNum>0</OvIconNum>\n");
            sb.append("<OvAttaList>\n");
            for (String attRel : atts) {
                // Each attachment is written as mediaRootFolder + '/' + name, e.g. images/15_2.jpg
                // with the default root.
                sb.append("<OvAttaItem>").append(escapeXml(mediaRootFolder + "/" + attRel)).append("</OvAttaItem>\n");
            }
            sb.append("</OvAttaList>\n");
            sb.append("</OvAttr>\n");

            // 点线面样式
            switch (f.getType()) {
                // Points get a fixed pushpin icon style with its hot spot at the bottom centre,
                // and a label color of 00ffffff, whose 00 alpha makes the label fully transparent.
                case POINT -> {
                    // 默认图钉图标
                    sb.append("<Style>\n");
                    sb.append("<IconStyle><Icon><href>http://maps.google.com/mapfiles/kml/pushpin/ylw-pushpin.png</href></Icon>");
                    sb.append("<hotSpot x=\"0.5\" y=\"0.0\" xunits=\"fraction\" yunits=\"fraction\" />");
                    sb.append("</IconStyle>\n");
                    sb.append("<LabelStyle><color>00ffffff</color></LabelStyle>\n");
                    sb.append("</Style>\n");
                }
                case LINE -> {
                    // Lines get the extra JSON's color at alpha 7f and its stroke width, written
                    // in a LineStyle and again as TrackStyle width, which import prefers.
                    int strokeW = parseStrokeWidth(f.getExtraJson());
                    String lineColorAgbr = parseIconColorHex(this, f.getExtraJson());
                    // KML 标准标签
                    sb.append("<Style><LineStyle><color>").append(lineColorAgbr)
                            .append("</color><width>").append(strokeW).append("</width></LineStyle></Style>\n");
                    // OV 扩展标签
                    sb.append("<OvStyle><TrackStyle><type>4</type><width>").append(strokeW)
                            .append("</width><LineType>0</LineType></TrackStyle></OvStyle>\n");
                }
                case POLYGON -> {
                    int strokeW = parseStrokeWidth(f.getExtraJson());
                    String lineColorAgbr = parseIconColorHex(this, f.getExtraJson());
                    String styleJson = f.getExtraJson();
                    // The fill color comes from FeatureStyleKt.parseFillColorHex, then
                    // iconColorHex, then #FF0000FF.
                    String rawColor = FeatureStyleKt.parseFillColorHex(styleJson);
                    if (rawColor == null) {
                        try {
                            rawColor = new JSONObject(styleJson).optString("iconColorHex");
                        } catch (Throwable e1) {
                            rawColor = null;
                        }
                        if (rawColor == null || StringsKt.isBlank(rawColor)) rawColor = null;
                        if (rawColor == null) rawColor = "#FF0000FF";
                    }
                    Integer transPct = FeatureStyleKt.parsePolygonFillTransparencyPercent(styleJson);
                    // Alpha is (100 - transparency) * 255 / 100, with the transparency clamped to
                    // 0..100 and 80 when unset. Example: 80 gives 51 (33 in hex), so fill #00FF00
                    // becomes 3300ff00, and import turns that alpha back into (255 - 51) * 100 /
                    // 255 = 80.
                    int alpha = RangesKt.coerceIn(
                            (100 - RangesKt.coerceIn(transPct != null ? transPct : 80, 0, 100)) * 255 / 100, 0, 255);
                    String polyColor = toArgbHex(alpha, rawColor);
                    // Used when the fill color cannot be converted.
                    if (polyColor == null) polyColor = "00ff0000";
                    // KML 标准标签
                    sb.append("<Style>")
                            .append("<LineStyle><color>").append(lineColorAgbr).append("</color><width>").append(strokeW).append("</width></LineStyle>")
                            .append("<PolyStyle><color>").append(polyColor).append("</color></PolyStyle>")
                            .append("</Style>\n");
                }
                default -> throw new NoWhenBranchMatchedException();
            }

            // Declares the coordinate system as CGCS2000, in line with the EPSG:4490 crs stored in
            // ls_geometryJson.
            sb.append("<OvCoordType>CGCS2000</OvCoordType>\n");
        }

        // 几何
        JSONObject geo;
        // KML geometry is written from the same crs-bearing GeoJSON; types without a case below,
        // such as MultiLineString, produce no geometry element, and import then relies on
        // ls_geometryJson.
        try {
            geo = new JSONObject(geometryJsonOut);
        } catch (Throwable e1) {
            geo = null;
        }
        if (geo != null) {
            String geoType = geo.optString("type");
            if (geoType != null) {
                switch (geoType) {
                    case "Point" -> {
                        JSONArray coords = geo.optJSONArray("coordinates");
                        if (coords == null) break;
                        double lng = coords.optDouble(0);
                        double lat = coords.optDouble(1);
                        // Longitude first and altitude 0, the token order parsePoint reads back.
                        sb.append("<Point><coordinates>").append(lng).append(",").append(lat).append(",0</coordinates></Point>\n");
                    }
                    case "LineString" -> {
                        JSONArray coords = geo.optJSONArray("coordinates");
                        if (coords == null) break;
                        ArrayList<String> parts = new ArrayList<>(coords.length());
                        for (int i = 0; i < coords.length(); i++) {
                            // Positions that are not arrays are left out, and an empty result
                            // writes no LineString.
                            JSONArray c = coords.optJSONArray(i);
                            if (c == null) continue;
                            parts.add(c.optDouble(0) + "," + c.optDouble(1) + ",0");
                        }
                        if (!parts.isEmpty()) {
                            sb.append("<LineString><coordinates>").append(String.join(" ", parts)).append("</coordinates></LineString>\n");
                        }
                    }
                    case "Polygon" -> {
                        JSONArray rings = geo.optJSONArray("coordinates");
                        if (rings != null) appendPolygonKml(sb, rings);
                    }
                    // Each polygon goes through appendPolygonKml inside one MultiGeometry; a
                    // polygon whose outer ring is too short leaves nothing, and parseMultiGeometry
                    // later gathers the written polygons back into a MultiPolygon when there are
                    // two or more.
                    case "MultiPolygon" -> {
                        JSONArray polygons = geo.optJSONArray("coordinates");
                        if (polygons == null) break;
                        sb.append("<MultiGeometry>");
                        for (int j = 0; j < polygons.length(); j++) {
                            JSONArray rings = polygons.getJSONArray(j);
                            appendPolygonKml(sb, rings);
                        }
                        sb.append("</MultiGeometry>\n");
                    }
                    default -> {
                    }
                }
            }
        }

        sb.append("</Placemark>\n");
    }

    /**
     * Throws any Throwable unchanged without declaring or wrapping it: the cast to T is erased at
     * run time, so the compiler treats the throw as unchecked. The RuntimeException return type
     * only lets callers write 'throw sneakyThrow(t)'; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

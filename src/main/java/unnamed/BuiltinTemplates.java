/*
 * Holds two name-keyed lookup tables for built-in survey templates, plus helpers that map a
 * template name to a BuiltInIcon and pick the template that best fits a set of strings. The first
 * static block fills codesByTemplate with fixed code sets for templates 02 to 17 and then appends
 * the field keys of every template returned by SurveyTemplates.buildTemplates(). The second static
 * block fills labelsByTemplate the same way with display labels. Both tables keep insertion order,
 * and findBestMatchingTemplate relies on that order to break ties. The blocks run in source order
 * during class initialisation, so both tables are filled before any static method body runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.text.Regex;

public abstract class BuiltinTemplates {
    /**
     * Group 1 captures the template name inside a project identifier, e.g.
     * "project_12_builtin_template_03" yields "builtin_template_03", which is the form
     * findTemplateId expects.
     */
    public static final Regex projectNamePattern = new Regex("project_[0-9]+_(builtin_template_[0-9]+)");

    /**
     * Maps each template name to its set of field codes; assigned once at the end of the first
     * static block and iterated in insertion order.
     */
    public static final LinkedHashMap<String, Set<String>> codesByTemplate;

    /**
     * Maps each template name to its set of display labels; assigned once at the end of the second
     * static block.
     */
    public static final LinkedHashMap<String, Set<String>> labelsByTemplate;

    /**
     * Exact, case-sensitive match on the two-digit name; null input or any name outside 01 to 24
     * returns null. Template 01 maps to PIN and each later number n maps to LS_(n-1), e.g.
     * "builtin_template_10" gives LS_009.
     */
    public static final BuiltInIcon findTemplateId(String t) {
        return t == null ? null : switch (t) {
            case "builtin_template_01" -> BuiltInIcon.PIN;
            case "builtin_template_02" -> BuiltInIcon.LS_001;
            case "builtin_template_03" -> BuiltInIcon.LS_002;
            case "builtin_template_04" -> BuiltInIcon.LS_003;
            case "builtin_template_05" -> BuiltInIcon.LS_004;
            case "builtin_template_06" -> BuiltInIcon.LS_005;
            case "builtin_template_07" -> BuiltInIcon.LS_006;
            case "builtin_template_08" -> BuiltInIcon.LS_007;
            case "builtin_template_09" -> BuiltInIcon.LS_008;
            case "builtin_template_10" -> BuiltInIcon.LS_009;
            case "builtin_template_11" -> BuiltInIcon.LS_010;
            case "builtin_template_12" -> BuiltInIcon.LS_011;
            case "builtin_template_13" -> BuiltInIcon.LS_012;
            case "builtin_template_14" -> BuiltInIcon.LS_013;
            case "builtin_template_15" -> BuiltInIcon.LS_014;
            case "builtin_template_16" -> BuiltInIcon.LS_015;
            case "builtin_template_17" -> BuiltInIcon.LS_016;
            case "builtin_template_18" -> BuiltInIcon.LS_017;
            case "builtin_template_19" -> BuiltInIcon.LS_018;
            case "builtin_template_20" -> BuiltInIcon.LS_019;
            case "builtin_template_21" -> BuiltInIcon.LS_020;
            case "builtin_template_22" -> BuiltInIcon.LS_021;
            case "builtin_template_23" -> BuiltInIcon.LS_022;
            case "builtin_template_24" -> BuiltInIcon.LS_023;
            default -> null;
        };
    }

    public static final String findTemplateName(String t) {
        // Goes through findTemplateId, so the result is the enum constant's name, e.g.
        // "builtin_template_01" gives "PIN", and unknown or null names give null.
        BuiltInIcon x = BuiltinTemplates.findTemplateId(t);
        return x != null ? x.name() : null;
    }

    static {
        // Collects (template name, code set) pairs in order; the 17 is only the builder's initial
        // capacity.
        SpreadBuilder pairListBuilder = new SpreadBuilder(17);
        // ps refers to the same builder as pairListBuilder, and the final map is read from it.
        SpreadBuilder ps = pairListBuilder;
        Set<String> set;

        // Each set lists one template's field codes; because it is a set, a code repeated in the
        // array would appear only once.
        set = SetUtils.setOf(new String[]{
                "QDMC", "ZH", "SJQD", "QDJB",
                "DMXS", "QDTK", "QDDK",
                "CQQK", "CQCZ", "CQZHFW", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_02", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "SZMC", "JGXS",
                "ZMLX", "SZGN", "QBSB", "JSNF",
                "SFGD", "SZKS", "ZMJK", "ZMJG",
                "ZDBGC", "ZMDGC",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_03", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "DMMC", "JGXS",
                "ZMLX", "DMAB", "QBSB", "DQCD",
                "JSNF", "SFGD", "DMJK", "DMJG",
                "ZDBGC", "ZMDGC",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_04", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "HDMC", "JGXS", "HDZCD", "HDKS",
                "HDJK", "HDJG", "JSNF", "HDDBGC",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_05", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "QLMC", "JGXS",
                "QLCZ", "JCXS", "JSNF", "QMGC", "DBGC", "QLKS",
                "DKCD", "QC", "QMJK",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_06", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "DHXMC", "DHXCD",
                "DHXKS", "DHXJK", "DHXJG", "JSNF",
                "DMXS",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_07", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "DCMC", "JGXS",
                "JCXS", "CSXZ", "DCDS", "DCKJS",
                "DCZCD", "DCJK", "DCJG", "JSNF", "DCDBGC",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_08", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "DSMC", "DSJK",
                "DSDC", "SYDBGC", "XYDBGC",
                "CQCL", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_09", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "GQMC", "ZH", "HRGQ",
                "DMXS", "GQKK", "GQDK",
                "CQQK", "CQCZ", "CQZHFW",
                "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_10", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "DPMC", "DPCD",
                "PD", "SYDBGC", "XYDBGC",
                "CQCL", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_11", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "BZMC", "BDSL", "BDXS",
                "BFQK", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_12", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "AB", "ZHFW",
                "GLDCD", "DLCZ", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_13", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "GLZMC", "GLFJG", "ZDMJ", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_14", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "ZDMC", "ZDLX", "ZDLB", "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_15", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "SZQD", "ZH", "YBMC", "YC",
                "YG", "SYDGC", "XYDGC", "YCZ",
                "JGXS", "ZMKS", "ZMJK", "ZMJG",
                "JSNF",
                "PGJB", "WTMS"
        });
        PairListBuilders.addEntry("builtin_template_16", set, pairListBuilder);

        set = SetUtils.setOf(new String[]{
                "FJXH", "FJLX", "BZ"
        });
        pairListBuilder.add(new Pair("builtin_template_17", set));

        {
            // Templates from SurveyTemplates are appended after the fixed entries. Because
            // linkedMapOf inserts pairs in order, a template whose name matches a fixed entry
            // replaces that entry's codes but keeps the earlier position.
            Iterable<BuiltinTemplate> maybeBuiltinTemplates = SurveyTemplates.buildTemplates();
            // collectionSizeOrDefault gives the real size for a Collection and 10 otherwise.
            // mapCapacity then scales the size for the default load factor, e.g. 10 gives 14,
            // which the floor below raises to 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(maybeBuiltinTemplates, 10));
            // at least 16 buckets
            LinkedHashMap m = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (BuiltinTemplate resolve : maybeBuiltinTemplates) {
                String first = resolve.name;
                Iterable fields = resolve.fields;

                // Each template's field keys are gathered in field order, then toSet drops
                // repeated keys while keeping first-seen order.
                ArrayList accum = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
                for (Object o : fields) {
                    accum.add(((TemplateField) o).fieldKey);
                }
                Iterable second = CollectionsKt.toSet(accum);
                // If two built templates share a name, put keeps the later one's keys under the
                // first one's position.
                m.put(first, second);

            }

            LinkedHashMap templates = m;
            Iterable entries = (Iterable) templates.entrySet();
            // The map is turned back into Pair objects so addSpread can append them all at once
            // behind the fixed pairs.
            ArrayList accum2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Object o : entries) {
                Map.Entry entry = (Map.Entry) o;
                accum2.add(new Pair(entry.getKey(), entry.getValue()));
            }

            Object[] pairs = accum2.toArray(new Pair[0]);
            pairListBuilder.addSpread(pairs);
        }

        // toArray yields the pairs in insertion order, and linkedMapOf builds a LinkedHashMap from
        // them, so the fixed templates are iterated first unless a later pair overrode one.
        codesByTemplate = MapsKt.linkedMapOf((Pair[]) ps.toArray(new Pair[ps.size()]));
    }


    static {
        // Same construction as the first block, but each set holds display labels instead of
        // codes; template 17 again goes in directly as a Pair.
        SpreadBuilder rsX = new SpreadBuilder(17);
        SpreadBuilder labelPairs = rsX;
        Set<String> set;

        // Nothing in the code links a label to a code by position, so the two tables can only be
        // related through their shared template names.
        set = SetUtils.setOf(new String[]{
                "渠道名称", "桩号", "上级渠道", "渠道级别",
                "断面形式", "渠道顶宽(米)", "渠道底宽(米)",
                "衬砌情况", "衬砌材质", "衬砌桩号范围", "建设年份", "评估级别", "问题描述"
        });
        PairListBuilders.addEntry("builtin_template_02", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "水闸名称", "结构形式", "闸门类型", "水闸功能", "启闭设备", "建设年份", "是否供电", "水闸孔数(孔)", "闸门净宽(米)", "闸门净高(米)", "闸底板高程", "闸门顶高程", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_03", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "斗门名称", "结构形式", "闸门类型", "斗门岸别", "启闭设备", "斗渠长度", "建设年份", "是否供电", "斗门净宽(米)", "斗门净高(米)", "闸底板高程", "闸门顶高程", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_04", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "涵洞名称", "结构形式", "涵洞总长度(米)", "涵洞孔数", "涵洞净宽(米)", "涵洞净高(米)", "建设年份", "涵洞底板高程", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_05", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "桥梁名称", "结构形式", "桥梁材质", "基础形式", "建设年份", "桥面高程", "底板高程", "桥梁跨数", "单跨长度(米)", "桥长(米)", "桥面净宽(米)", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_06", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "倒虹吸名称", "倒虹吸长度(米)", "倒虹吸孔数", "倒虹吸净宽(米)", "倒虹吸净高(米)", "建设年份", "断面形式", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_07", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "渡槽名称", "结构形式", "基础形式", "槽身形状", "渡槽道数", "渡槽跨/节数", "渡槽总长度(米)", "渡槽净宽(米)", "渡槽净高(米)", "建设年份", "渡槽底板高程", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_08", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号","跌水名称", "净宽", "跌差(米)", "上游底板高程(米)", "下游底板高程(米)", "衬砌材料", "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_09", set, rsX);

        set = SetUtils.setOf(new String[]{"沟渠名称", "桩号", "汇入沟渠", "断面形式", "沟渠开口宽(米)", "沟渠底宽(米)", "衬砌情况", "衬砌材质", "衬砌桩号范围", "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_10", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "陡坡名称", "陡坡长度(米)", "坡度（1:n）", "上游底板高程(米)", "下游底板高程(米)", "衬砌材料", "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_11", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "泵站名称", "泵的数量(台)", "泵的形式","泵房情况",  "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_12", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道", "桩号", "岸别", "桩号范围", "长度(米)", "道路材质", "建设年份",  "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_13", set, rsX);

        set = SetUtils.setOf(new String[]{"管理站名称", "管理房结构", "占地面积(㎡)", "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_14", set, rsX);

        set = SetUtils.setOf(new String[]{"监测站点名称", "站点类型", "站点类别", "建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_15", set, rsX);

        set = SetUtils.setOf(new String[]{"所在渠道",  "桩号", "堰坝名称", "堰长", "堰高", "堰顶高程", "堰底高程", "堰材质", "结构形式", "闸门孔数", "闸门净宽", "闸门净高","建设年份", "评估级别", "问题描述"});
        PairListBuilders.addEntry("builtin_template_16", set, rsX);

        set = SetUtils.setOf(new String[]{"阀井序号", "阀井类型", "备注"});
        rsX.add(new Pair("builtin_template_17", set));

        // buildTemplates is called again here, so these labels come from a separate call to the
        // one that supplied the codes in the first block.
        Iterable<BuiltinTemplate> maybeBuiltinTemplates = SurveyTemplates.buildTemplates();

        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(maybeBuiltinTemplates, 10));
        // at least 16 buckets
        LinkedHashMap templates = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = maybeBuiltinTemplates.iterator();

        while (iterator.hasNext()) {
            BuiltinTemplate next = (BuiltinTemplate) iterator.next();
            // labels() supplies the field labels as an ordered set; a repeated template name
            // overwrites the earlier entry's value.
            templates.put(next.name, labels(next));
        }

        LinkedHashMap templatesX = templates;
        Iterable entries = (Iterable) templatesX.entrySet();
        ArrayList accum2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;
            accum2.add(new Pair(entry.getKey(), entry.getValue()));
        }

        Object[] pairs = accum2.toArray(new Pair[0]);
        rsX.addSpread(pairs);


        // As in the first block, a built template whose name matches a fixed entry replaces that
        // entry's labels here.
        labelsByTemplate = MapsKt.linkedMapOf((Pair[]) labelPairs.toArray(new Pair[labelPairs.size()]));
    }

    /**
     * Projects a template's fields onto their labels. toSet keeps first-seen order and merges
     * fields that share a label, so the set can be smaller than the field list.
     */
    private static Set<String> labels(BuiltinTemplate preamble) {
        Iterable fields = preamble.fields;
        ArrayList accum = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (Object o : fields) {
            accum.add(((TemplateField) o).label);
        }
        return CollectionsKt.toSet(accum);
    }


    // Returns the template whose entries overlap most with the given labels, or null if none overlaps.
    public static final String findBestMatchingTemplate(
            LinkedHashMap xs,
            HashSet labels
    ) {
        // An empty label set returns null at once without scanning xs.
        if (!labels.isEmpty()) {
            String bestTemplate = null;
            int bestAffinity = 0;

            // xs should map template names to string sets, as codesByTemplate and labelsByTemplate
            // do. labels must hold strings of the same kind as those sets, or no template can
            // score above zero.
            for (Map.Entry<String, Set<String>> entry : (Set<Map.Entry<String, Set<String>>>)xs.entrySet()) {
                String k = entry.getKey();
                Set v = entry.getValue();
                int affinity = 0;
                for (Object o : v) {
                    // affinity counts how many of the template's strings appear in labels;
                    // throwIndexOverflow is reached only if the count wraps past
                    // Integer.MAX_VALUE.
                    if (labels.contains((String) o) && ++affinity < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                }

                // Strict greater-than keeps the first template reached on a tie, e.g. if two
                // templates each match 3 labels, the one earlier in xs's iteration order is
                // returned.
                if (affinity > bestAffinity) {
                    bestTemplate = k;
                    bestAffinity = affinity;
                }
            }

            // bestTemplate is set only when some affinity exceeds 0, so this test sends the
            // no-overlap case to the null return below.
            if (bestAffinity > 0) {
                return bestTemplate;
            }
        }


        return null;
    }


}

/*
 * Seeds the built-in survey templates for the marking screen and resolves marker icon images.
 * seedBuiltinTemplates runs in three passes: it deletes every id in
 * TemplateDefaults.BUILTIN_TEMPLATE_IDS, builds sixteen ItemModel templates in memory, and sorts
 * them with TemplateOrder.comparator(). It then saves each one through the MarkingViewModel's
 * repository as one template entity plus its field entities. Before each save it asks the
 * repository's DAO for a stored row with the same id, and copies that row's isCommon value onto
 * the new definition. The companion's bitmap helper is independent of seeding and shares no state
 * with it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import java.io.File

/**
 * Holds no state of its own. All persistence goes through the repository of the MarkingViewModel
 * passed in, so the same seeder can be used with any model instance.
 */
class BuiltinTemplateSeeder {
    /**
     * Suspends while the repository deletes, reads and saves. It rebuilds the templates from the
     * literals below on every call, so running it twice leaves the same template definitions. Ids
     * that appear in BUILTIN_TEMPLATE_IDS but are not built below are only deleted and never
     * re-created.
     */
    suspend fun seedBuiltinTemplates(model: MarkingViewModel) {
        /* 1. 清理内置模板 */
        for (next in TemplateDefaults.BUILTIN_TEMPLATE_IDS) {
            // The second argument is passed as true for every built-in id. Ids not present in the
            // store are simply handed to deleteTemplate like any other.
            model.repository.deleteTemplate(next, true)
        }

        /* 2. 组建内置模板数据 (id, name, desc, flag, fields) */
        val channelTemplate = ItemModel(
            "builtin_template_02", "输水渠道调查表", "渠道工程现状调查评估",
            false,
            listOf(
                MapUtils.textField("QDMC", "渠道名称"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("SJQD", "上级渠道"),
                MapUtils.selectField("QDJB", "渠道级别", listOf("总干渠", "干渠", "分干渠", "支渠", "斗渠", "农渠", "毛渠")),
                MapUtils.selectField("DMXS", "断面形式", listOf("梯形", "矩形", "复合断面")),
                MapUtils.numberField("QDTK", "渠道顶宽(米)"),
                MapUtils.numberField("QDDK", "渠道底宽(米)"),
                MapUtils.selectField("CQQK", "衬砌情况", listOf("全断面衬砌", "未衬砌", "衬砌坡不衬底", "其他")),
                MapUtils.selectField("CQCZ", "衬砌材质", listOf("混凝土", "浆砌石", "植草砖", "草皮护坡", "其他")),
                MapUtils.textField("CQZHFW", "衬砌桩号范围"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The sluice and check-gate templates are the only ones here with the SFGD boolean field.
        // It is built directly as a FieldData rather than through a MapUtils helper, with null and
        // 49 passed through unchanged.
        val sluiceTemplate = ItemModel(
            "builtin_template_03", "水闸调查表", "水闸现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("SZMC", "水闸名称"),
                MapUtils.selectField("JGXS", "结构形式", listOf("开敞式", "涵洞式", "胸墙式", "其他")),
                MapUtils.textField("ZMLX", "闸门类型"),
                MapUtils.textField("SZGN", "水闸功能"),
                MapUtils.selectField("QBSB", "启闭设备", listOf("螺杆式", "卷扬式", "液压式", "其他")),
                MapUtils.numberField("JSNF", "建设年份"),
                FieldData("SFGD", "是否供电", FieldType.BOOL, null, 49),
                MapUtils.numberField("SZKS", "水闸孔数(孔)"),
                MapUtils.numberField("ZMJK", "闸门净宽(米)"),
                MapUtils.numberField("ZMJG", "闸门净高(米)"),
                MapUtils.numberField("ZDBGC", "闸底板高程"),
                MapUtils.numberField("ZMDGC", "闸门顶高程"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // Shares most keys with the sluice template (SZQD, ZH, JGXS, ZMLX, QBSB, SFGD, ZDBGC,
        // ZMDGC). Its QBSB option list differs, and it adds the DMAB bank select and the DQCD
        // length field. Because keys like QBSB recur across templates, a change to one template's
        // options does not carry over to another.
        val checkGateTemplate = ItemModel(
            "builtin_template_04", "斗门调查表", "斗门工程现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("DMMC", "斗门名称"),
                MapUtils.selectField("JGXS", "结构形式", listOf("开敞式", "涵洞式", "胸墙式", "其他")),
                MapUtils.textField("ZMLX", "闸门类型"),
                MapUtils.selectField("DMAB", "斗门岸别", listOf("左岸", "右岸", "无")),
                MapUtils.selectField("QBSB", "启闭设备", listOf("螺杆式", "液压式", "无")),
                MapUtils.numberField("DQCD", "斗渠长度"),
                MapUtils.numberField("JSNF", "建设年份"),
                FieldData("SFGD", "是否供电", FieldType.BOOL, null, 49),
                MapUtils.numberField("DMJK", "斗门净宽(米)"),
                MapUtils.numberField("DMJG", "斗门净高(米)"),
                MapUtils.numberField("ZDBGC", "闸底板高程"),
                MapUtils.numberField("ZMDGC", "闸门顶高程"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The culvert fields use an HD key prefix. Its JGXS select has an option list of its own,
        // even though the key matches JGXS in other templates.
        val culvertTemplate = ItemModel(
            "builtin_template_05", "涵洞调查表", "涵洞工程现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("HDMC", "涵洞名称"),
                MapUtils.selectField("JGXS", "结构形式", listOf("混凝土圆涵", "钢筋砼箱涵", "其他")),
                MapUtils.numberField("HDZCD", "涵洞总长度(米)"),
                MapUtils.numberField("HDKS", "涵洞孔数"),
                MapUtils.numberField("HDJK", "涵洞净宽(米)"),
                MapUtils.numberField("HDJG", "涵洞净高(米)"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.numberField("HDDBGC", "涵洞底板高程"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The bridge template carries both a span count (QLKS) and a single-span length (DKCD), as
        // well as a total length (QC). Nothing here computes one from the others; each is a
        // separate number field.
        val bridgeTemplate = ItemModel(
            "builtin_template_06", "桥梁调查表", "桥梁工程现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("QLMC", "桥梁名称"),
                MapUtils.selectField("JGXS", "结构形式", listOf("拱桥", "平板桥", "涵桥", "其他")),
                MapUtils.textField("QLCZ", "桥梁材质"),
                MapUtils.selectField("JCXS", "基础形式", listOf("墩基础", "桩基础", "其他")),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.numberField("QMGC", "桥面高程"),
                MapUtils.numberField("DBGC", "底板高程"),
                MapUtils.numberField("QLKS", "桥梁跨数"),
                MapUtils.numberField("DKCD", "单跨长度(米)"),
                MapUtils.numberField("QC", "桥长(米)"),
                MapUtils.numberField("QMJK", "桥面净宽(米)"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The siphon reuses the DMXS key that the channel template also uses, but with a
        // five-option list that includes 圆形 and 城门洞形.
        val siphonTemplate = ItemModel(
            "builtin_template_07", "倒虹吸调查表", "倒虹吸工程现状调查评估",
            false,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("DHXMC", "倒虹吸名称"),
                MapUtils.numberField("DHXCD", "倒虹吸长度(米)"),
                MapUtils.numberField("DHXKS", "倒虹吸孔数"),
                MapUtils.numberField("DHXJK", "倒虹吸净宽(米)"),
                MapUtils.numberField("DHXJG", "倒虹吸净高(米)"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("DMXS", "断面形式", listOf("矩形", "圆形", "城门洞形", "复合断面", "其他")),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // DCKJS is a text field, not a number field, so a span/segment entry such as "3跨" can be
        // stored as typed.
        val aqueductTemplate = ItemModel(
            "builtin_template_08", "渡槽调查表", "渡槽工程现状调查评估",
            false,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("DCMC", "渡槽名称"),
                MapUtils.selectField("JGXS", "结构形式", listOf("拱式", "梁式", "其他")),
                MapUtils.selectField("JCXS", "基础形式", listOf("墩基础", "桩基础", "其他")),
                MapUtils.selectField("CSXZ", "槽身形状", listOf("矩形", "U形", "圆形", "箱型", "其他")),
                MapUtils.numberField("DCDS", "渡槽道数"),
                MapUtils.textField("DCKJS", "渡槽跨/节数"),
                MapUtils.numberField("DCZCD", "渡槽总长度(米)"),
                MapUtils.numberField("DCJK", "渡槽净宽(米)"),
                MapUtils.numberField("DCJG", "渡槽净高(米)"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.numberField("DCDBGC", "渡槽底板高程"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The drop template records upstream and downstream floor elevations (SYDBGC, XYDBGC). The
        // steep-slope template uses the same key pair.
        val dropTemplate = ItemModel(
            "builtin_template_09", "跌水调查表", "跌水现状调查评估",
            false,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("DSMC", "跌水名称"),
                MapUtils.numberField("DSJK", "净宽"),
                MapUtils.numberField("DSDC", "跌差(米)"),
                MapUtils.numberField("SYDBGC", "上游底板高程(米)"),
                MapUtils.numberField("XYDBGC", "下游底板高程(米)"),
                MapUtils.selectField("CQCL", "衬砌材料", listOf("混凝土", "浆砌石", "复合式", "其他")),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The drainage template mirrors the channel template's lining fields (CQQK, CQCZ, CQZHFW)
        // with identical option lists. Its width keys differ: GQKK and GQDK.
        val drainageTemplate = ItemModel(
            "builtin_template_10", "排水沟渠调查表", "排水沟渠现状调查评估",
            false,
            listOf(
                MapUtils.textField("GQMC", "沟渠名称"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("HRGQ", "汇入沟渠"),
                MapUtils.selectField("DMXS", "断面形式", listOf("梯形", "矩形", "复合断面")),
                MapUtils.numberField("GQKK", "沟渠开口宽(米)"),
                MapUtils.numberField("GQDK", "沟渠底宽(米)"),
                MapUtils.selectField("CQQK", "衬砌情况", listOf("全断面衬砌", "未衬砌", "衬砌坡不衬底", "其他")),
                MapUtils.selectField("CQCZ", "衬砌材质", listOf("混凝土", "浆砌石", "植草砖", "草皮护坡", "其他")),
                MapUtils.textField("CQZHFW", "衬砌桩号范围"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // PD is a text field, so a ratio written as 1:n is kept as a string rather than parsed as
        // a number.
        val steepSlopeTemplate = ItemModel(
            "builtin_template_11", "陡坡调查表", "陡坡现状调查评估",
            false,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("DPMC", "陡坡名称"),
                MapUtils.numberField("DPCD", "陡坡长度(米)"),
                MapUtils.textField("PD", "坡度（1:n）"),
                MapUtils.numberField("SYDBGC", "上游底板高程(米)"),
                MapUtils.numberField("XYDBGC", "下游底板高程(米)"),
                MapUtils.selectField("CQCL", "衬砌材料", listOf("混凝土", "浆砌石", "复合式", "其他")),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // BFQK is a condition select (完好 to 危房) that is separate from the A–D PGJB rating every
        // template here except the valve-well one carries.
        val pumpStationTemplate = ItemModel(
            "builtin_template_12", "泵站调查表", "泵站现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("BZMC", "泵站名称"),
                MapUtils.numberField("BDSL", "泵的数量(台)"),
                MapUtils.selectField("BDXS", "泵的形式", listOf("离心泵", "轴流泵", "混流泵", "其他")),
                MapUtils.selectField("BFQK", "泵房情况", listOf("完好", "老旧", "破损", "危房")),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The road template locates itself by a bank (AB) and a chainage range (ZHFW) in addition
        // to the single ZH chainage number.
        val roadTemplate = ItemModel(
            "builtin_template_13", "管理道路调查表", "管理道路现状调查评估",
            false,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.selectField("AB", "岸别", listOf("左岸", "右岸")),
                MapUtils.textField("ZHFW", "桩号范围"),
                MapUtils.numberField("GLDCD", "长度(米)"),
                MapUtils.textField("DLCZ", "道路材质"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // The management-house template has no SZQD or ZH field, so its records are not tied to a
        // channel position.
        val houseTemplate = ItemModel(
            "builtin_template_14", "管理房调查表", "管理房现状调查评估",
            true,
            listOf(
                MapUtils.textField("GLZMC", "管理站名称"),
                MapUtils.textField("GLFJG", "管理房结构"),
                MapUtils.numberField("ZDMJ", "占地面积(㎡)"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // Like the house template, the monitoring-station template has no channel or chainage
        // field. It has two selects: ZDLX for the station type and ZDLB for its level.
        val monitoringTemplate = ItemModel(
            "builtin_template_15", "监测站点调查表", "监测站点现状调查评估",
            true,
            listOf(
                MapUtils.textField("ZDMC", "监测站点名称"),
                MapUtils.selectField("ZDLX", "站点类型", listOf("水位站", "雨量站", "水文站", "其他")),
                MapUtils.selectField("ZDLB", "站点类别", listOf("国家", "省级", "地方", "其他")),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // Here JGXS is a free text field, whereas the sluice, check-gate, culvert, bridge and
        // aqueduct templates use a select under the same key.
        val weirTemplate = ItemModel(
            "builtin_template_16", "堰坝调查表", "堰坝现状调查评估",
            true,
            listOf(
                MapUtils.textField("SZQD", "所在渠道"),
                MapUtils.numberField("ZH", "桩号"),
                MapUtils.textField("YBMC", "堰坝名称"),
                MapUtils.numberField("YC", "堰长"),
                MapUtils.numberField("YG", "堰高"),
                MapUtils.numberField("SYDGC", "堰顶高程"),
                MapUtils.numberField("XYDGC", "堰底高程"),
                MapUtils.selectField("YCZ", "堰材质", listOf("混凝土", "浆砌石", "复合式", "其他")),
                MapUtils.textField("JGXS", "结构形式"),
                MapUtils.numberField("ZMKS", "闸门孔数"),
                MapUtils.numberField("ZMJK", "闸门净宽"),
                MapUtils.numberField("ZMJG", "闸门净高"),
                MapUtils.numberField("JSNF", "建设年份"),
                MapUtils.selectField("PGJB", "评估级别", listOf("A", "B", "C", "D")),
                MapUtils.textAreaField("WTMS", "问题描述")
            )
        )
        // This is the only field list without the PGJB rating and WTMS description. It is defined
        // apart and wrapped into builtin_template_17 inside the list below.
        val valveWellFields = listOf(
            MapUtils.textField("FJXH", "阀井序号"),
            MapUtils.textField("FJLX", "阀井类型"),
            MapUtils.textAreaField("BZ", "备注")
        )

        /* 3. 合并为 templates 列表 */
        val allTemplates = listOf(
            channelTemplate, sluiceTemplate, checkGateTemplate, culvertTemplate, bridgeTemplate,
            siphonTemplate, aqueductTemplate, dropTemplate, drainageTemplate, steepSlopeTemplate,
            pumpStationTemplate, roadTemplate, houseTemplate, monitoringTemplate, weirTemplate,
            ItemModel("builtin_template_17", "阀井调查表", "阀井现状调查评估", true, valveWellFields)
        ).sortedWith(TemplateOrder.comparator())

        /* 4. 按顺序处理每个模板：沿用旧常用状态 → 存字段&模板 */
        for (data in allTemplates) {
            /* 沿用旧常用状态 */
            val existing = model.repository.dao.getTemplateById(
                data.id
            )
            // For an id with no stored row, the freshly built template is saved as is, including
            // the flag its constructor was given.
            var templateData = data
            // A stored row is the only source of state carried over. Every other property comes
            // from the literals above.
            if (existing != null) {
                // Rebuilds the template with the seven-argument constructor. config, id, name,
                // description, isBuiltin and fields come from the new definition; only isCommon
                // comes from the stored row. For example, a stored builtin_template_03 marked
                // common stays common after its field list is updated.
                templateData = ItemModel(
                    data.config,
                    data.id,
                    data.name,
                    data.description,
                    data.isBuiltin,
                    existing.isCommon,
                    data.fields
                )
            }

            /* 存字段&模板 */
            val templateEntity =
                MarkingViewModel.toTemplateEntity(templateData)
            // Both converters are called on the same templateData, so the template entity and its
            // field entities describe one definition, including any carried-over isCommon.
            val fieldEntities = MarkingViewModel.toFieldEntities(templateData)
            // Saves run one template at a time in the sorted order. Because sortedWith is stable,
            // templates that the comparator ranks equal keep their list order.
            model.repository.saveTemplate(templateEntity, fieldEntities)
        }
    }

    companion object {
        /**
         * The picture of a marker icon URI (content:, file: or a plain path) scaled to [sizePx]
         * square; null when there is no URI or it cannot be read. The built-in icon keys have no
         * pictures of their own, so the caller draws its pin for them.
         */
        @JvmStatic fun resolveMarkerDrawable(iconUri: String?, iconKey: String?, context: Context, sizePx: Int): Bitmap? {
            // A null, empty or whitespace-only URI returns before any parsing or I/O.
            if (iconUri.isNullOrBlank()) return null
            // A bare path such as /storage/emulated/0/a.png parses with a null scheme. content:
            // and file: strings parse with their scheme set.
            val uri = Uri.parse(iconUri)
            // A null scheme is read as a file path. Anything else goes to the ContentResolver,
            // whose openInputStream can return null, and then ?.use is skipped. Any exception
            // while opening or decoding is swallowed by runCatching. An undecodable stream makes
            // decodeStream return null, so each of these cases ends in the null return.
            val bitmap = runCatching {
                (if (uri.scheme == null) File(iconUri).inputStream() else context.contentResolver.openInputStream(uri))
                    ?.use { BitmapFactory.decodeStream(it) }
            }.getOrNull() ?: return null
            // Width and height are both sizePx, so the aspect ratio is not kept: a 300×150 picture
            // with sizePx 48 becomes 48×48, stretched vertically. This call lies outside
            // runCatching, and Bitmap.createScaledBitmap throws for a sizePx of zero or less.
            return Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true)
        }
    }
}

/*
 * Builds the fixed catalogue of built-in survey templates for rural multi-village water supply
 * works, plus one elevation-check template. Small factory helpers wrap the TemplateField
 * constructor for each field type. buildTemplates assembles each template's field list, prepends
 * the shared commonFields to six of them, and returns all seven in a fixed order. Nothing is
 * cached, so each call creates new template and field objects, except the shared commonFields
 * list, which every call passes to ListUtils.concat.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared here, so the class is used through its helpers, the shared
 * field list and buildTemplates, without needing an instance.
 */
public abstract class SurveyTemplates {
    /**
     * The text, number, date and text-area helpers pass null options and 49 as the last argument;
     * only listField differs, passing the caller's options and 33.
     */
    public static TemplateField textField(String key, String label) {
        return new TemplateField(key, label, FieldType.TEXT, null, 49);
    }

    public static TemplateField numberField(String key, String label) {
        return new TemplateField(key, label, FieldType.NUMBER, null, 49);
    }

    public static TemplateField dateField(String key, String label) {
        return new TemplateField(key, label, FieldType.DATE, null, 49);
    }

    public static TemplateField textAreaField(String key, String label) {
        return new TemplateField(key, label, FieldType.TEXTAREA, null, 49);
    }

    /**
     * Options are passed through as given, so their order is the order the choices appear in. The
     * MULTI fields in buildTemplates call the constructor directly with the same 33, because no
     * helper exists for that type.
     */
    public static TemplateField listField(String key, String label, List<String> options) {
        return new TemplateField(key, label, FieldType.LIST, options, 33);
    }

    // Name and stake-number fields placed in front of most survey templates.
    public static final List<TemplateField> commonFields = CollectionUtils.listOf(new TemplateField[]{textField("MC", "名称"), numberField("ZH", "桩号")});

    /**
     * Each call builds seven templates with ids builtin_template_18 through builtin_template_24,
     * in that order. All pass false as the fourth constructor argument. A field key such as BZ
     * recurs across templates, and GLZT is a text field in the basic-info template but a list
     * field in the operation template. Key uniqueness therefore only holds within one template.
     */
    public static List<BuiltinTemplate> buildTemplates() {
        // The elevation-difference template is the only one built without commonFields. Its ten
        // fields describe a compared survey point: id, coordinates, reference and compared
        // elevations, the difference in metres and centimetres, and the source layer, entity type
        // and file.
        List fieldsHeightDiff = CollectionUtils.listOf(new TemplateField[]{textField("point_id", "测图点标识"), numberField("x", "X坐标(米)"), numberField("y", "Y坐标(米)"), numberField("z_ref", "基准高程(米)"), numberField("z_compare", "对比高程(米)"), numberField("diff_m", "高程差(米)"), numberField("diff_cm", "高程差(厘米)"), textField("layer", "图层名"), textField("entity_type", "实体类型"), textField("source_file", "数据来源文件")});
        BuiltinTemplate heightDiffTemplate = new BuiltinTemplate("builtin_template_18", "高程比对异常", "高程质检比对异常点", false, fieldsHeightDiff);
        // Holding the static list in a local only shortens the repeated concat calls below. All
        // six later templates receive this same list object, so its two entries, name (MC) and
        // stake number (ZH), come first in each of them.
        List<TemplateField> commonList = commonFields;
        List surveyFields = CollectionUtils.listOf(new TemplateField[]{textField("LCGSGCMC", "联村供水工程名称"), textField("GCTYBH", "工程统一编号"), listField("GCLX", "工程类型", CollectionUtils.listOf(new String[]{"跨村联村供水", "村内多自然村联村供水", "单村供水（联村备用）"})), numberField("JCNF", "建成年份"), numberField("SJGSNL", "设计供水能力(m³/日)"), numberField("SJJGSNL", "实际供水能力(m³/日)"), numberField("FGXZCSL", "覆盖行政村数量(个)"), textAreaField("FGXZCLB", "覆盖行政村列表"), numberField("FGXZRCSL", "覆盖自然村数量(个)"), numberField("FGZRS", "覆盖总人口(人)"), numberField("GSHS", "供水户数(户)"), numberField("GSBZL", "供水保证率(%)"), textField("GLZT", "管理主体"), textField("LXDH", "联系电话"), textField("DCDW", "调查单位"), textField("DCR", "调查人"), dateField("DCRQ", "调查日期"), textAreaField("BZ", "备注")});
        // commonList is passed first so the name and stake-number fields come before the eighteen
        // basic-information fields. For example, the result starts MC, ZH, LCGSGCMC, GCTYBH.
        List basicFields = ListUtils.concat(commonList, surveyFields);
        BuiltinTemplate basicInfoTemplate = new BuiltinTemplate("builtin_template_19", "联村供水工程基础信息调查表", "联村供水工程基础信息调查", false, basicFields);
        TemplateField sourceTypeField = listField("SYLX", "水源类型", CollectionUtils.listOf(new String[]{"地表水（河流/水库/山塘）", "地下水（井水/泉水）", "其他"}));
        TemplateField protectionField = listField("SYDBHFHF", "水源地保护范围划分", CollectionUtils.listOf(new String[]{"已划分", "未划分"}));
        List<String> fenceOptions = CollectionUtils.listOf(new String[]{"围栏", "警示标志", "隔离带", "无"});
        // The water-source fields mix single-choice lists with one MULTI field (SYDBHSS), which
        // reuses fenceOptions, so several protection measures can be chosen together. The list
        // ends with the same BZ remarks key used by the other survey templates.
        TemplateField[] waterSourceFieldArray = {sourceTypeField, protectionField, new TemplateField("SYDBHSS", "水源地保护设施", FieldType.MULTI, fenceOptions, 33), listField("SYDZBWRY", "水源地周边污染源", CollectionUtils.listOf(new String[]{"无", "有（请注明）"})), listField("QKSXS", "取水口形式", CollectionUtils.listOf(new String[]{"固定式", "移动式", "无"})), listField("QSSSSWHQK", "取水设施完好情况", CollectionUtils.listOf(new String[]{"完好", "一般", "损坏"})), numberField("SJQSL", "设计取水量(m³/日)"), numberField("SJKQSL", "实际可取水量(m³/日)"), listField("SLBZQK", "水量保障情况", CollectionUtils.listOf(new String[]{"充足", "基本充足", "不足", "严重不足"})), listField("KSBQCS", "枯水期保障措施", CollectionUtils.listOf(new String[]{"有", "无"})), listField("SZJCQK", "水质检测情况", CollectionUtils.listOf(new String[]{"定期检测", "偶尔检测", "从未检测"})), dateField("ZJJCRQ", "最近检测日期"), listField("SZJCJG", "水质检测结果", CollectionUtils.listOf(new String[]{"合格", "不合格", "未知"})), textField("ZYCBSXM", "主要超标项目"), listField("SYYJBYQK", "水源应急备用情况", CollectionUtils.listOf(new String[]{"有备用水源", "无备用水源"})), textField("BYSYLX", "备用水源类型"), numberField("SYGCJCNF", "水源工程建成年份"), listField("SYGCWHQK", "水源工程维护情况", CollectionUtils.listOf(new String[]{"正常维护", "偶尔维护", "从未维护"})), textAreaField("BZ", "备注")};
        List waterFields = ListUtils.concat(commonList, CollectionUtils.listOf(waterSourceFieldArray));
        BuiltinTemplate waterStatusTemplate = new BuiltinTemplate("builtin_template_20", "水源工程现状调查表", "水源工程现状调查", false, waterFields);
        // The supply-station field list is built inline and concatenated in one step. Apart from
        // the number, text, date and text-area fields, each field is a single-choice list whose
        // options are written out in place.
        List supplyStationFields = ListUtils.concat(commonList, CollectionUtils.listOf(new TemplateField[]{listField("GSZLX", "供水站类型", CollectionUtils.listOf(new String[]{"小型集中供水站", "供水泵房", "其他"})), numberField("GSZJCNF", "供水站建成年份"), numberField("SJGSGM", "设计供水规模(m³/日)"), numberField("SJJGSGM", "实际供水规模(m³/日)"), listField("JSGY", "净水工艺", CollectionUtils.listOf(new String[]{"无净化", "简易过滤", "常规净化", "深度净化"})), listField("JSSSSWHQK", "净水设施完好情况", CollectionUtils.listOf(new String[]{"完好", "一般", "损坏"})), listField("XDSBPZ", "消毒设备配置", CollectionUtils.listOf(new String[]{"无消毒设备", "紫外线消毒", "氯消毒", "其他"})), listField("XDSBYXQK", "消毒设备运行情况", CollectionUtils.listOf(new String[]{"正常运行", "偶尔运行", "从未运行"})), textField("SBXHSL", "水泵型号/数量"), listField("SBYXZT", "水泵运行状态", CollectionUtils.listOf(new String[]{"正常", "故障", "备用"})), listField("DLBZQK", "动力保障情况", CollectionUtils.listOf(new String[]{"市政供电", "自备发电", "无稳定电源"})), numberField("GDBZL", "供电保证率(%)"), listField("ZDHCD", "自动化程度", CollectionUtils.listOf(new String[]{"无自动化", "半自动", "全自动"})), listField("YCJKNL", "远程监控能力", CollectionUtils.listOf(new String[]{"有", "无"})), listField("YXGLZD", "运行管理制度", CollectionUtils.listOf(new String[]{"健全", "有但不健全", "无"})), listField("CZRYPZ", "操作人员配置", CollectionUtils.listOf(new String[]{"持证上岗", "无资质", "无固定操作人员"})), listField("SBWHJL", "设备维护记录", CollectionUtils.listOf(new String[]{"完整", "有但不完整", "无"})), dateField("ZJWHRQ", "最近维护日期"), textAreaField("BZ", "备注")}));
        BuiltinTemplate supplyStationTemplate = new BuiltinTemplate("builtin_template_21", "供水站工程现状调查表", "供水站工程现状调查", false, supplyStationFields);
        // Pipeline fields end with a BOOL field (SFCZBGYH), built through the constructor directly
        // because no helper exists for that type, and then the shared BZ remarks key.
        TemplateField[] pipelineFieldArray = {numberField("GWZCD", "管网总长度(km)"), numberField("GWJCNF", "管网建成年份"), listField("ZGGCZ", "主干管材质", CollectionUtils.listOf(new String[]{"PE管", "PVC管", "钢管", "铸铁管", "其他"})), numberField("ZGGGJ", "主干管管径(mm)"), listField("ZGCZ", "支管材质", CollectionUtils.listOf(new String[]{"PE管", "PVC管", "钢管", "铸铁管", "其他"})), numberField("ZGGJ", "支管管径(mm)"), listField("GWPSFS", "管网铺设方式", CollectionUtils.listOf(new String[]{"地埋", "架空", "混合"})), listField("GWLHQK", "管网老化情况", CollectionUtils.listOf(new String[]{"无老化", "轻微老化", "严重老化"})), listField("GWLSQK", "管网漏损情况", CollectionUtils.listOf(new String[]{"无漏损", "轻微漏损", "严重漏损"})), dateField("ZJWXRQ", "最近维修日期"), numberField("RHGWFGL", "入户管网覆盖率(%)"), numberField("RHSBAZL", "入户水表安装率(%)"), listField("SBWHQK", "水表完好情况", CollectionUtils.listOf(new String[]{"全部完好", "部分损坏", "全部损坏"})), listField("SBJDQK", "水表检定情况", CollectionUtils.listOf(new String[]{"定期检定", "超期未检定", "未知"})), listField("FMXHSAPZ", "阀门/消火栓配置", CollectionUtils.listOf(new String[]{"齐全", "部分缺失", "无"})), listField("FMWHQK", "阀门完好情况", CollectionUtils.listOf(new String[]{"完好", "失灵", "损坏"})), listField("GWWHQK", "管网维护情况", CollectionUtils.listOf(new String[]{"正常维护", "偶尔维护", "从未维护"})), new TemplateField("SFCZBGYH", "是否存在爆管隐患", FieldType.BOOL, null, 49), textAreaField("BZ", "备注")};
        List pipelineFields = ListUtils.concat(commonList, CollectionUtils.listOf(pipelineFieldArray));
        BuiltinTemplate pipelineTemplate = new BuiltinTemplate("builtin_template_22", "管网工程现状调查表", "管网工程现状调查", false, pipelineFields);
        // The high-level pool fields are first bound to locals and then listed in that same order
        // in poolFieldsList, so the local order decides the form order.
        TemplateField poolTypeField = listField("SCLX", "水池类型", CollectionUtils.listOf(new String[]{"混凝土结构", "砖砌结构", "玻璃钢", "其他"}));
        TemplateField buildYearField = numberField("SCJCNF", "水池建成年份");
        TemplateField designVolumeField = numberField("SJRJ", "设计容积(m³)");
        TemplateField effectiveVolumeField = numberField("YXRJ", "有效容积(m³)");
        TemplateField lengthField = numberField("SCCK", "水池尺寸长(m)");
        TemplateField widthField = numberField("SCKK", "水池尺寸宽(m)");
        TemplateField heightField = numberField("SCGD", "水池尺寸高(m)");
        TemplateField coverField = listField("FTQK", "水池覆土情况", CollectionUtils.listOf(new String[]{"有覆土", "无覆土"}));
        TemplateField structureField = listField("JGWHQK", "结构完好情况", CollectionUtils.listOf(new String[]{"完好", "轻微破损", "严重破损"}));
        TemplateField sealField = listField("FSQK", "防渗情况", CollectionUtils.listOf(new String[]{"无渗漏", "轻微渗漏", "严重渗漏"}));
        TemplateField lidField = listField("SCJGQK", "水池加盖情况", CollectionUtils.listOf(new String[]{"有完整盖板", "盖板缺失", "无盖板"}));
        TemplateField pestProofField = listField("FFWSSS", "防蚊防鼠设施", CollectionUtils.listOf(new String[]{"有", "无"}));
        TemplateField inletField = listField("JCSWSS", "进水/出水设施", CollectionUtils.listOf(new String[]{"完好", "堵塞", "损坏"}));
        TemplateField outletField = listField("YLPWSS", "溢流/排污设施", CollectionUtils.listOf(new String[]{"完好", "堵塞", "损坏"}));
        TemplateField cleaningField = listField("SCQXQK", "水池清洗情况", CollectionUtils.listOf(new String[]{"定期清洗", "偶尔清洗", "从未清洗"}));
        TemplateField cleaningDateField = dateField("ZJQXRI", "最近清洗日期");
        TemplateField waterQualityField = listField("SZBZQK", "水质保障情况", CollectionUtils.listOf(new String[]{"良好", "一般", "较差"}));
        List<String> securityOptions = CollectionUtils.listOf(new String[]{"有围栏", "有警示标志", "无"});
        // Besides the locals, this list adds a MULTI security-facilities field that reuses
        // securityOptions, a maintenance list, a BOOL hazard flag and the remarks field. With
        // commonList in front, the template has 23 fields.
        List poolFieldsList = ListUtils.concat(commonList, CollectionUtils.listOf(new TemplateField[]{poolTypeField, buildYearField, designVolumeField, effectiveVolumeField, lengthField, widthField, heightField, coverField, structureField, sealField, lidField, pestProofField, inletField, outletField, cleaningField, cleaningDateField, waterQualityField, new TemplateField("AQFHSS", "安全防护设施", FieldType.MULTI, securityOptions, 33), listField("SCWHQK", "水池维护情况", CollectionUtils.listOf(new String[]{"正常维护", "偶尔维护", "从未维护"})), new TemplateField("SFCZAQYH", "是否存在安全隐患", FieldType.BOOL, null, 49), textAreaField("BZ", "备注")}));
        BuiltinTemplate highPoolTemplate = new BuiltinTemplate("builtin_template_23", "高位水池工程现状调查表", "高位水池工程现状调查", false, poolFieldsList);
        // This GLZT is a list field, while the basic-info template defines GLZT as free text. Code
        // that reads values by key has to know which template a record came from.
        TemplateField managerTypeField = listField("GLZT", "管理主体", CollectionUtils.listOf(new String[]{"乡镇供水站", "村委会", "第三方运营", "其他"}));
        TemplateField managerCountField = numberField("GLRYSL", "管理人员数量(人)");
        TemplateField managementSystemField = listField("GLZD", "管理制度", CollectionUtils.listOf(new String[]{"健全", "有但不健全", "无"}));
        TemplateField fundSourceField = listField("GHJFLY", "管护经费来源", CollectionUtils.listOf(new String[]{"水费", "财政补贴", "其他"}));
        TemplateField waterFeeStatusField = listField("SFSJQK", "水费收缴情况", CollectionUtils.listOf(new String[]{"正常收缴", "部分收缴", "未收缴"}));
        TemplateField waterFeeStandardField = numberField("SFBZ", "水费标准(元/m³)");
        TemplateField maintenanceMechanismField = listField("WXYHJZ", "维修养护机制", CollectionUtils.listOf(new String[]{"有常态化机制", "临时维修", "无"}));
        TemplateField maintenanceRecordField = listField("WXYHJJ", "维修养护记录", CollectionUtils.listOf(new String[]{"完整", "有但不完整", "无"}));
        TemplateField emergencyPlanField = listField("GSYJYA", "供水应急预案", CollectionUtils.listOf(new String[]{"有", "无"}));
        TemplateField emergencyAbilityField = listField("YJCZNL", "应急处置能力", CollectionUtils.listOf(new String[]{"强", "一般", "弱"}));
        TemplateField complaintStatusField = listField("QZTSQK", "群众投诉情况", CollectionUtils.listOf(new String[]{"无投诉", "偶尔投诉", "经常投诉"}));
        TemplateField mainComplaintField = textAreaField("ZYTSWT", "主要投诉问题");
        TemplateField mainProblemField = textAreaField("GCZYWT", "工程主要存在问题");
        TemplateField rectificationField = textAreaField("ZGJY", "整改建议");
        TemplateField overallEvaluationField = listField("ZHPJ", "综合评价", CollectionUtils.listOf(new String[]{"优秀", "良好", "一般", "较差"}));
        // The array is sized for exactly the seven templates assigned below. Adding a template
        // means changing both this size and the index assignments.
        BuiltinTemplate[] templates = new BuiltinTemplate[7];
        // The operation template ends with a BOOL field (SFJBTSTJ) and has no BZ remarks field.
        // Its free-text notes come from the three text-area fields for complaints, main problems
        // and rectification advice.
        List operationFields = ListUtils.concat(commonList, CollectionUtils.listOf(new TemplateField[]{managerTypeField, managerCountField, managementSystemField, fundSourceField, waterFeeStatusField, waterFeeStandardField, maintenanceMechanismField, maintenanceRecordField, emergencyPlanField, emergencyAbilityField, complaintStatusField, mainComplaintField, mainProblemField, rectificationField, overallEvaluationField, new TemplateField("SFJBTSTJ", "是否具备通水条件", FieldType.BOOL, null, 49)}));
        BuiltinTemplate operationTemplate = new BuiltinTemplate("builtin_template_24", "运行管理与综合评价表", "运行管理与综合评价", false, operationFields);
        // These indices fix the returned order, which is the same as the id order: elevation
        // check, basic information, water source, supply station, pipeline, high-level pool, and
        // operation with overall evaluation.
        templates[0] = heightDiffTemplate;
        templates[1] = basicInfoTemplate;
        templates[2] = waterStatusTemplate;
        templates[3] = supplyStationTemplate;
        templates[4] = pipelineTemplate;
        templates[5] = highPoolTemplate;
        templates[6] = operationTemplate;
        // The seven-element array is handed to CollectionUtils.listOf, so the caller gets the
        // templates in the index order set above.
        return CollectionUtils.listOf(templates);
    }
}

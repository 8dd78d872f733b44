/*
 * Implements a one-argument function whose behaviour depends on which constructor built it: the
 * export constructor sets branch to 0, the list constructor sets it to 1, and invoke switches on
 * that value. Branch 0 receives a ZipOutputStream and copies each feature's attachments and icon
 * into it while reporting progress. It then groups the features into a folder tree built from
 * GeoData parent links and writes one doc.kml entry that refers to the copied files. The other
 * branch receives a LazyListScope and adds template rows and collapsible feature groups. The
 * Object fields hold different arguments in each branch, so the casts in invoke must match the
 * constructor used.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KmlExportTask implements Function1 {
    /**
     * Selects the work done by invoke: 0 runs the zip export, and any other value, which the list
     * constructor sets to 1, builds the list content.
     */
    public final int branch;
    /**
     * Untyped slots shared by both constructors. For example, attachments is the attachment path
     * map in the export and the MarkingViewModel in the list, so each branch casts them back to
     * its own types.
     */
    public final Object attachments;

    public final Object stats;
    public final Object extra;
    public final Object primary;
    public final Object secondary;
    public final Object items;
    public final Object icons;
    public final Object geoMap;
    public final Object filterId;

    public final boolean overlayMode;
    /**
     * Holds the features to export in branch 0, and in the list branch holds Triples of group key,
     * title and feature list.
     */
    public final List entries;

    /**
     * Builds the list-content variant. overlayMode here suppresses the leading template item and
     * is passed on to each feature row.
     */
    public KmlExportTask(boolean overlayMode, BuiltinTemplate taskTemplate, SnapshotStateList templates, BuiltinTemplate draftTemplate, List groups, Function1 onTemplateClick, MutableState expandedGroups, MarkingViewModel viewModel, Function1 onFeatureClick, TemplateHeader itemHandler, MutableState selectionState) {
        this.branch = 1;
        this.overlayMode = overlayMode;
        this.items = taskTemplate;
        this.primary = templates;
        this.secondary = draftTemplate;
        this.entries = groups;
        this.extra = onTemplateClick;
        this.stats = expandedGroups;
        this.attachments = viewModel;
        this.icons = onFeatureClick;
        this.filterId = itemHandler;
        this.geoMap = selectionState;
    }

    /**
     * Builds the export variant. fileCount, attachmentPaths and iconPaths are filled by invoke, so
     * the caller can read them after the stream has been written. rootId may be null to export
     * every folder that the features reach.
     */
    public KmlExportTask(List features, ComposableFunction2 progress, ContentResolver resolver, String attachmentDir, kotlin.jvm.internal.Ref.IntRef fileCount, HashMap attachmentPaths, HashMap iconPaths, boolean overlayMode, List geoDataList, Long rootId, LinkedHashMap styles) {
        this.branch = 0;
        this.entries = features;
        this.primary = progress;
        this.secondary = resolver;
        this.extra = attachmentDir;
        this.stats = fileCount;
        this.attachments = attachmentPaths;
        this.icons = iconPaths;
        this.overlayMode = overlayMode;
        this.items = geoDataList;
        this.filterId = rootId;
        this.geoMap = styles;
    }

    @Override
    public final Object invoke(Object object) {
        // Every Throwable, including checked exceptions from the zip stream, is rethrown unchanged
        // through sneakyThrow.
        try {
            switch (branch) {
                case 0:
                    {
                        List features = this.entries;
                        ComposableFunction2 progress = (ComposableFunction2) primary;
                        ContentResolver resolver = (ContentResolver) secondary;
                        String attachmentDir = (String) extra;
                        kotlin.jvm.internal.Ref.IntRef fileCount = (kotlin.jvm.internal.Ref.IntRef) stats;
                        HashMap attachmentPaths = (HashMap) attachments;
                        HashMap iconPaths = (HashMap) icons;
                        Iterable geoDataList = (List) items;
                        Long rootId = (Long) filterId;
                        LinkedHashMap styles = (LinkedHashMap) geoMap;
                        ZipOutputStream zos = (ZipOutputStream) object;
                        Intrinsics.checkNotNullParameter(zos, "zos");
                        Iterator iterator = features.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            // number is 1-based for the message, while index gives the fraction
                            // done before this feature. With 4 features, the second one reports
                            // 2/4 in the text and 1/4 = 0.25 as progress.
                            int number = index + 1;
                            GeoFeature feature = (GeoFeature) iterator.next();
                            String message = CoreUtils.concat("\u6253\u5305\u8981\u7d20\uff08", number, "/", features.size(), "\uff09");
                            float done = index;
                            int total = features.size();
                            if (total < 1) {
                                total = 1;
                            }
                            progress.invoke(message, done / total);
                            // Holds the names of attachments actually written for this feature.
                            // Only these reach attachmentPaths and therefore the KML.
                            ArrayList savedNames = new ArrayList<>();
                            Iterator uriIterator = AttachmentParser.parseUris(feature.getAttachmentsJson()).iterator();
                            int attachmentIndex = 0;
                            while (uriIterator.hasNext()) {
                                Object next = uriIterator.next();
                                // attachmentIndex advances even when a write fails, so each name
                                // keeps the attachment's position. Feature 42's first attachment
                                // with extension jpg becomes 42_0.jpg under attachmentDir, and a
                                // failed second leaves a gap before 42_2.
                                int nextIndex = attachmentIndex + 1;
                                Uri uri = (Uri) next;
                                // The extension is resolved through the content resolver for each
                                // URI separately, so one feature's attachments may carry different
                                // extensions.
                                String extension = GeoZipImporter.resolveFileExtension(resolver, uri);
                                String fileName = feature.getId() + "_" + attachmentIndex + "." + extension;
                                if (GeoZipImporter.writeEntry(resolver, zos, ComposeNodeUpdater.concatThree(attachmentDir, "/", fileName), uri, new ZipProgressReporter(fileName, progress, 0))) {
                                    savedNames.add(fileName);
                                    // fileCount is shared with the caller and counts only
                                    // successful entries, across both attachments and icons.
                                    fileCount.element++;
                                }
                                attachmentIndex = nextIndex;
                            }
                            // A feature with no written attachment gets no map entry at all,
                            // rather than an empty list.
                            if (!savedNames.isEmpty()) {
                                attachmentPaths.put(feature.getId(), savedNames);
                            }
                            String iconUri = feature.getIconUri();
                            Uri iconLocation;
                            // A null or blank icon URI means no icon. Otherwise the icon is stored
                            // once per feature as icons/<id>.<extension>, for example
                            // icons/42.png, and recorded only if the write succeeds.
                            if (iconUri != null) {
                                if (kotlin.text.StringsKt.isBlank(iconUri)) {
                                    iconUri = null;
                                }
                                if (iconUri != null) {
                                    iconLocation = Uri.parse(iconUri);
                                } else {
                                    iconLocation = null;
                                }
                            } else {
                                iconLocation = null;
                            }
                            if (iconLocation != null) {
                                long id = feature.getId();
                                String iconName = id + "." + GeoZipImporter.resolveFileExtension(resolver, iconLocation);
                                if (GeoZipImporter.writeEntry(resolver, zos, "icons/".concat(iconName), iconLocation, new ZipProgressReporter(iconName, progress, 1))) {
                                    iconPaths.put(feature.getId(), iconName);
                                    fileCount.element++;
                                }
                            }
                            index = number;
                        }
                        int looseIndex = 0;
                        // All files are written before the KML is built, so the path maps later
                        // passed to appendFolder and appendPlacemark hold every written name. This
                        // progress call passes null instead of a fraction.
                        progress.invoke("\u751f\u6210 KML \u5e76\u5b8c\u6210\u6253\u5305", null);
                        KmlConverter converter = KmlConverter.INSTANCE;
                        // Pre-sizes the id lookup from the GeoData count, using 10 when the size
                        // is unknown, with a floor of 16.
                        int expected = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(geoDataList, 10));
                        int capacity = expected < 16 ? 16 : expected;
                        LinkedHashMap geoDataById = new LinkedHashMap<>(capacity);
                        for (Object element : geoDataList) {
                            geoDataById.put(((GeoData) element).getId(), element);
                        }
                        // Groups features by their GeoData id in first-seen order. Features
                        // without an id collect under the null key.
                        LinkedHashMap featuresByGeoDataId = new LinkedHashMap<>();
                        Iterator featureIterator = features.iterator();
                        while (featureIterator.hasNext()) {
                            Object element = featureIterator.next();
                            Long geoDataId = ((GeoFeature) element).getGeoDataId();
                            Object group = featuresByGeoDataId.get(geoDataId);
                            if (group == null) {
                                group = new ArrayList<>();
                                featuresByGeoDataId.put(geoDataId, group);
                            }
                            ((List) group).add(element);
                        }
                        // Collects every folder id that must appear as a Folder in the KML, in
                        // first-seen order.
                        LinkedHashSet includedIds = new LinkedHashSet<>();
                        for (GeoFeature feature : (List<GeoFeature>) features) {
                            Long geoDataId = feature.getGeoDataId();
                            // For a feature in folder 5 whose parents are 3 and then 1, the walk
                            // yields chain [5, 3, 1].
                            ArrayList chain = new ArrayList<>();
                            Set visited = new LinkedHashSet<>();
                            // Walk up the parent chain, stopping on unknown ids or cycles
                            while (geoDataId != null && geoDataById.containsKey(geoDataId) && visited.add(geoDataId)) {
                                chain.add(geoDataId);
                                GeoData data = (GeoData) geoDataById.get(geoDataId);
                                // A null lookup ends the walk the same way as an unknown id.
                                if (data != null) {
                                    geoDataId = data.getParentId();
                                    continue;
                                }
                                geoDataId = null;
                            }
                            if (rootId != null) {
                                // With a root, only chains that pass through it contribute. Chain
                                // [5, 3, 1] with root 3 adds 5 and 3 but not 1, while a chain
                                // lacking 3 adds nothing for that feature.
                                int indexOf = chain.indexOf(rootId);
                                if (indexOf >= 0) {
                                    // Keep only the part of the chain up to the selected root
                                    int position = 0;
                                    while (true) {
                                        includedIds.add(chain.get(position));
                                        if (position == indexOf) {
                                            break;
                                        }
                                        position++;
                                    }
                                }
                                continue;
                            }
                            // Without a root, every folder on the chain is included.
                            kotlin.collections.CollectionsKt.addAll(includedIds, chain);
                        }
                        // When no folder is included, the document gets no Folder element and
                        // every feature is written loose.
                        boolean empty = includedIds.isEmpty();
                        List emptyList = EmptyFieldList.INSTANCE;
                        List folders;
                        if (empty) {
                            folders = emptyList;
                        } else if (rootId != null && includedIds.contains(rootId)) {
                            folders = kotlin.collections.CollectionsKt.listOf(KmlConverter.buildFolderTree(geoDataById, featuresByGeoDataId, includedIds, rootId));
                        } else {
                            // Otherwise the tops are included folders whose parent is absent or
                            // not included, sorted with SortComparator(9). Any tree that
                            // buildFolderTree returns as null is dropped.
                            ArrayList topLevel = new ArrayList<>();
                            for (Object element : (Iterable) geoDataById.values()) {
                                GeoData data = (GeoData) element;
                                if (includedIds.contains(data.getId())
                                        && (data.getParentId() == null || !includedIds.contains(data.getParentId()))) {
                                    topLevel.add(element);
                                }
                            }
                            Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(topLevel, new SortComparator(9));
                            ArrayList built = new ArrayList<>();
                            for (GeoData data : (Iterable<GeoData>) sorted) {
                                FolderNode node = KmlConverter.buildFolderTree(geoDataById, featuresByGeoDataId, includedIds, data.getId());
                                if (node != null) {
                                    built.add(node);
                                }
                            }
                            folders = built;
                        }
                        // Features whose GeoData id is null, unknown, or outside the included
                        // folders are written as placemarks directly under Document, after all
                        // folders.
                        ArrayList looseFeatures = new ArrayList<>();
                        Iterator looseIterator = features.iterator();
                        while (looseIterator.hasNext()) {
                            Object element = looseIterator.next();
                            if (!includedIds.contains(((GeoFeature) element).getGeoDataId())) {
                                looseFeatures.add(element);
                            }
                        }
                        boolean overlay = this.overlayMode;
                        String name;
                        // The document name prefers the root folder's non-null name, then the
                        // first feature's non-blank task name, then a fixed label that differs in
                        // overlay mode.
                        resolveName: {
                            if (rootId != null) {
                                GeoData data = (GeoData) geoDataById.get(rootId.longValue());
                                if (data != null) {
                                    name = data.getName();
                                } else {
                                    name = null;
                                }
                                if (name != null) {
                                    break resolveName;
                                }
                            }
                            GeoFeature first = (GeoFeature) kotlin.collections.CollectionsKt.firstOrNull(features);
                            // The task name is taken only from the first feature, never from later
                            // ones.
                            if (first == null || (name = first.getTaskName()) == null || kotlin.text.StringsKt.isBlank(name)) {
                                name = null;
                            }
                            if (name == null) {
                                if (overlay) {
                                    name = "LS Map OVKML \u5bfc\u51fa";
                                } else {
                                    name = "LS Map KMZ \u5bfc\u51fa";
                                }
                            }
                        }
                        StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                        // Overlay mode declares the atom and gx namespaces in addition to the base
                        // KML 2.2 namespace.
                        if (overlay) {
                            builder.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\">\n");
                        } else {
                            builder.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n");
                        }
                        builder.append("<Document>\n<name>");
                        // The name is escaped because folder and task names may contain characters
                        // that are special in XML text.
                        builder.append(KmlConverter.escapeXml(name));
                        builder.append("</name>\n");
                        for (FolderNode folder : (List<FolderNode>) folders) {
                            // Folders are appended in the order built above. Each call also
                            // receives the full GeoData map and the styles.
                            converter.appendFolder(builder, folder, attachmentPaths, iconPaths, attachmentDir, overlay, geoDataById, styles);
                        }
                        int looseCount = looseFeatures.size();
                        while (looseIndex < looseCount) {
                            Object element = looseFeatures.get(looseIndex);
                            looseIndex++;
                            converter.appendPlacemark(builder, (GeoFeature) element, attachmentPaths, iconPaths, attachmentDir, overlay, emptyList, styles);
                        }
                        String kml = builder.append("</Document>\n</kml>\n").toString();
                        Intrinsics.checkNotNullExpressionValue(kml, "toString(...)");
                        // The KML is encoded as UTF-8 to match the XML declaration, then written
                        // as the last entry, doc.kml. Only that entry is closed, so the stream
                        // stays open for the caller.
                        byte[] bytes = kml.getBytes(kotlin.text.Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        zos.putNextEntry(new ZipEntry("doc.kml"));
                        zos.write(bytes);
                        zos.closeEntry();
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        BuiltinTemplate taskTemplate = (BuiltinTemplate) items;
                        SnapshotStateList templates = (SnapshotStateList) primary;
                        BuiltinTemplate draftTemplate = (BuiltinTemplate) secondary;
                        Function1 onTemplateClick = (Function1) extra;
                        MutableState expandedGroups = (MutableState) stats;
                        MarkingViewModel viewModel = (MarkingViewModel) attachments;
                        Function1 onFeatureClick = (Function1) icons;
                        TemplateHeader itemHandler = (TemplateHeader) filterId;
                        MutableState selectionState = (MutableState) geoMap;
                        LazyListScope scope = (LazyListScope) object;
                        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                        boolean mode = this.overlayMode;
                        // Outside overlay mode, a leading item built from TemplateItemContent
                        // comes first.
                        if (!mode) {
                            scope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1837400592, true, new TemplateItemContent(onTemplateClick)));
                        }
                        // Templates already present in the list are not shown again
                        if (taskTemplate != null) {
                            boolean listed = false;
                            if (templates == null || !templates.isEmpty()) {
                                Iterator iterator = templates.iterator();
                                while (iterator.hasNext()) {
                                    // Matching is by id alone, found by a linear search over
                                    // templates.
                                    if (Intrinsics.areEqual(((BuiltinTemplate) iterator.next()).id, taskTemplate.id)) {
                                        listed = true;
                                        break;
                                    }
                                }
                            }
                            if (!listed) {
                                scope.item("task_template", null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(560378105, true, new TemplateRowContent(onTemplateClick, taskTemplate, 0)));
                            }
                        }
                        // The draft template gets the same id check, keyed draft_template and
                        // placed after the task template row.
                        if (draftTemplate != null) {
                            boolean listed = false;
                            if (templates == null || !templates.isEmpty()) {
                                Iterator iterator = templates.iterator();
                                while (iterator.hasNext()) {
                                    if (Intrinsics.areEqual(((BuiltinTemplate) iterator.next()).id, draftTemplate.id)) {
                                        listed = true;
                                        break;
                                    }
                                }
                            }
                            if (!listed) {
                                scope.item("draft_template", null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1794442392, true, new TemplateRowContent(onTemplateClick, draftTemplate, 1)));
                            }
                        }
                        // Collects the groups whose key starts with other_, so the shared header
                        // can be placed before the first of them.
                        ArrayList otherGroups = new ArrayList<>();
                        Iterator groupIterator = entries.iterator();
                        while (groupIterator.hasNext()) {
                            Object element = groupIterator.next();
                            if (StringParser.startsWith((String) ((kotlin.Triple) element).getFirst(), "other_", false)) {
                                otherGroups.add(element);
                            }
                        }
                        // Groups are emitted in the list's own order.
                        for (kotlin.Triple group : (List<kotlin.Triple>) entries) {
                            String groupKey = (String) group.getFirst();
                            String title = (String) group.getSecond();
                            List groupFeatures = (List) group.getThird();
                            // firstOther does not change between iterations, so the shared header
                            // is emitted where the current key equals the first other_ group's
                            // key.
                            kotlin.Triple firstOther = (kotlin.Triple) kotlin.collections.CollectionsKt.firstOrNull(otherGroups);
                            // The shared header goes before the first "other_" group
                            if (Intrinsics.areEqual(firstOther != null ? (String) firstOther.getFirst() : null, groupKey)) {
                                scope.item("other_header", null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(760929803, true, new HeaderContent(expandedGroups, 3)));
                            }
                            // Groups keyed other_ stay hidden until the set in expandedGroups
                            // contains "other". All other groups always show their header_<key>
                            // item.
                            if (!StringParser.startsWith(groupKey, "other_", false) || ((Set) expandedGroups.getValue()).contains("other")) {
                                scope.item("header_".concat(groupKey), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(62669826, true, new TemplateListLambda2(expandedGroups, groupKey, groupFeatures, title)));
                                // A group's feature rows appear only when its own key is in that
                                // set. Each feature gets one item keyed through FeatureMapper(26),
                                // and the content-type lambda returns null.
                                if (((Set) expandedGroups.getValue()).contains(groupKey)) {
                                    FeatureMapper mapper = new FeatureMapper(26);
                                    scope.items(groupFeatures.size(), index -> mapper.invoke(groupFeatures.get(index)), index -> null,
                                            (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                            new MarkingListItemsContent(groupFeatures, viewModel, mode, onTemplateClick, onFeatureClick, itemHandler, selectionState)));
                                }
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw here lets the compiler treat this path as
            // ending invoke without a checked throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the zip stream without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

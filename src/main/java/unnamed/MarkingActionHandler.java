/*
 * Serves two callbacks of the marking screen; the constructor that is used fixes kind. Kind 0
 * (Context first) imports a picked image Uri as a custom icon: it copies sources of at most 512000
 * bytes into the app's icons directory, counts skipped and failed sources in an ImportResult, then
 * selects the first copy on the view model or shows a toast. Other kinds (view model first) take a
 * selection, write visible marks to an export file and share it. Any error becomes a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class MarkingActionHandler implements UnaryFunction {
    /**
     * 0 runs icon import; any other value runs export and share.
     */
    public final int kind;
    public final Context context;
    public final MarkingViewModel viewModel;

    public MarkingActionHandler(Context context, MarkingViewModel markingViewModel) {
        this.kind = 0;
        this.context = context;
        this.viewModel = markingViewModel;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) it;
                Unit unit = Unit.INSTANCE;
                // A null Uri does nothing and just returns Unit.
                if (uri != null) {
                    Context context = this.context;
                    Context appContext = context.getApplicationContext();
                    ContentResolver contentResolver = context.getContentResolver();
                    // The picked Uri is wrapped in a list. Each entry's position becomes the index
                    // used in its file name.
                    List sources = CollectionHelpers.listOf(uri);
                    ImportResult result;
                    if (sources.isEmpty()) {
                        result = new ImportResult(EmptyItemList.INSTANCE, 0, 0);
                    } else {
                        // mkdirs' result is ignored. If the directory cannot be made, the later
                        // write throws and is counted as failed.
                        File iconsDir = new File(appContext.getFilesDir(), "icons");
                        iconsDir.mkdirs();
                        ArrayList imported = new ArrayList<>(sources.size());
                        Iterator iterator = sources.iterator();
                        int index = 0;
                        int skipped = 0;
                        int failed = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            Uri source = (Uri) iterator.next();
                            // On null the source is not written. The block below decides whether
                            // it counts as skipped or failed.
                            byte[] bytes = FileHelpers.readBytesLimited(appContext, source, 512000);
                            if (bytes == null) {
                                // Re-read the stream to find out whether it ends within the size limit
                                Object readResult;
                                try {
                                    InputStream stream = UriStreams.open(appContext, source);
                                    if (stream == null) {
                                        readResult = false;
                                    } else {
                                        boolean reachedEnd = false;
                                        try {
                                            byte[] buffer = new byte[8192];
                                            int total = 0;
                                            // The loop ends when read returns 0 or -1, which sets
                                            // reachedEnd. It also ends once the total passes
                                            // 512000, leaving reachedEnd false. E.g. a 600000-byte
                                            // source stops after crossing the limit with
                                            // reachedEnd false.
                                            do {
                                                int read = stream.read(buffer);
                                                if (read <= 0) {
                                                    reachedEnd = true;
                                                    break;
                                                }
                                                total += read;
                                            } while (total <= 512000);
                                        } catch (Throwable t) {
                                            // Closes the stream before rethrowing. The outer catch
                                            // then turns the error into a failure result.
                                            MapUiUtils.closeFinally(stream, t);
                                            throw t;
                                        }
                                        stream.close();
                                        readResult = reachedEnd;
                                    }
                                } catch (Throwable t) {
                                    readResult = ResultHelpers.createFailure(t);
                                }
                                if (readResult instanceof ResultFailure) {
                                    readResult = Boolean.FALSE;
                                }
                                // False comes from no stream, too many bytes or an error, and
                                // counts as skipped. A stream that ended within the limit but gave
                                // no bytes counts as failed.
                                if (!(Boolean) readResult) {
                                    skipped++;
                                } else {
                                    failed++;
                                }
                                index = nextIndex;
                                continue;
                            }
                            // A null MIME type becomes an empty string before the extension is
                            // resolved from the type, the last path segment and the default bin.
                            String type = contentResolver.getType(source);
                            if (type == null) {
                                type = "";
                            }
                            String extension = FileHelpers.resolveExtension(type, source.getLastPathSegment(), "bin");
                            long now = System.currentTimeMillis();
                            // The name starts with icons_, the current millis and the index, e.g.
                            // icons_1234_0, and the helper joins the dot and extension. The index
                            // keeps names within one batch apart when the clock has not moved.
                            String fileName = StringHelpers.concat(new StringBuilder("icons_").append(now).append("_").append(index), ".", extension);
                            File target = new File(iconsDir, fileName);
                            Object writeResult;
                            try {
                                FileOutputStream out = new FileOutputStream(target);
                                try {
                                    out.write(bytes);
                                } catch (Throwable t) {
                                    MapUiUtils.closeFinally(out, t);
                                    throw t;
                                }
                                out.close();
                                writeResult = unit;
                            } catch (Throwable t) {
                                writeResult = ResultHelpers.createFailure(t);
                            }
                            // A write error counts as failed, and the target Uri is then not
                            // added.
                            if (ResultUtils.exceptionOrNull(writeResult) != null) {
                                failed++;
                            }
                            if (!(writeResult instanceof ResultFailure)) {
                                imported.add(Uri.fromFile(target));
                            }
                            index = nextIndex;
                        }
                        // items holds the file Uris of the copies that were written, in source
                        // order.
                        result = new ImportResult(imported, skipped, failed);
                    }
                    // Only the first imported file becomes the selected icon.
                    Uri firstIcon = (Uri) IterableHelpers.firstOrNull((List) result.items);
                    if (firstIcon != null) {
                        IconChoice choice = new IconChoice(null, null, firstIcon, 2);
                        this.viewModel.selectedIcon.setValue(choice);
                    } else {
                        // Shown when nothing was imported, whether the source was skipped or
                        // failed.
                        Toast.makeText(context, "\u56fe\u6807\u5bfc\u5165\u5931\u8d25\u6216\u6587\u4ef6\u8fc7\u5927", 0).show();
                    }
                }
                return unit;
            }
            // it holds the ids the user picked. Null or empty means every visible mark is
            // exported.
            default: {
                MarkingViewModel viewModel = this.viewModel;
                Context context = this.context;
                Collection selectedIds = (Collection) it;
                Object shareResult;
                try {
                    // The text is built from the raw selection before hidden marks are filtered.
                    // Any exception from here to the file write becomes a failure result.
                    String exportText = viewModel.buildExportText(selectedIds);
                    Iterable marks = viewModel.marks;
                    ArrayList visibleMarks = new ArrayList<>();
                    // Hidden marks are dropped even when selected.
                    for (Object mark : marks) {
                        if (!((MarkItem) mark).hidden) {
                            visibleMarks.add(mark);
                        }
                    }
                    if (selectedIds != null && !selectedIds.isEmpty()) {
                        ArrayList selectedMarks = new ArrayList<>();
                        int size = visibleMarks.size();
                        int i = 0;
                        while (i < size) {
                            Object mark = visibleMarks.get(i);
                            i++;
                            MarkItem item = (MarkItem) mark;
                            // The selection is turned into a set on each pass, and a mark is kept
                            // when its id is in it. E.g. ids {2} over visible marks 1, 2 and 3
                            // leaves only mark 2.
                            if (IterableHelpers.toSet((Iterable) selectedIds).contains(item.id)) {
                                selectedMarks.add(mark);
                            }
                        }
                        visibleMarks = selectedMarks;
                    }
                    // On success the result is the written File, which is shared next.
                    shareResult = ExportSharing.writeExportFile(context, ExportConverter.toExportList(visibleMarks), exportText);
                } catch (Throwable t) {
                    shareResult = ResultHelpers.createFailure(t);
                }
                if (!(shareResult instanceof ResultFailure)) {
                    ExportSharing.shareFile(context, (File) shareResult);
                }
                // A failure shows the exception message, or a fixed fallback text when the message
                // is null.
                Throwable error = ResultUtils.exceptionOrNull(shareResult);
                if (error != null) {
                    String message = error.getMessage();
                    MessageToasts.show(context, message == null ? "\u5206\u4eab\u5931\u8d25" : message);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the export handler (kind 1).
     */
    public MarkingActionHandler(MarkingViewModel markingViewModel, Context context) {
        this.kind = 1;
        this.viewModel = markingViewModel;
        this.context = context;
    }
}

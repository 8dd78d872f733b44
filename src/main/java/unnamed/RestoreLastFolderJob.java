/*
 * Restores which folder is selected for one kind of mark, then flags loading as done. When no
 * folder id was passed in, it keeps the current selection if that id still appears in the folder
 * list. Otherwise it falls back to an id saved in shared preferences, again only if that id is in
 * the list, and failing both it clears the selection. The label chooses the preferences key: 0
 * reads the point key, 1 the line key and any other value the polygon key. create copies the
 * captured values into a new job, and invoke builds that copy and runs its body at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.caldatia.ls_map_android.data.model.GeoData;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RestoreLastFolderJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Picks the preferences key in invokeSuspend; create keeps 0 and 1 and turns any other value
     * into 2.
     */
    public final int label;
    /**
     * When non-null, invokeSuspend leaves the selection alone and only sets the loaded flag.
     */
    public final Long folderId;
    public final Context context;
    /**
     * Read as the current choice, then overwritten with the resolved id, which may be null.
     */
    public final MutableState selectedFolderState;
    /**
     * Must hold a List of GeoData; each lookup compares ids against it.
     */
    public final State foldersState;
    /**
     * Set to true at the end of every path through invokeSuspend, whether or not a folder was
     * found.
     */
    public final MutableState loadedState;

    public RestoreLastFolderJob(
            Long selectedFolderId,
            Context context,
            MutableState selectedFolderState,
            State foldersState,
            MutableState loadedState,
            Continuation continuation,
            int label
    ) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.label = label;
        this.folderId = selectedFolderId;
        this.context = context;
        this.selectedFolderState = selectedFolderState;
        this.foldersState = foldersState;
        this.loadedState = loadedState;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        switch (this.label){
            // Any label other than 0 or 1 becomes 2, so the copy still runs the polygon branch.
            default:
                return new RestoreLastFolderJob(
                        this.folderId,
                        this.context,
                        this.selectedFolderState,
                        this.foldersState, this.loadedState,
                        continuation, 2);
            case 1:
                return new RestoreLastFolderJob(
                        this.folderId,
                        this.context,
                        this.selectedFolderState,
                        this.foldersState, this.loadedState,
                        continuation, 1);
            case 0:
                return new RestoreLastFolderJob(
                        this.folderId,
                        this.context,
                        this.selectedFolderState,
                        this.foldersState, this.loadedState,
                        continuation, 0);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.label){
            default: {
                RestoreLastFolderJob job = (RestoreLastFolderJob) this.create((CoroutineScope)scope, (Continuation)continuation);
                scope = Unit.INSTANCE;
                job.invokeSuspend(scope);
                return scope;
            }
            case 1: {
                RestoreLastFolderJob job = (RestoreLastFolderJob) this.create((CoroutineScope)scope, (Continuation)continuation);
                scope = Unit.INSTANCE;
                job.invokeSuspend(scope);
                return scope;
            }
            case 0: {
                RestoreLastFolderJob job = (RestoreLastFolderJob) this.create((CoroutineScope)scope, (Continuation)continuation);
                scope = Unit.INSTANCE;
                job.invokeSuspend(scope);
                return scope;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The three branches share one shape and differ only in the preferences key. With label 1,
        // say the selected id is 7 and no folder with id 7 is in the list. The saved
        // last_line_folder_id is then read; if it is 3 and a folder with id 3 is listed, the
        // selection becomes 3, and otherwise it becomes null.
        switch (this.label){
            default: CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the job was resumed with a failure, before any state is touched.
                ResultKt.throwOnFailure(result);
                // An explicit folder id skips all restoring, and only the loaded flag is set.
                if (this.folderId == null) {
                    Long selectedId = (Long)this.selectedFolderState.getValue();
                    // Stays null unless an id is confirmed to exist in the current list.
                    Long currentSelected = null;
                    // With no current selection, the list check is skipped and the saved id is
                    // tried next.
                    if (selectedId != null) {
                        long id = selectedId.longValue();
                        List folders = (List)this.foldersState.getValue();
                        // a null list is not skipped: iterating it throws
                        if (folders == null || !folders.isEmpty()) {
                            Iterator iterator = folders.iterator();

                            while (true) {
                                // Linear search that stops at the first folder whose id matches,
                                // so duplicate ids change nothing.
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                GeoData folder = (GeoData)iterator.next();
                                if (folder.getId() == id) {
                                    currentSelected = selectedId;
                                    break;
                                }
                            }
                        }
                    }

                    // Reached when nothing was selected or the selected folder is no longer in the
                    // list.
                    if (currentSelected == null) {
                        // Mode 0 is Context.MODE_PRIVATE; all three branches share this one
                        // preferences file.
                        SharedPreferences prefs = this.context.getApplicationContext()
                                .getSharedPreferences("marking_folder_prefs", 0);
                        Long storedId = null;
                        // Checked before reading because getLong needs a default; any negative
                        // saved value, including the -1 default, counts as no saved id.
                        if (prefs.contains("last_polygon_folder_id")) {
                            long savedId = prefs.getLong("last_polygon_folder_id", -1L);
                            if (savedId >= 0L) {
                                storedId = savedId;
                            }
                        }

                        // A saved id is used only if that folder is still in the list; otherwise
                        // the selection ends up null.
                        if (storedId != null) {
                            long id = storedId.longValue();
                            List folders = (List)this.foldersState.getValue();
                            if (folders == null || !folders.isEmpty()) {
                                Iterator iterator = folders.iterator();

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }

                                    GeoData folder = (GeoData)iterator.next();
                                    if (folder.getId() == id) {
                                        currentSelected = storedId;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Always written on this path, so a selection that can no longer be found is
                    // replaced by null.
                    this.selectedFolderState.setValue(currentSelected);
                }

                // Set after the selection, so the selection is already resolved when this flag
                // turns true.
                this.loadedState.setValue(true);
                return Unit.INSTANCE;
            // Same steps as the polygon branch, but reading the line key.
            case 1: coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (this.folderId == null) {
                    Long selectedId = (Long)this.selectedFolderState.getValue();
                    Long currentSelected = null;
                    if (selectedId != null) {
                        long id = selectedId.longValue();
                        List folders = (List)this.foldersState.getValue();
                        if (folders == null || !folders.isEmpty()) {
                            Iterator iterator = folders.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                GeoData folder = (GeoData)iterator.next();
                                if (folder.getId() == id) {
                                    currentSelected = selectedId;
                                    break;
                                }
                            }
                        }
                    }

                    if (currentSelected == null) {
                        SharedPreferences prefs = this.context.getApplicationContext()
                                .getSharedPreferences("marking_folder_prefs", 0);
                        Long storedId = null;
                        // The line key is read from the same preferences file used by the other
                        // two branches.
                        if (prefs.contains("last_line_folder_id")) {
                            long savedId = prefs.getLong("last_line_folder_id", -1L);
                            if (savedId >= 0L) {
                                storedId = savedId;
                            }
                        }

                        if (storedId != null) {
                            long id = storedId.longValue();
                            List folders = (List)this.foldersState.getValue();
                            if (folders == null || !folders.isEmpty()) {
                                Iterator iterator = folders.iterator();

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }

                                    GeoData folder = (GeoData)iterator.next();
                                    if (folder.getId() == id) {
                                        currentSelected = storedId;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    this.selectedFolderState.setValue(currentSelected);
                }

                this.loadedState.setValue(true);
                return Unit.INSTANCE;
            // Same steps again, reading the point key.
            case 0: coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (this.folderId == null) {
                    Long selectedId = (Long)this.selectedFolderState.getValue();
                    Long currentSelected = null;
                    if (selectedId != null) {
                        long id = selectedId.longValue();
                        List folders = (List)this.foldersState.getValue();
                        if (folders == null || !folders.isEmpty()) {
                            Iterator iterator = folders.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                GeoData folder = (GeoData)iterator.next();
                                if (folder.getId() == id) {
                                    currentSelected = selectedId;
                                    break;
                                }
                            }
                        }
                    }

                    if (currentSelected == null) {
                        SharedPreferences prefs = this.context.getApplicationContext()
                                .getSharedPreferences("marking_folder_prefs", 0);
                        Long storedId = null;
                        // The point key follows the same rule: missing or negative means no saved
                        // id.
                        if (prefs.contains("last_point_folder_id")) {
                            long savedId = prefs.getLong("last_point_folder_id", -1L);
                            if (savedId >= 0L) {
                                storedId = savedId;
                            }
                        }

                        if (storedId != null) {
                            long id = storedId.longValue();
                            List folders = (List)this.foldersState.getValue();
                            if (folders == null || !folders.isEmpty()) {
                                Iterator iterator = folders.iterator();

                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }

                                    GeoData folder = (GeoData)iterator.next();
                                    if (folder.getId() == id) {
                                        currentSelected = storedId;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // As in the other branches, this write can clear a selection that is not
                    // found.
                    this.selectedFolderState.setValue(currentSelected);
                }

                this.loadedState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}

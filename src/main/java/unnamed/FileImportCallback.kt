/*
 * Handles the Uri chosen for one of four file kinds, with the kind fixed by caseIndex at
 * construction. Every branch reads and clears pendingParentId first, maps the data-type mode to a
 * forced GeoDataType, and passes the Uri with a branch-specific MIME type to the view model's
 * startExport. Only when that returns true does the branch launch a coroutine on the view model
 * scope, passing the resolver, the Uri, the forced type, the folder id and a fresh
 * MultiActionLambda. Branch 0 uses MapTaskCoroutine with the application context; the other
 * branches use GeoDataLoadCoroutine with null in that place and a trailing value that differs per
 * branch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.launch

class FileImportCallback(
    val caseIndex: Int,
    val context: Context,
    val pendingParentId: MutableState<Long?>,
    val dataTypeState: MutableState<GeoDataMode>,
    val viewModel: CurrentDataViewModel,
) : Function1<Uri?, Unit> {
    override fun invoke(p1: Uri?) {
        // Branch 0 pairs with the spreadsheet MIME type, 1 with zip, 2 with the KMZ type, and any
        // other value with the generic octet-stream type.
        when (caseIndex) {
            0 -> {
                val uri = p1
                val parentFolderId = pendingParentId.value
                // The id is cleared before the null check, so a null Uri still discards it and the
                // id does not carry over to a later call.
                pendingParentId.value = null
                if (uri != null) {
                    val appContext = context.applicationContext
                    val resolver = context.contentResolver
                    // Ordinals 1, 2 and 3 force POINT, LINE and POLYGON; any other ordinal,
                    // including 0, passes null.
                    val forcedType = when (dataTypeState.value.ordinal) {
                        1 -> GeoDataType.POINT
                        2 -> GeoDataType.LINE
                        3 -> GeoDataType.POLYGON
                        else -> null
                    }
                    // A new result callback is created for each accepted Uri.
                    val onResult = MultiActionLambda(8)
                    val success = viewModel.startExport(
                        uri,
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    )
                    // When startExport returns false, nothing is launched and the folder id read
                    // above is dropped.
                    if (success) {
                        // The job belongs to the scope from getViewModelScope, not to any scope of
                        // the caller, so invoke returns without waiting for it.
                        viewModel.getViewModelScope().launch(
                            block = MapTaskCoroutine(
                                viewModel,
                                resolver,
                                uri,
                                onResult,
                                forcedType,
                                parentFolderId,
                                appContext,
                                0,
                            ),
                        )
                    }
                }
            }

            // Same flow as branch 0 with the zip type; GeoDataLoadCoroutine gets null for the
            // context argument and the trailing value 2.
            1 -> {
                val uri = p1
                val targetFolderId = pendingParentId.value
                pendingParentId.value = null
                if (uri != null) {
                    val resolver = context.contentResolver
                    val forcedType = when (dataTypeState.value.ordinal) {
                        1 -> GeoDataType.POINT
                        2 -> GeoDataType.LINE
                        3 -> GeoDataType.POLYGON
                        else -> null
                    }
                    val onResult = MultiActionLambda(8)
                    val success = viewModel.startExport(uri, "application/zip")
                    if (success) {
                        viewModel.getViewModelScope().launch(
                            block = GeoDataLoadCoroutine(
                                viewModel,
                                resolver,
                                uri,
                                onResult,
                                forcedType,
                                targetFolderId,
                                null,
                                2,
                            ),
                        )
                    }
                }
            }

            // Same flow with the KMZ type and the trailing value 0.
            2 -> {
                val uri = p1
                val folderId = pendingParentId.value
                pendingParentId.value = null
                if (uri != null) {
                    val appContext: Context = context.applicationContext
                    val resolver = context.contentResolver
                    val forcedType = when (dataTypeState.value.ordinal) {
                        1 -> GeoDataType.POINT
                        2 -> GeoDataType.LINE
                        3 -> GeoDataType.POLYGON
                        else -> null
                    }
                    val onResult = MultiActionLambda(8)
                    val success = viewModel.startExport(
                        uri,
                        "application/vnd.google-earth.kmz",
                    )
                    if (success) {
                        viewModel.getViewModelScope().launch(
                            block = GeoDataLoadCoroutine(
                                viewModel,
                                resolver,
                                uri,
                                onResult,
                                forcedType,
                                folderId,
                                null,
                                0,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Fallback for every caseIndex other than 0, 1 and 2, using the octet-stream type
                // and the trailing value 1.
                val uri = p1
                val targetParentId = pendingParentId.value
                pendingParentId.value = null
                if (uri != null) {
                    val appContext: Context = context.applicationContext
                    val resolver = context.contentResolver
                    val forcedType = when (dataTypeState.value.ordinal) {
                        1 -> GeoDataType.POINT
                        2 -> GeoDataType.LINE
                        3 -> GeoDataType.POLYGON
                        else -> null
                    }
                    val onResult = MultiActionLambda(8)
                    val success = viewModel.startExport(uri, "application/octet-stream")
                    if (success) {
                        viewModel.getViewModelScope().launch(
                            block = GeoDataLoadCoroutine(
                                viewModel,
                                resolver,
                                uri,
                                onResult,
                                forcedType,
                                targetParentId,
                                null,
                                1,
                            ),
                        )
                    }
                }
            }
        }
    }
}

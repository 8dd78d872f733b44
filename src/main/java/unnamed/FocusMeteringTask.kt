/*
 * Runs one of several suspend data operations picked by an integer kind: deleting a folder on the
 * IO dispatcher and then reporting the outcome, renaming a geo data item after a name check, or
 * rewriting a stored feature's type and geometry. Each constructor packs its arguments into the
 * generic value, owner, target and extra slots, and invoke casts them back according to kind, so a
 * constructor must be paired with the kind its branch expects or a ClassCastException follows.
 */
package unnamed

import android.widget.Toast
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend block whose work is chosen by kind
class FocusMeteringTask private constructor(
    private val kind: Int,
    private val value: Long,
    private val owner: Any?,
    private val target: Any?,
    private val extra: Any?
) : suspend (Any?) -> Unit {

    // library copy cut: CameraX FocusMeteringControl timeout constructor (kind 3)

    constructor(callbacks: DeleteFolderCallbacks, model: CurrentDataViewModel, id: Long) :
        this(1, id, null, callbacks, model)

    /**
     * Kind is chosen by the caller: kind 5 expects data to be the geometry String, kind 6 a List
     * it builds geometry from.
     */
    constructor(model: SurveyViewModel, id: Long, type: GeoDataType, data: Any?, kind: Int) :
        this(kind, id, model, type, data)

    /**
     * Used for kind 2, where target is the CurrentDataViewModel, extra the new name String and
     * value the item id.
     */
    constructor(target: Any?, value: Long, extra: Any?, kind: Int) :
        this(kind, value, null, target, extra)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // library copy cut: kind 0, compose foundation press-gesture delay
            1 -> {
                val model = extra as CurrentDataViewModel
                val id = value
                // Any throwable from the IO work lands in onFailure below instead of propagating
                // to the caller.
                val result = runCatching {
                    // Only the deletion runs on the IO dispatcher; execution then returns to the
                    // caller's context for the toasts and state writes.
                    withContext(Dispatchers.IO, DeleteFolderAction(model, id, null))
                    Unit
                }
                val callbacks = target as DeleteFolderCallbacks
                val context = callbacks.context
                val selectedState = callbacks.selectedState
                val nameState = callbacks.nameState
                // Success clears the selection and the name field; failure shows the exception
                // message, or a fallback text when it has none.
                result.onSuccess {
                    Toast.makeText(context, "\u5df2\u5220\u9664\u6587\u4ef6\u5939", Toast.LENGTH_SHORT).show()
                    selectedState.value = null
                    nameState.value = ""
                }.onFailure { e ->
                    Toast.makeText(context, e.message ?: "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val name = extra as String
                val id = value
                val model = target as CurrentDataViewModel
                val repository = model.geoDataRepository
                // A missing row throws here, and unlike kind 1 nothing catches it, so the caller
                // sees the exception.
                val data = repository.geoDataDao.getGeoDataById(id)
                    ?: throw IllegalStateException("\u6587\u4ef6\u5939\u4e0d\u5b58\u5728")
                // The check runs before the write, so if it throws the stored name is left
                // unchanged.
                model.checkFolderName(name, data.parentId, id)
                repository.updateGeoData(data.copy(name = name), true)
            }
            // library copy cut: kind 3, CameraX focus/metering timeout; kind 4, compose scroll animation
            5 -> {
                val repository = (owner as SurveyViewModel).featureRepository
                // A feature that no longer exists ends the block silently.
                val feature = repository.geoFeatureDao.getById(value) ?: return
                val updated = feature.copy(type = target as GeoDataType, geometryJson = extra as String)
                repository.updateFeature(updated, true)
            }
            6 -> {
                val model = owner as SurveyViewModel
                val repository = model.featureRepository
                val feature = repository.geoFeatureDao.getById(value) ?: return
                val geometry = SurveyViewModel.buildGeometry(model, target as GeoDataType, extra as List<*>)
                // Target is already smart-cast to GeoDataType by the cast on the previous line.
                val updated = feature.copy(type = target, geometryJson = geometry)
                repository.updateFeature(updated, true)
            }
            // library copy cut: other kinds, compose foundation press interactions
        }
    }
}

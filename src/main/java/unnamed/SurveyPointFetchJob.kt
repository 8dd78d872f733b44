/*
 * Acts as a suspend function in which mode picks one action: remove geo data by the argument's id,
 * delete the stored point, or fetch it.
 */
package unnamed

import com.caldatia.ls_map_android.ui.map.SurveyViewModel

/**
 * mode 0..4：以调用参数中的 id 执行；mode 5、6：使用构造时传入的 pointId。
 */
class SurveyPointFetchJob(
    private val mode: Int,
    private val viewModel: SurveyViewModel,
    private val pointId: Long
) : suspend (Any?) -> Any? {

    override suspend fun invoke(arg: Any?): Any? {
        // Modes outside 0..5, negatives included, all fetch the point.
        return when (mode) {
            in 0..4 -> {
                // Fails unless arg is a non-null Number.
                viewModel.removeGeoData((arg as Number).toLong())
                Unit
            }
            5 -> {
                viewModel.geoFeatureRepository.deleteById(pointId, true)
                Unit
            }
            else -> viewModel.geoFeatureRepository.geoFeatureDao.getById(pointId)
        }
    }
}

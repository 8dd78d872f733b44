package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldatia.ls_map_android.ui.map.SurveyViewModel

/** Builds the setting screens' SurveyViewModel over the folder and feature repositories. */
class GeoDataViewModelFactory(
    private val geoDataRepository: GeoDataRepository,
    private val geoFeatureRepository: GeoFeatureRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SurveyViewModel(geoDataRepository, geoFeatureRepository) as T
}

package unnamed

import com.caldatia.ls_map_android.data.remote.RetrofitClient
import java.net.URI

/** Hosts besides the update server that may serve an update package: the backend's host, with and without an "api." prefix, from the API base URL setting. */
object AppStatics {
    @JvmStatic
    val trustedHosts: List<String> by lazy {
        val apiHost = URI(RetrofitClient.baseUrl).host.orEmpty()
        listOf(apiHost, apiHost.removePrefix("api."))
    }
}

/*
 * Holds one callable object whose invoke runs one of several unrelated UI actions, chosen by
 * branch. Four untyped slots carry each action's dependencies. Each branch casts them to its own
 * types, so a handler built with mismatched slots fails with a ClassCastException only when it is
 * invoked. The secondary constructors fill the slots for branches 1, 5, 8 and 3. The other
 * branches need the primary constructor. Branches 4 and 6 return a cleanup object, and the others
 * return Unit.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.State
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient
import com.caldatia.ls_map_android.ui.map.MapViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

// Single-argument callback whose behaviour is selected by [branch].
class MapActionHandler(
    val primary: Any?,
    val quaternary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Arguments are re-ordered into (primary, quaternary, secondary, tertiary). Here the Context
     * goes to primary, the state to quaternary, the callback to secondary and the launcher to
     * tertiary.
     */
    constructor(m: Context, y: Function1<*, *>, z: ActivityResultLauncher<String>, x: MutableState<*>) : this(m, x, y, z, 1)
    /**
     * The GeoPoint state (second parameter) becomes primary and the MapView state becomes
     * quaternary, matching the casts in branch 5.
     */
    constructor(x: MutableState<*>, m: MutableState<*>, y: MutableState<*>, z: Function1<*, *>) : this(m, x, y, z, 5)
    /**
     * Branch 8 has no case of its own, so it falls into the else branch that exports templates.
     */
    constructor(x: MutableState<*>, y: MutableState<*>, z: MarkingViewModel, m: Context) : this(m, x, y, z, 8)
    constructor(y: CoroutineScope, m: Context, x: MutableState<*>, z: MutableState<*>) : this(m, x, y, z, 3)

    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> {
                val m = primary as Context
                val x = quaternary as MutableState<Uri?>
                val y = secondary as Function2<Any?, Any?, Any?>
                val z = tertiary as List<*>
                // The pending Uri is read and cleared before the result is checked, so a cancelled
                // recording also drops it.
                val booleanValue =o as Boolean;
                val value = x.value
                x.value = null
                if (booleanValue && value != null) {
                    // With 98 attachments the video is still saved. At 99 or more, only the limit
                    // toast is shown.
                    if (z.size >= 99) {

                        Toast.makeText(m, "最多只能上传99个附件", Toast.LENGTH_SHORT).show()
                    } else {
                        val context = m.applicationContext
                        val contentResolver = m.contentResolver
                        // The read is capped at 20 * 1024 * 1024 = 20,971,520 bytes. A null result
                        // skips saving and ends at the failure toast.
                        val bs = InteropHelpers.readUriBytesUpTo(context, value, 20 * 1024 * 1024)
                        val uri = bs?.let {
                            val internalDir = java.io.File(context.filesDir, "attachments")
                            internalDir.mkdirs()
                            val ext = InteropHelpers.resolveFileExtension(contentResolver.getType(
                                value
                            ) ?: "", value.lastPathSegment, "mp4")
                            // The millisecond timestamp plus a random UUID keeps names distinct
                            // even for two saves in the same millisecond.
                            val outFile = java.io.File(internalDir, "attachments_${System.currentTimeMillis()}_${java.util.UUID.randomUUID()}.$ext")
                            // A write failure yields a null Uri, which leads to the failure toast
                            // instead of an exception.
                            runCatching {
                                outFile.outputStream().use { it.write(bs) }
                                android.net.Uri.fromFile(outFile)
                            }.getOrNull()
                        }
                        // The callback receives a file Uri for the internal copy, not the original
                        // content Uri.
                        if (uri != null) y.invoke(uri, null)
                        else
                            Toast.makeText(
                                m,
                                "录像保存失败或大小超过限制",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                } else {
                    Toast.makeText(m, "未录制视频", Toast.LENGTH_SHORT).show()
                }

                return Unit
            }
            1 -> {
                val m = primary as Context
                val y = secondary as Function1<Any?, Any?>
                val z = tertiary as ActivityResultLauncher<String>
                val x = quaternary as MutableState<Any?>
                val s = o as ActionKind
                // The requested kind stays in state while the CAMERA permission request is
                // pending. When permission is already granted, it is cleared and passed straight
                // to the callback.
                x.value = s
                if (MiscUtilsKt.checkPermissionCompat(
                        m,
                        Manifest.permission.CAMERA
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    x.value = null
                    y.invoke(s)
                } else {
                    z.launch(Manifest.permission.CAMERA)
                }

                return Unit
            }
            2 -> {
                val m = primary as MarkingViewModel
                val x = quaternary as String
                val y = secondary as String
                val z = tertiary as StateSetterAction
                val vz = o as ResultWrapper
                // The field value is recorded only for a non-failure result. The wrapper is
                // forwarded to z in both cases.
                if (vz.value !is FailureResult) {

                    m.pendingFieldMap[x] = y
                }
                z.invoke(vz)

                return Unit
            }
            3 -> {
                val y = secondary as CoroutineScope
                val m = primary as Context
                val x = quaternary as MutableState<Any?>
                val z = tertiary as MutableState<Any?>
                // A null Uri does nothing. Otherwise the offline tile import runs on IO in the
                // given scope and receives both states.
                val uri = o as Uri?
                if (uri != null) {
                    y.launch(
                        Dispatchers.IO,
                        block = { UriReadTask.importOfflineTile(this, m, uri, x as MutableState<Uri?>, z as MutableState<Boolean>) }
                    )
                }

                return Unit
            }
            4 -> {
                val m = primary as MapRouteState
                val x = quaternary as MutableState<Any?>
                val y = secondary as MapViewModel
                val z = tertiary as MutableState<Any?>
                // The argument is ignored. A MapEffectCleanup built from the four slots is
                // returned instead of Unit.
                return MapEffectCleanup(m, x, y, z, 1)
            }
            5 -> {
                val x = quaternary as State<MapView?>
                val m = primary as State<GeoPoint?>
                val y = secondary as MutableState<Boolean>
                val z = tertiary as Function1<Any?, Any?>
                val s = o as String
                val value = x.value
                // The map view's current centre is used first, with the stored point as a
                // fallback. At least one must be non-null, or the non-null assertion below throws.
                val mapCenter = value?.mapCenter
                var geoPoint: GeoPoint? = null
                if (mapCenter is GeoPoint) geoPoint = mapCenter
                if (geoPoint == null) {
                    geoPoint = m.value
                }
                // The flag is set to false before the draft callback runs.
                y.value = false
                z.invoke(
                    ComparatorUtils.createPointDraft(
                        geoPoint!!.latitude,
                        geoPoint.longitude,
                        null,
                        s, false, 48
                    )
                )

                return Unit
            }
            6 -> {
                val m = primary as Context
                val x = quaternary as CoroutineScope
                val y = secondary as SurveyTaskSync
                val z = tertiary as LifecycleOwner
                val applicationContext = m.applicationContext
                val hh1 = ViewModelActionReference(
                    0,
                    y,
                    SurveyTaskSync::class.java,
                    "refresh",
                    "refresh()V",
                    0,
                    5
                )
                val p1 = LambdaDispatcher(y, 22)
                // The client gets the application Context and the sync object's refresh and
                // onEnabled as its callbacks.
                val client = MapWebSocketClient(applicationContext, x, y::refresh, y::onEnabled)
                val dx = WebSocketLifecycleObserver(client, y)
                z.lifecycle.addObserver(dx)
                // The observer stays registered on the owner's lifecycle. The returned cleanup
                // object carries the owner, the observer and the client.
                return LifecycleEffectCleanup(4, z, dx, client)
            }
            7 -> {
                // library copy cut: CameraX capture-retry completion (CaptureQueue/CaptureRetryTask), reached only from the camera-pipe copy
                return Unit
            }
            else -> {
                val x = quaternary as MutableState<Collection<*>?>
                val y = secondary as MutableState<Boolean>
                val z = tertiary as MarkingViewModel
                val m = primary as Context
                val uri = o as Uri?
                val value = x.value
                x.value = null
                val booleanValue = y.value
                y.value = false
                if (uri != null) {
                    // Any Throwable from the export, the write or the filtering becomes a failure
                    // value rather than escaping.
                    val o1: Any? = try {
                        val s = z.exportTemplates(value)
                        MiscUtilsKt.writeTextToUri(m, uri, s)
                        val arrayList: ArrayList<Any?> = ArrayList()
                        for (o3 in z.templates) {
                            if (!(o3 as BuiltinTemplate).isBuiltin) {
                                arrayList.add(o3)
                            }
                        }
                        // A non-empty selection keeps only the custom templates whose id it
                        // contains. Otherwise all custom templates count. For example, selected
                        // ids {3} with custom ids 2 and 3 give one template.
                        val value2 =
                            if (value != null && !value.isEmpty())
                                run {
                                    val arrayList2 = ArrayList<Any?>()
                                    for (o4 in arrayList) {
                                        if (ListUtils2.toSet(value).contains((o4 as BuiltinTemplate).id)) {
                                            arrayList2.add(o4)
                                        }
                                    }
                                    arrayList2
                                }
                            else {
                                arrayList
                            }
                        Pair(s, value2)
                    } catch (th: Throwable) {
                        ResultUtils.createFailure(th)
                    }
                    if (o1 !is FailureResult) {
                        val sn = o1 as Pair<*, *>
                        val e = sn.first as String
                        val m1 = sn.second as List<*>
                        // The reported count comes from the filtered list, not from the exported
                        // text.
                        TemplateLstmUiKt.showToast(m, "已导出 " + m1.size + " 个自定义模板")
                        // The file is shared from a cache copy only when the share flag was set at
                        // the time of the call.
                        if (booleanValue) {
                            MiscUtilsKt.shareFile(
                                m,
                                MiscUtilsKt.writeTemplateToCache(
                                    m,
                                    LstmTemplateCodec.fileNameFor(m1 as List<BuiltinTemplate>),
                                    e
                                )
                            )
                        }
                    }
                    // On failure the exception's message is shown, or a fixed fallback text when
                    // the message is null.
                    val e = ResultWrapper.exceptionOrNull(o1)
                    if (e != null) {
                        TemplateLstmUiKt.showToast(
                            m,
                            e.message ?: "导出失败"
                        )
                    }
                }

                return Unit
            }
        }
    }
}

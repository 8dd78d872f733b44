package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.util.Size

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.view.PreviewView
import androidx.compose.ui.layout.Remeasurement

import com.caldatia.ls_map_android.data.local.dao.FriendDao
import com.caldatia.ls_map_android.data.model.GeoFeature

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.fenvivio.afc.attrs.collection.AttributeProvider
import org.fenvivio.afc.attrs.collection.HeapAttributeCollection
import org.fenvivio.afc.io.shape.ESRIBounds
import org.fenvivio.afc.io.shape.ESRIPoint
import org.fenvivio.afc.io.shape.ElementExporter
import org.fenvivio.afc.io.shape.ShapeMultiPatchType
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.OverlayWithIW

class TypedDelegate : CompletionCallback, ThrowingFunction, FutureResolver, ElementExporter<Any?>,
    ResultBodyProcessor, ResultCallback {
    @JvmField
    val mode: Int

    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun cacheKey(
            source: ITileSource,
            packedTile: Long
        ): String {
            // The key is the source name, zoom, x and y joined by "|", for example
            // "src|12|2048|1361".
            return "${source.name()}|${MapTileIndex.getZoom(packedTile)}|${MapTileIndex.getX(packedTile)}|${
                MapTileIndex.getY(
                    packedTile
                )
            }"
        }

        @JvmStatic
        @Throws(ExecutionFailure::class)
        fun convertYuvToJpeg(ml1: ImageBundle): ImageDataProvider {
            val imageDataProvider = ml1.packet
            val imageProxy = imageDataProvider.image as ImageFrame
            val cropRect = imageDataProvider.cropRect

            val jpegBytes = try {
                ResultUtils.encodeJpeg(
                    imageProxy,
                    cropRect,
                    ml1.jpegQuality,
                    imageDataProvider.rotationDegrees
                )
            } catch (e: EncodeException) {
                // An encode failure maps to code 1, an Exif read failure to code 0.
                throw ExecutionFailure("Failed to encode the image to JPEG.", 1, e)
            }

            val exif = try {
                val jpegStream = ByteArrayInputStream(jpegBytes)
                ExifHolder(ExifStream(jpegStream))
            } catch (e: IOException) {
                throw ExecutionFailure(
                    "Failed to extract Exif from YUV-generated JPEG",
                    0,
                    e
                )
            }

            val croppedSize = Size(cropRect.width(), cropRect.height())
            // The origin is 0,0 because the encoded bytes start at the old crop's corner.
            val croppedRect = Rect(0, 0, cropRect.width(), cropRect.height())

            // The JPEG already holds only the crop, so buffer coordinates are shifted by the crop
            // origin. With a crop at left 100, top 50, the old buffer point (100, 50) becomes (0,
            // 0).
            val finalSensorToBufferTransform =
                Matrix(imageDataProvider.sensorToBufferTransform).apply {
                    postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
                }

            return ImageDataProvider(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                croppedSize,
                croppedRect,
                imageDataProvider.rotationDegrees,
                finalSensorToBufferTransform,
                imageDataProvider.captureInfo
            )
        }
    }

    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(value: Any?, mode: Int) {
        this.mode = mode
        target = value
    }

    constructor(friendDao: FriendDao) {
        mode = 1
        target = friendDao
    }

    constructor(keyManager: FileKeyManager, type: Class<*>) {
        mode = 12
        // Only primitive classes the manager has a factory for are accepted, plus Void.
        if (!(keyManager.primitiveFactories as Map<*, *>).keys.contains(type) && Void::class.java != type) {
            throw IllegalArgumentException(
                "Given internalKeyMananger $keyManager does not support primitive class ${type.name}"
            )
        } else {
            target = keyManager
        }
    }

    constructor(mode: Int) {
        this.mode = mode

        when (mode) {
            20 -> {
                target = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            }

            21 -> {
                target = CopyOnWriteArrayList<Any>()
                HashMap<Any, Any>()
            }

            else -> {
                // LRU map with 256 entries, load factor 0.75 and access order. fetchFeatures reads
                // it as its geometry cache.
                target = MultiTypeLruMap(256, 0.75f, true, 1)
            }
        }
    }

    constructor(componentList: ComponentList, mode: Int) {
        this.mode = mode

        when (mode) {
            11 -> {
                target =
                    componentList.getComponent(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
            }

            else -> {
                // Any other mode wraps a mode-11 delegate. rotateImage reads the quirk, which may
                // be null, through that inner target.
                target = TypedDelegate(componentList, 11)
            }
        }
    }

    constructor(list: ArrayList<*>, fileBounds: ESRIBounds) {
        mode = 5
        target = fileBounds
    }

    constructor(context: Context) {
        mode = 23
        target = context.getSharedPreferences("invalid_tile_negative_cache", 0)
    }

    override fun onFailure(e: Throwable) {
        when (mode) {
            4 -> {
                val m = target as CaptureRequest2
                m.setException(e)
            }

            8 -> {
                val m = target as ImageFrame
                m.close()
            }

            9 -> {
                val m = target as CloseableImageSource
                m.close()
            }

            else -> {
                // This branch applies to every mode except 4, 8 and 9.
                val m = target as RegistryConfig
                val y = SuspendContinuation5(m, 28)
                if (BitmapUtils.isMainThread()) {
                    y.run()
                } else {
                    // Off the main thread, this blocks until the posted task counts the latch
                    // down. After 30 s it throws, and an interrupt is rethrown wrapped. The
                    // shutdown below starts only after the task has run on the main thread.
                    val latch = CountDownLatch(1)
                    val handler = Handler(Looper.getMainLooper())
                    MiscUtils.checkState(
                        "Unable to post to main thread",
                        handler.post(TaskRunnable(23, y, latch))
                    )
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e: InterruptedException) {
                        throw IllegalBranch(e)
                    }
                }
                val d = m.cameraRuntime as CameraRuntime?
                val q = if (d != null) {
                    val n = d.repository
                    CollectionUtils.removeAll(n.entries, FilterFunction(m, 3))

                    val cameraX = m.cameraRuntime as CameraRuntime
                    synchronized(cameraX.lock) {
                        cameraX.handler.removeCallbacksAndMessages("retry_token")
                        val l =
                            StateUtils.ordinalOf(cameraX.state)
                        // Ordinal 0 only marks the state 5 and returns a done future. 1 throws. 2
                        // and 3 release the executors and start a new shutdown future. Any other
                        // state returns the shutdown future already stored.
                        if (l != 0) {
                            if (l == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (l == 2 || l == 3) {
                                cameraX.state = 5
                                CameraRuntime.release(cameraX.executorHolder)
                                cameraX.shutdownFuture = MiscUtils.toFuture(ShutdownTask(cameraX, 2))
                            }
                            cameraX.shutdownFuture
                        } else {
                            cameraX.state = 5
                            FailedFuture.NULL_FUTURE
                        }
                    }
                } else {
                    FailedFuture.NULL_FUTURE
                }

                // The fields are reset under the config lock so readers never see a cleared future
                // next to stale maps.
                synchronized(m.lock) {
                    m.cameraFuture = null
                    m.shutdownFuture = q
                    (m.cameraMap as HashMap<*, *>).clear()

                    (m.cameraSet as HashSet<*>).clear()
                }

                m.configure(null, null)
            }
        }
        return
    }

    override fun onResult(qh: CaptureResultInfo) {
        // All view changes must happen on the main thread, so a call from another thread re-posts
        // this same callback there and returns.
        if (!BitmapUtils.isMainThread()) {
            val view = target as PreviewView
            TaskExecutors.mainExecutor(view.context)
                .execute(TaskRunnable(11, this, qh))
            return
        } else {
            CameraLogger.isVerboseLoggable("PreviewView")
            val e = qh.camera
            val view = target as PreviewView
            view.f0 = e.getCameraInfo()
            val rectHolder = view.d0
            val rect: Rect = e.getCameraInfo().getSensorRect()
            rectHolder.aspectRatio = Rational(rect.width(), rect.height())
            // sensorRect is written under the holder's own lock; aspectRatio above is not.
            synchronized(rectHolder) { rectHolder.sensorRect = rect }
            val executor: Executor =
                TaskExecutors.mainExecutor((target as PreviewView).context)
            qh.setTransformationListener(executor, HandlerCallback(3, this, e, qh))
            val currentView = target as PreviewView
            val implementation = currentView.m
            val implementationMode = currentView.e
            // The implementation is rebuilt when it is not a ViewState, or when PreviewView.c asks
            // for one for this request. TypedTarget gets released false and a fresh frame
            // reference.
            val replace = implementation !is ViewState || PreviewView.c(qh, implementationMode)

            val ownerView = target as PreviewView
            if (replace) {
                val modeView = target as PreviewView
                val obj: PreviewImplementation =
                    if (PreviewView.c(qh, modeView.e)) {
                        val host = target as PreviewView
                        val preview = TypedTarget(host, host.y)
                        preview.released = false
                        preview.frameUpdateRef = AtomicReference()
                        preview
                    } else {
                        val host = target as PreviewView
                        ViewState(host, host.y)
                    }

                ownerView.m = obj
            }

            val streamView = target as PreviewView
            val previewStreamStateObserver = StreamStateWatcher(
                e.getCameraInfo(), streamView.E, streamView.m
            )

            (target as PreviewView).b0.set(previewStreamStateObserver)
            e.getCameraState().addObserver(
                TaskExecutors.mainExecutor((target as PreviewView).context),
                previewStreamStateObserver
            )

            (target as PreviewView).m.onSurfaceRequested(
                qh,
                HandlerCallback(4, this, previewStreamStateObserver, e)
            )
            val parentView = target as PreviewView
            // addView throws for a child that already has a parent, so the view is added only when
            // missing.
            if (parentView.indexOfChild(parentView.x) == -1) {
                val host = target as PreviewView
                host.addView(host.x)
            }
        }
        return
    }

    @Throws(ExecutionFailure::class)
    override fun apply(input: Any?): FutureResult<*> {
        val m: TypedCallable = target as TypedCallable
        // applyValue runs synchronously. Its result is wrapped in an already-completed future, and
        // its exceptions propagate directly.
        return TaskExecutors.immediate(m.applyValue(input))
    }

    @Throws(GeneralSecurityException::class)
    fun addKey(bk: CopyResult) {
        // Both locks are on this and re-entrant. The key is created and appended under one hold,
        // so no other addKey can take the same id.
        synchronized(this) {
            val qk = synchronized(this) {
                createKey(KeyDataFactory.newKeyData(bk), bk.getOutputPrefixType())
            }
            val m: KeysetBuilder = target as OkResult
            m.copyOnWrite()
            KeysetMessage.addKey(m.instance as KeysetMessage, qk)
        }
    }

    fun getItemOffset(i: Int): Float {
        var itemOffset: Float
        when (mode) {
            15 -> {
                val m = target as PagerScrollState
                val joinedPage = m.getLayoutInfo() as JoinedPage
                if (!(joinedPage.visibleItems as List<*>).isEmpty()) {
                    val j1 = joinedPage.visibleItems as List<*>
                    var i1 = 0
                    var index = 0
                    var found: Any?

                    while (true) {
                        if (index >= j1.size) {
                            found = null
                            break
                        }
                        found = j1[index]
                        if ((found as PageEntry).index == i) break
                        index++
                    }
                    val jm1 = found as PageItem?
                    if (jm1 == null) {
                        var i2 = 0
                        while (true) {
                            val size: Int = j1.size
                            if (i1 >= size) {
                                break
                            }
                            val entry = j1[i1] as PageEntry
                            i2 += entry.size
                            i1++
                        }
                        // Integer division truncates. For visible sizes 300, 300, 300 and spacing
                        // 20, the estimate is 320. With i 7, first visible index 4 and first
                        // visible offset 50, the result is 3 * 320 - 50 = 910.
                        val averagePageSize: Int =
                            i2 / j1.size + joinedPage.spacing
                        itemOffset = ((i - m.getFirstVisibleIndex()) * averagePageSize).toFloat() -
                            m.getFirstVisibleOffset()
                    } else {
                        itemOffset = (jm1 as PageEntry).offset.toFloat()
                    }
                } else {
                    // An empty visible list returns 0, which also keeps the average above from
                    // dividing by zero.
                    itemOffset = 0f
                }
            }

            else -> {
                val layout = target as LayoutMeasure
                val l: List<*> = layout.getLayoutInfo().visiblePages as List<*>
                var index = 0
                var found: Any?
                while (true) {
                    if (index >= l.size) {
                        found = null
                        break
                    }
                    found = l[index]
                    if ((found as MeasuredPage).index == i) break
                    index++
                }
                val jm = found as Pointer?
                if (jm == null) {
                    // For a page that is not laid out, the offset is extrapolated from the current
                    // page. With i 5, current index 3, page size 400, spacing 10, fraction 0.25
                    // and pageSizeWithSpacing 410, the result is 2 * 410 - 0.25 * 410 = 717.5.
                    val f1 = (i - layout.currentIndex()).toFloat()
                    val n = layout.pageSpacing()
                    itemOffset = f1 * ((layout.measureState.value as PagerMeasureInfo).pageSize + n) -
                        layout.currentOffsetFraction() * layout.pageSizeWithSpacing()
                } else {
                    itemOffset = (jm as MeasuredPage).offset.toFloat()
                }
            }
        }
        return itemOffset
    }

    override fun setResult(m: CaptureRequest2): String {
        val value: String
        when (mode) {
            2 -> {
                val frame = target as FutureFrame
                // The completer can be set only once; a second call fails the state check.
                MiscUtils.checkState("The result can only set once!", frame.completer == null)
                frame.completer = m
                value = "FutureChain[$frame]"
            }

            else -> {
                val request = target as ListRequest
                MiscUtils.checkState("The result can only set once!", request.completer == null)
                request.completer = m
                value = "ListFuture[" + this + "]"
            }
        }
        return value
    }

    @Throws(GeneralSecurityException::class)
    fun createKey(qj: KeyData, jl: PrefixType): KeyEntry {
        synchronized(this) {
            val keyId = synchronized(this) {
                var id = KeyIds.newKeyId()
                // Ids are redrawn until none in the keyset matches, so a new entry never collides.
                while (this.hasKeyId(id)) {
                    id = KeyIds.newKeyId()
                }
                id
            }
            // The prefix type is checked only after an id is drawn, so UNKNOWN_PREFIX still costs
            // an id draw before failing.
            if (jl == PrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException("unknown output prefix type")
            }
            val km: KeysetBuilder = KeyEntry.newBuilder()
            // Each setter is preceded by copyOnWrite so it mutates the builder's own instance.
            km.copyOnWrite()
            KeyEntry.setKeyData(km.instance as KeyEntry, qj)
            km.copyOnWrite()
            KeyEntry.setKeyId(km.instance as KeyEntry, keyId)
            km.copyOnWrite()
            KeyEntry.enable(km.instance as KeyEntry)
            km.copyOnWrite()
            KeyEntry.setOutputPrefixType(km.instance as KeyEntry, jl)
            return km.build() as KeyEntry
        }
    }

    override fun parseResponse(o: Any?): Optional<*> {
        val m: ResultBodyProcessor = target as ResultBodyProcessor
        val result: Any? = m.parseResponse(o as ResponseBody)
        // A null parse result becomes an empty Optional.
        return Optional.ofNullable(result)
    }

    override fun getAttributeProvider(o: Any?): AttributeProvider {
        val record: ShpRecord = o as ShpRecord
        val attributes: HeapAttributeCollection? = record.attributes
        return attributes as AttributeProvider
    }

    override fun getAttributeProviders(objects: Collection<*>): Array<AttributeProvider> {
        val iterable: Iterable<*> = objects
        // Providers keep the input order, one per record, including null attribute collections,
        // which fail the cast.
        val providers = ArrayList<AttributeProvider>(CollectionSizes.sizeOrDefault(iterable, 10))
        val iterator: Iterator<*> = iterable.iterator()

        while (iterator.hasNext()) {
            val record: ShpRecord = iterator.next() as ShpRecord
            val attributes: HeapAttributeCollection? = record.attributes
            providers.add(attributes as AttributeProvider)
        }

        return providers.toTypedArray<AttributeProvider>()
    }

    override fun getFileBounds(): ESRIBounds {
        val bounds: ESRIBounds = target as ESRIBounds
        return bounds
    }

    override fun getGroupCountFor(o: Any?): Int {
        val record: ShpRecord = o as ShpRecord
        return record.pointGroups.size
    }

    override fun getGroupTypeFor(element: Any?, groupIndex: Int): ShapeMultiPatchType {
        element as ShpRecord
        // Every group is reported as a ring whatever the record holds.
        return ShapeMultiPatchType.RING
    }

    override fun getPointAt(o: Any?, i: Int, i1: Int, useM: Boolean, useZ: Boolean):
            ESRIPoint {
        val record: ShpRecord = o as ShpRecord
        // Unlike the count above, this indexes directly and throws on an out-of-range group or
        // point.
        return (record.pointGroups[i] as List<*>)[i1] as ESRIPoint
    }

    override fun getPointCountFor(o: Any?, i: Int): Int {
        val record: ShpRecord = o as ShpRecord
        // An out-of-range group index counts as 0 points rather than throwing.
        val group = ListHelpers.getOrNull(i, record.pointGroups) as List<*>?
        return group?.size ?: 0
    }

    fun getMinZoom(): Int {
        return when (mode) {
            // Both modes return the first visible index.
            15 -> (target as PagerScrollState).getFirstVisibleIndex()
            else -> (target as LayoutMeasure).firstVisibleIndex
        }
    }

    fun getMaxZoom(): Int {
        return when (mode) {
            // Both modes return the first visible item offset.
            15 -> (target as PagerScrollState).getFirstVisibleOffset()
            else -> (target as LayoutMeasure).firstVisibleOffset
        }
    }

    @Synchronized
    fun getKeysetHandle(): KeysetSnapshot {
        val m: OkResult = target as OkResult
        return KeysetSnapshot.fromKeyset(m.build() as KeysetMessage)
    }

    fun getLatestIndex(): Int {
        val x = when {
            mode == 15 -> {
                // An empty visible list gives index 0 in mode 15.
                val last = ListHelpers.lastOrNull(
                    ((target as PagerScrollState).getLayoutInfo() as JoinedPage).visibleItems as List<*>
                ) as PageItem?
                if (last != null) (last as PageEntry).index else 0
            }

            else -> {
                (ListHelpers.last((target as LayoutMeasure).getLayoutInfo().visiblePages as List<*>) as MeasuredPage).index
            }
        }
        return x
    }

    @Synchronized
    fun hasValidTile(
        tileSource: OnlineTileSourceBase,
        packedTile: Long
    ): Boolean {
        val key = cacheKey(tileSource, packedTile)
        val expiresAt = (target as SharedPreferences).getLong(key, 0L)

        // Values are expiry times in epoch milliseconds. A missing key reads as 0 and counts as no
        // entry.
        if (expiresAt <= 0L) {
            return false
        }

        // An expired entry is removed lazily here; apply() writes it asynchronously.
        if (expiresAt <= System.currentTimeMillis()) {
            (target as SharedPreferences).edit().remove(key).apply()
            return false
        }

        return true
    }

    @Synchronized
    fun hasKeyId(i: Int): Boolean {
        val m: OkResult = target as OkResult
        val iterator = Collections.unmodifiableList((m.instance as KeysetMessage).getKeyList()).iterator()

        var qk: KeyEntry
        do {
            if (!iterator.hasNext()) {
                return false
            }
            qk = iterator.next() as KeyEntry
        } while (qk.getKeyId() != i)

        return true
    }

    fun addOverlay(overlay: OverlayWithIW) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<Any?>).add(overlay)
    }

    @Throws(GeneralSecurityException::class)
    fun serializeKey(oq1: ByteSeq): KeyData {
        val manager: FileKeyManager = target as FileKeyManager
        try {
            val factory = manager.keyFactory()
            val format = factory.parseKeyFormat(oq1)
            factory.validateKeyFormat(format)
            val key: ProtoMessage = factory.createKey(format)
            val builder: KeysetBuilder = KeyData.newBuilder()
            val typeUrl = manager.getTypeUrl()
            builder.copyOnWrite()
            KeyData.setTypeUrl(builder.instance as KeyData, typeUrl)
            val value: LiteralBytes
            try {
                val size = (key as AbstractProto).getSerializedSize(null)
                val bytes = ByteArray(size)
                val output = ArrayOutput(bytes, size)
                key.writeTo(output)
                // The buffer is sized to the serialized length, so any unwritten space means the
                // size and the written bytes disagree.
                if (output.limit - output.position != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                value = LiteralBytes(bytes)
            } catch (e: IOException) {
                throw RuntimeException(key.serializingErrorMessage("ByteString"), e)
            }
            builder.copyOnWrite()
            KeyData.setValue(builder.instance as KeyData, value)
            val materialType = manager.getKeyMaterialType()
            builder.copyOnWrite()
            KeyData.setKeyMaterialType(builder.instance as KeyData, materialType)
            return builder.build() as KeyData
        } catch (e: InvalidProtoException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    override fun onSuccess(o: Any?) {
        when (mode) {
            4 -> {
                val m: CaptureRequest2 = target as CaptureRequest2
                // If setting the value throws, the error goes to the same completer, so it always
                // finishes.
                try {
                    m.set(o)
                } catch (t: Throwable) {
                    m.setException(t)
                }
            }

            // Modes 8 and 9 release their image only in onFailure.
            8, 9 -> {}
            else -> {}
        }
    }

    fun removeListener(bt1: PopupScrollListener) {
        // Retained listeners are never removed here. Removal locks on the listener list itself.
        if (!bt1.retained) {
            val m = target as Cancellable
            synchronized(m.listeners) { m.listeners.remove(bt1) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFeatures(
        list: ArrayList<*>,
        level: Int
    ): LinkedHashMap<Long, ShapeGeometry> {
        val map: HashMap<Long, ValueRecord> = HashMap<Long, ValueRecord>()
        val list1 = ArrayList<Any?>()

        for (o in list) {
            val feature = o as GeoFeature
            val cached: ValueRecord? =
                (target as MultiTypeLruMap<Long, ValueRecord>).get(feature.id)
            // A cache hit needs both the same geometry JSON and the same level. Otherwise the
            // feature is rebuilt.
            if (cached != null && (cached.geometryJson == feature.geometryJson && cached.level == level)) {
                map[feature.id] = cached
            } else {
                list1.add(o)
            }
        }

        if (list1.isNotEmpty()) {
            // Only misses are built, on Dispatchers.Default, and then cached for later calls. An
            // empty input or a full hit never dispatches.
            val x = withContext(
                Dispatchers.Default,
                GeometryBuildTask(list1, level, null) as suspend CoroutineScope.() -> Map<Long, ValueRecord>
            )
            (target as MultiTypeLruMap<Long, ValueRecord>).putAll(x)
            map.putAll(x)
        }
        // Entries follow the HashMap iteration order, not the input order. A repeated feature id
        // keeps its last value.
        val shapes = LinkedHashMap<Long, ShapeGeometry>(MapSizing.capacityFor(map.size))
        for ((key, value) in map) {
            shapes[key] = ShapeGeometry(value.points, value.bounds)
        }
        return shapes
    }

    fun rotateImage(ml1: ImageBundle, i: Int): ImageDataProvider {
        val packet: ImageDataProvider = ml1.packet
        val owner = target as TypedDelegate
        val frame: ImageFrame = packet.image as ImageFrame
        val quirk = owner.target as IncorrectJpegMetadataQuirk?
        var startOfImage = 0
        var buffer: ByteArray

        if (quirk != null) {
            val buffer2: ByteBuffer = frame.getPlanes()[0].getBuffer()
            val capacity: Int = buffer2.capacity()
            buffer = ByteArray(capacity)
            (buffer2 as Buffer).rewind()
            buffer2.get(buffer)

            // The walk starts at offset 2, just past the leading FF D8. For example, a segment at
            // 2 whose length bytes are 00 10 moves the walk to 2 + 16 + 2 = 20.
            var searchPos = 2
            var startPos = 2
            while (true) {
                if (startPos + 4 <= capacity && buffer[startPos] == (-1).toByte()) {
                    if (buffer[startPos + 1] != (-38).toByte()) {
                        // Skip the marker segment: its big-endian length plus the two marker bytes
                        startPos += ((buffer[startPos + 2].toInt() and 0xff) shl 8 or
                            (buffer[startPos + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Marker chain is broken: look for an embedded start-of-image marker (FF D8)
                    while (true) {
                        val next = searchPos + 1
                        if (next > capacity) {
                            startOfImage = -1
                            break
                        }
                        if (buffer[searchPos] == (-1).toByte() && buffer[next] == (-40).toByte()) {
                            startOfImage = searchPos
                            break
                        }
                        searchPos = next
                    }
                    if (startOfImage == -1) {
                        break
                    }
                }
                // Reached with startOfImage 0 when the marker walk hits start-of-scan (FF DA), so
                // the whole buffer is kept. It is also reached with the offset of an embedded
                // start-of-image (FF D8) when the walk breaks, so the bytes before it are dropped.
                // If no FF D8 is found, the loop exits earlier and the untrimmed copy is used.
                buffer = Arrays.copyOfRange(buffer, startOfImage, buffer2.limit())
                break
            }
        } else {
            val buffer2: ByteBuffer = frame.getPlanes()[0].getBuffer()
            buffer = ByteArray(buffer2.capacity())
            (buffer2 as Buffer).rewind()
            buffer2.get(buffer)
        }

        // Throws if the packet carries no Exif; i becomes the format of the result.
        val exif = Objects.requireNonNull(packet.exif)
        val response: ImageDataProvider = ImageDataProvider(
            buffer,
            exif,
            i,
            packet.size,
            packet.cropRect,
            packet.rotationDegrees,
            packet.sensorToBufferTransform,
            packet.captureInfo
        )
        return response
    }

    fun pruneExpired() {
        val now = System.currentTimeMillis()

        val m = target as SharedPreferences
        val lastPruned = m.getLong("__last_pruned_at", 0L)
        val elapsed = now - lastPruned
        // Pruning runs at most once per 12 hours (43,200,000 ms) after the stored timestamp.
        val pruneInterval = 12L * 60L * 60L * 1000L
        if (elapsed < pruneInterval) {
            return
        }

        // The new timestamp goes into the same editor as the removals, so both are applied
        // together.
        val prefs = m.edit().putLong("__last_pruned_at", now)

        for ((k, value) in m.all) {
            val prunedKey = "__last_pruned_at"
            // The timestamp key is itself a Long no later than now, so it is skipped to survive
            // the sweep.
            if (k != prunedKey) {
                if (value is Long && value <= now) {
                    prefs.remove(k)
                }
            }
        }

        prefs.apply()
    }

    fun setZoom(i: Int) {
        when (mode) {
            15 -> {
                (target as PagerScrollState).snapToItem(i)
            }

            else -> {
                val layout = target as LayoutMeasure
                val f: Float = 0f.div(layout.pageSizeWithSpacing())
                val position = layout.scrollPosition
                // The page is set to i with the computed offset. The last known key is cleared,
                // then a remeasure is forced if a Remeasurement is attached.
                position.indexState.intValue = i
                position.nearestRange.update(i)
                position.offsetState.floatValue = f
                position.lastKnownKey = null
                val remeasurement = layout.remeasurementState.value as Remeasurement?
                remeasurement?.forceRemeasure()
            }
        }
    }

    fun resetState() {
        val m = target as AtomicStateHolder
        val lock = m.pendingValue
        // The AtomicReference doubles as the lock. The pending value is taken and cleared in one
        // step, and a refresh runs only when it differs from the current value.
        synchronized(lock) {
            val pending = m.pendingValue.getAndSet(null) as Int?
            if (pending != null) {
                val pendingValue = pending.toInt()
                val current = m.currentValue()
                if (pendingValue != current) {
                    m.refresh()
                }
                return
            }
        }
    }
}

/*
 * Holds five untyped slots whose contents depend on which constructor ran. One class thereby
 * serves as a conversation and user data-access object, a font request description, a camera
 * capture session factory, a batching channel consumer, a dual-camera output linker, a
 * still-capture pipeline builder and an output configuration builder. Each method casts the slots
 * back to the types its matching constructor stored, so calling it on an instance built by another
 * constructor fails with a cast or null error. The DAO methods read the database from primary and
 * hand work to Helpers. The batching methods share the channel in quaternary and the buffer in
 * quinary: offer feeds the channel, collectBatches drains it and closeChannel flushes what
 * remains.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.os.CancellationSignal
import android.util.Base64
import android.util.Size

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl
import com.caldatia.ls_map_android.data.local.dao.ConversationDao
import com.caldatia.ls_map_android.data.local.dao.UserDao
import com.caldatia.ls_map_android.data.model.Conversation
import com.caldatia.ls_map_android.data.model.User

import java.util.Objects
import java.util.concurrent.Executor

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * variant records which constructor ran: 0 for the no-arg builder, 2 to 6 for the specialised
 * constructors, and whatever kind was passed for the database constructor; only toString reads it,
 * to pick the variant 3 format.
 */
class RoomDaoImpl private constructor(@JvmField val variant: Int) : ConversationDao, UserDao {
    // Slots whose meaning depends on the constructor that set [variant].
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null

    /**
     * Leaves every slot null; the caller must assign all five before build, which reports each one
     * still null.
     */
    constructor() : this(0)

    /**
     * Both branches put the database in primary, which is all the DAO methods read; they differ
     * only in the numbers handed to the adapters and the statement.
     */
    constructor(database: AppDatabase_Impl, kind: Int) : this(kind) {
        when (kind) {
            7 -> {
                this.primary = database
                this.secondary = EntityInsertAdapter(database, 7)
                this.tertiary = EntityDeleteUpdateAdapter(database, 9)
                this.quaternary = EntityDeleteUpdateAdapter(database, 10)
                this.quinary = SharedSqlStatement(database, 18)
            }
            else -> {
                this.primary = database
                this.secondary = EntityInsertAdapter(database, 0)
                this.tertiary = EntityDeleteUpdateAdapter(database, 0)
                this.quaternary = EntityDeleteUpdateAdapter(database, 1)
                this.quinary = SharedSqlStatement(database, 0)
            }
        }
    }

    /**
     * The cache key joins the three strings with dashes; for example authority "a", package "b"
     * and a null query give "a-b-null", since a null in a string template prints as null.
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) : this(3) {
        this.primary = providerAuthority
        this.tertiary = providerPackage
        this.quaternary = query
        this.secondary = certificates
        this.quinary = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Slot order here must match createSession, which reads quirks from quaternary and strict mode
     * from quinary.
     */
    constructor(threads: GraphThreads, graphConfig: GraphConfig, sessionListener: SessionStateListener, quirks: CameraQuirks, strictMode: StrictModeConfig) : this(6) {
        this.primary = threads
        this.secondary = graphConfig
        this.tertiary = sessionListener
        this.quaternary = quirks
        this.quinary = strictMode
    }

    /**
     * onFlush receives leftovers when the channel closes and handler consumes the buffer in
     * collectBatches. Because the channel is unlimited, offer succeeds until it is closed. The
     * undelivered-element handler is given this instance.
     */
    constructor(onFlush: (List<Any?>) -> Unit, handler: suspend (ItemDeque) -> Unit) : this(5) {
        this.primary = onFlush
        this.secondary = handler
        this.tertiary = AtomicFactory.create(false)
        this.quaternary = Channel<Any?>(Channel.UNLIMITED, onUndeliveredElement = UndeliveredElementHandler(this, 17))
        this.quinary = ItemDeque()
    }

    /**
     * The processor goes in primary and the two cameras in secondary and tertiary; quaternary and
     * quinary stay null.
     */
    constructor(primaryCamera: CameraInternalRef, secondaryCamera: CameraInternalRef, processor: SurfaceProcessorRef) : this(2) {
        this.secondary = primaryCamera
        this.tertiary = secondaryCamera
        this.primary = processor
    }

    /**
     * Builds a still-capture pipeline on the main thread: a capture node fed by image readers and
     * linked through edges to a processing node. The node must be fresh, since the checkState
     * calls reject an input, reader or surface that is already set.
     */
    constructor(config: CaptureUseCaseConfig, size: Size, characteristics: CameraCharacteristics, bypassReader: Boolean) : this(4) {
        ThreadChecks.checkMainThread()
        this.primary = config
        val unpacker = config.retrieveOption(UseCaseOptions.OPTION_UNPACKER, null) as OptionUnpacker?
        if (unpacker == null) {
            val fallbackName = config.toString()
            val message = "Implementation is missing option unpacker for " +
                    (config.retrieveOption(TargetOptions.TARGET_NAME, fallbackName) as String?)
            throw IllegalStateException(message)
        }
        val builder = CaptureConfigBuilder()
        unpacker.unpack(config, builder)
        this.secondary = builder.build()

        val node = CapturePipelineNode()
        node.pendingItem = null
        node.externalReader = null
        this.tertiary = node

        // Falls back to the default executor when the config has no IO executor option.
        val executor = config.retrieveOption(IoOptions.IO_EXECUTOR, FutureUtils.defaultExecutor()) as Executor
        val processingNode = ProcessingNode(executor, characteristics)
        this.quaternary = processingNode

        // With a nonzero simultaneous-capture option the list is [32, 256]. Otherwise it holds one
        // format: the buffer format if set, else 4101 or 32 when the output format equals one of
        // them, else 256. Example: no buffer format and output format 32 gives [32]; output format
        // 7 gives [256].
        val formats = ArrayList<Int>()
        if ((config.retrieveOption(ImageCaptureOptions.SIMULTANEOUS_CAPTURE, 0) as Int) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormat = config.retrieveOption(CaptureUseCaseConfig.BUFFER_FORMAT, null) as Int?
            val format: Int
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                val outputFormat = config.retrieveOption(ImageCaptureOptions.OUTPUT_FORMAT, null) as Int?
                format = if (outputFormat != null && outputFormat == 4101) 4101
                else if (outputFormat != null && outputFormat == 32) 32 else 256
            }
            formats.add(format)
        }
        val inputFormat = config.getInputFormat()
        if (config.retrieveOption(CaptureUseCaseConfig.READER_PROVIDER, null) != null) {
            throw ClassCastException()
        }

        // requestEdge and errorEdge carry requests and errors into the node; their listeners are
        // attached further down, once the readers and surfaces exist.
        val requestEdge = Edge()
        val errorEdge = Edge()
        val input = CaptureInput(size, inputFormat, formats, bypassReader, requestEdge, errorEdge)
        this.quinary = input
        Helpers.checkState("CaptureNode does not support recreation yet.", node.input == null && node.primaryReader == null)
        node.input = input

        // The same adapter is combined with each reader's capture callback, so the node and the
        // reader both see every capture.
        val callbackAdapter = CaptureCallbackAdapter(node, 1)
        // dualOutput is true only for the two-format list from simultaneous capture.
        val dualOutput = formats.size > 1
        val readerSource: ImageReaderSource
        val secondaryReader: QueueImageReader?
        val primaryCallback: CaptureCallback
        val secondaryCallback: CaptureCallback?
        val requestListener: CaptureNodeListener
        // Without bypass the node owns queue readers, using formats 256 and 32 when dual and the
        // input format otherwise. With bypass a plain image reader wrapped in an adapter is
        // recorded as externalReader. No secondary reader is made in that case even if dualOutput
        // is true.
        if (!bypassReader) {
            if (dualOutput) {
                val reader = QueueImageReader(size.width, size.height, 256, 4)
                readerSource = reader
                primaryCallback = CameraHelpers.combineCallbacks(callbackAdapter, reader.captureCallback)
                secondaryReader = QueueImageReader(size.width, size.height, 32, 4)
                secondaryCallback = CameraHelpers.combineCallbacks(callbackAdapter, secondaryReader.captureCallback)
            } else {
                val reader = QueueImageReader(size.width, size.height, inputFormat, 4)
                readerSource = reader
                primaryCallback = CameraHelpers.combineCallbacks(callbackAdapter, reader.captureCallback)
                secondaryCallback = null
                secondaryReader = null
            }
            requestListener = CaptureNodeListener(node, 0)
        } else {
            readerSource = GenericAdapter(Helpers.newImageReader(size.width, size.height, inputFormat, 4), 29)
            node.externalReader = readerSource
            requestListener = CaptureNodeListener(node, 1)
            primaryCallback = callbackAdapter
            secondaryCallback = null
            secondaryReader = null
        }

        input.cameraCaptureCallback = primaryCallback
        if (dualOutput && secondaryCallback != null) {
            input.secondaryCaptureCallback = secondaryCallback
        }
        // requireNonNull throws if the reader has no surface yet; the surface is wrapped with the
        // size and input format and must not already be set.
        val surface = Objects.requireNonNull(readerSource.getSurface())
        Helpers.checkState("The surface is already set.", input.surface == null)
        input.surface = ImmediateOutputSurface(surface, size, inputFormat)
        node.primaryReader = SafeCloseReader(readerSource)
        // Image-available callbacks run on the main thread executor, the same thread attach and
        // the constructor check for.
        readerSource.setOnImageAvailableListener(ImageAvailableListener(node, 3), FutureUtils.mainThreadExecutor())
        // Needs both a two-format list and a secondary reader, so bypass mode never sets
        // secondarySurface or secondaryReader.
        if (dualOutput && secondaryReader != null) {
            val secondarySurface = secondaryReader.getSurface()
            Helpers.checkState("The secondary surface is already set.", input.secondarySurface == null)
            input.secondarySurface = ImmediateOutputSurface(secondarySurface, size, inputFormat)
            node.secondaryReader = SafeCloseReader(secondaryReader)
            secondaryReader.setOnImageAvailableListener(ImageAvailableListener(node, 3), FutureUtils.mainThreadExecutor())
        }
        requestEdge.listener = requestListener
        errorEdge.listener = CaptureNodeListener(node, 2)

        // The capture node's output becomes the processing node's input, and the two edge
        // listeners route items and errors into the processing node.
        val processingInput = Edge()
        val processingError = Edge()
        val output = CaptureOutput(processingInput, processingError, inputFormat, formats)
        node.output = output
        processingNode.input = output
        processingInput.listener = NodeEdgeListener(processingNode, 0)
        processingError.listener = NodeEdgeListener(processingNode, 1)
        // Each stage is its own operation. The YUV stage is added only when the input format is 35
        // or the processing node reports YUV as required; otherwise yuvStage is left untouched.
        processingNode.inputStage = ProcessingOperation(29)
        val quirks = processingNode.quirks
        processingNode.quirkStage = QuirkOperation(quirks, 7)
        processingNode.decodeStage = ProcessingOperation(10)
        processingNode.encodeStage = EncodingOperation(11)
        processingNode.bitmapStage = ProcessingOperation(13)
        processingNode.outputStage = ProcessingOperation(8)
        if (inputFormat == 35 || processingNode.yuvRequired) {
            processingNode.yuvStage = ProcessingOperation(12)
        }
    }

    companion object {
        @JvmField
        var sharedState: Int = 0

        // Receives items into the buffer and hands the buffer to the handler until it stops growing.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun collectBatches(owner: RoomDaoImpl) {
            // Both slots must come from the batching constructor. The buffer persists across
            // turns, so items the handler leaves behind are offered to it again with the next
            // batch.
            val channel = owner.quaternary as Channel<Any?>
            val buffer = owner.quinary as ItemDeque
            try {
                while (true) {
                    // Suspends until at least one item arrives; the tryReceive loop below then
                    // takes whatever is already queued without suspending.
                    val first = channel.receive()
                    buffer.addLast(first)

                    while (!buffer.isEmpty()) {
                        var next = channel.tryReceive()
                        while (next.isSuccess) {
                            buffer.addLast(next.getOrThrow())
                            next = channel.tryReceive()
                        }

                        // Example: the buffer holds 3 items and the handler removes 2, leaving 1;
                        // the size changed, so the loop drains again and calls the handler again.
                        // A call that leaves the size unchanged breaks back to the suspending
                        // receive and keeps the leftovers. An emptied buffer also ends the inner
                        // loop.
                        val handledSize = buffer.size
                        val handler = owner.secondary as suspend (ItemDeque) -> Unit
                        handler.invoke(buffer)
                        if (handledSize == buffer.size) {
                            break
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, closes the channel and flushes queued items
                // through closeChannel before the exception is rethrown.
                owner.closeChannel(e)
                throw e
            }
        }
    }

    /**
     * Example: with primary and tertiary null, str becomes " surface mirrorMode" and the message
     * reads "Missing required properties: surface mirrorMode". A slot holding another type fails
     * its cast here with ClassCastException.
     */
    fun build(): OutputConfigSpec {
        var str = ""
        if (primary as OutputSurface? == null) {
            str = "$str surface"
        }
        if (secondary as List<*>? == null) {
            str += " sharedSurfaces"
        }
        if (tertiary as Int? == null) {
            str += " mirrorMode"
        }
        if (quaternary as Int? == null) {
            str += " surfaceGroupId"
        }
        if (quinary as DynamicRangeSpec? == null) {
            str += " dynamicRange"
        }

        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }

        return OutputConfigSpec(
            primary as OutputSurface,
            secondary as List<*>,
            tertiary as Int,
            quaternary as Int,
            quinary as DynamicRangeSpec)
    }

    /**
     * Needs the capture constructor and the main thread; input, its surface and the primary reader
     * must be set or the !! fails. Each surface is retained, and its reader closer runs on the
     * main executor once the surface's termination future completes.
     */
    fun attach() {
        ThreadChecks.checkMainThread()
        val node = tertiary as CapturePipelineNode
        ThreadChecks.checkMainThread()
        val input = node.input!!
        val primaryReader = node.primaryReader!!
        val secondaryReader = node.secondaryReader

        val captureSurface = input.surface!!
        captureSurface.retain()
        val attachedSurface = input.surface!!
        // The listener is added to the wrapper returned by nonCancellationPropagating, not to the
        // termination future itself.
        FutureUtils.nonCancellationPropagating(attachedSurface.terminationFuture)
            .addListener(ReaderCloser(primaryReader, 0), FutureUtils.mainThreadExecutor())

        // The aux surface is retained only when present, and its closer is given no reader.
        val auxSurface = input.auxSurface
        if (auxSurface != null) {
            auxSurface.retain()
            FutureUtils.nonCancellationPropagating(input.auxSurface!!.terminationFuture)
                .addListener(ReaderCloser(null, 1), FutureUtils.mainThreadExecutor())
        }

        // The secondary surface is handled only for dual output and only if one was set, which
        // bypass mode never does.
        if (input.outputFormats.size > 1) {
            val secondarySurface = input.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.retain()
                FutureUtils.nonCancellationPropagating(input.secondarySurface!!.terminationFuture)
                    .addListener(ReaderCloser(secondaryReader, 2), FutureUtils.mainThreadExecutor())
            }
        }

        quaternary as ProcessingNode
    }

    @Suppress("UNCHECKED_CAST")
    fun closeChannel(e: Throwable) {
        val f = this.quinary as ItemDeque
        val e1 = this.quaternary as Channel<Any?>
        if (e1.close(e)) {
            var batch = e1.tryReceive()
            while (batch.isSuccess) {
                f.addLast(batch.getOrThrow())
                batch = e1.tryReceive()
            }

            if (!f.isEmpty()) {
                val onFlush = primary as (List<Any?>) -> Unit
                onFlush.invoke(f.toList())
                f.clear()
            }
        }
    }

    /**
     * Needs the session-factory constructor. The compatibility flag comes from the device info
     * that quirks returns for the graph's camera. It goes into the new state together with both
     * maps, the session template and the slot values.
     */
    fun createSession(session: CaptureSessionRef, streamToSurfaceMap: Map<*, *>, outputToSurfaceMap: Map<*, *>): CaptureSessionState {
        val threads = this.primary as GraphThreads
        val graphConfig = this.secondary as GraphConfig
        val template = graphConfig.sessionTemplate
        val listener = this.tertiary as SessionStateListener
        val strictMode = this.quinary as StrictModeConfig
        val quirks = this.quaternary as CameraQuirks

        val deviceInfo = quirks.cameraDevices.getInfo(graphConfig.camera)
        val compatible = CameraDeviceInfo.isCompatible(deviceInfo)

        return CaptureSessionState(
            session,
            threads,
            template,
            streamToSurfaceMap,
            outputToSurfaceMap,
            listener,
            strictMode,
            compatible
        )
    }

    /**
     * Builds one OutputTransform per camera from the entry key's primary and secondary configs. A
     * camera goes into its transform only when that input has a camera transform, and the format
     * comes from the primary config alone.
     */
    fun linkOutputs(primaryCamera: CameraInternalRef, secondaryCamera: CameraInternalRef, primaryInput: SurfaceEdge, secondaryInput: SurfaceEdge, entry: Map.Entry<*, *>) {
        val value = entry.value as SurfaceEdge?
        Objects.toString(value)
        CameraHelpers.debug("DualSurfaceProcessorNode")

        val primaryResolution = primaryInput.streamSpec.resolution
        val primaryCrop = (entry.key as DualOutputConfig).primaryConfig.cropRect
        val primaryTransformCamera = if (primaryInput.hasCameraTransform) primaryCamera else null
        val primaryRotation = (entry.key as DualOutputConfig).primaryConfig.rotationDegrees
        val primaryMirroring = (entry.key as DualOutputConfig).primaryConfig.mirroring
        val primaryTransform = OutputTransform(primaryResolution, primaryCrop, primaryTransformCamera, primaryRotation, primaryMirroring)

        val secondaryResolution = secondaryInput.streamSpec.resolution
        val secondaryCrop = (entry.key as DualOutputConfig).secondaryConfig.cropRect
        val secondaryTransformCamera = if (secondaryInput.hasCameraTransform) secondaryCamera else null
        val secondaryRotation = (entry.key as DualOutputConfig).secondaryConfig.rotationDegrees
        val secondaryMirroring = (entry.key as DualOutputConfig).secondaryConfig.mirroring
        val secondaryTransform = OutputTransform(secondaryResolution, secondaryCrop, secondaryTransformCamera, secondaryRotation, secondaryMirroring)

        val format = (entry.key as DualOutputConfig).primaryConfig.format
        // value must be non-null, open and not yet linked. The flag is set before the async work,
        // so a second call fails checkState at once.
        value!!
        ThreadChecks.checkMainThread()
        value.checkNotClosed()
        Helpers.checkState("Consumer can only be linked once.", !value.consumerLinked)
        value.consumerLinked = true

        // When the settable surface's future completes, SurfaceOutputFunction turns it into the
        // output on the main executor, and the callback adapter listens on that transformed
        // future.
        val settableSurface = value.settableSurface
        val future = FutureUtils.transformAsync(
            settableSurface.getSurfaceFuture(),
            SurfaceOutputFunction(value, settableSurface, format, primaryTransform, secondaryTransform),
            FutureUtils.mainThreadExecutor()
        )
        val callback = GenericAdapter(20, this, false, value)
        val executor = FutureUtils.mainThreadExecutor()
        future.addListener(FutureCallbackRunnable(0, future, callback), executor)
    }

    @Suppress("UNCHECKED_CAST")
    fun offer(item: QueuedItem): Boolean {
        val channel = quaternary as Channel<Any?>
        val trySend = channel.trySend(item)
        return trySend.isSuccess
    }

    /**
     * Like every write below, hands a task to executeWrite with the database from primary.
     */
    override suspend fun deleteAllConversations() {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            DaoStatementTask(this, 0)
        )
    }

    override suspend fun deleteConversation(conversation: Conversation) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            ConversationWriteTask(this, conversation, 1)
        )
    }

    override suspend fun deleteUser(user: User) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            UserWriteTask(this, user, 1)
        )
    }

    /**
     * Runs the same query as getAllConversationsSync, which reads once with a fresh
     * CancellationSignal; this one returns a Flow and passes the conversations table to
     * createFlow.
     */
    override fun getAllConversations(): Flow<List<Conversation>> {
        val roomSqlQuery = RoomSqlQuery.acquire(0, "SELECT * FROM conversations ORDER BY lastMessageTime DESC")
        return Helpers.createFlow(this.primary as AppDatabase_Impl, false, arrayOf("conversations"), ConversationQueryTask(this, roomSqlQuery, 6))
    }

    override suspend fun getAllConversationsSync(): List<Conversation> {
        val roomSqlQuery = RoomSqlQuery.acquire(0, "SELECT * FROM conversations ORDER BY lastMessageTime DESC")
        val signal = CancellationSignal()
        return Helpers.executeQuery(this.primary as AppDatabase_Impl, false, signal, ConversationQueryTask(this, roomSqlQuery, 0))
    }

    /**
     * The query is acquired with one argument slot, and bindLong fills slot 1, since SQL binding
     * indices start at 1.
     */
    override suspend fun getConversationByFriendId(l: Long): Conversation? {
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM conversations WHERE friendId = ? LIMIT 1")
        roomSqlQuery.bindLong(1, l)
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            ConversationQueryTask(this, roomSqlQuery, 1)
        )
    }

    override suspend fun getConversationById(l: Long): Conversation? {
        // Unlike the other single-row lookups, this query has no LIMIT 1.
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM conversations WHERE id = ?")
        roomSqlQuery.bindLong(1, l)
        val signal = CancellationSignal()
        return Helpers.executeQuery(this.primary as AppDatabase_Impl, false, signal, ConversationQueryTask(this, roomSqlQuery, 5))
    }

    override suspend fun getConversationByPeerUserId(l: Long): Conversation? {
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM conversations WHERE peerUserId = ? LIMIT 1")
        roomSqlQuery.bindLong(1, l)
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            ConversationQueryTask(this, roomSqlQuery, 2)
        )
    }

    override suspend fun getConversationByUuid(s: String): Conversation? {
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM conversations WHERE conversationUuid = ? LIMIT 1")
        roomSqlQuery.bindString(1, s)
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            ConversationQueryTask(this, roomSqlQuery, 4)
        )
    }

    /**
     * Returns every match newest first, where getConversationByPeerUserId keeps only one row.
     */
    override suspend fun getConversationsByPeerUserId(l: Long): List<Conversation> {
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM conversations WHERE peerUserId = ? ORDER BY lastMessageTime DESC")
        roomSqlQuery.bindLong(1, l)
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            ConversationQueryTask(this, roomSqlQuery, 3)
        )
    }

    /**
     * Runs the same query as getLoggedInUserSnapshot, returned as a Flow over the users table
     * instead of a one-off read.
     */
    override fun getLoggedInUser(): Flow<User?> {
        val roomSqlQuery = RoomSqlQuery.acquire(0, "SELECT * FROM users WHERE isLoggedIn = 1 LIMIT 1")
        return Helpers.createFlow(
            this.primary as AppDatabase_Impl,
            false,
            arrayOf("users"),
            UserQueryTask(this, roomSqlQuery, 0)
        )
    }

    override suspend fun getLoggedInUserSnapshot(): User? {
        val roomSqlQuery = RoomSqlQuery.acquire(0, "SELECT * FROM users WHERE isLoggedIn = 1 LIMIT 1")
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            UserQueryTask(this, roomSqlQuery, 1)
        )
    }

    override suspend fun getUserByUsername(s: String): User? {
        val roomSqlQuery = RoomSqlQuery.acquire(1, "SELECT * FROM users WHERE username = ? LIMIT 1")
        // bindString fills the single argument slot with the username.
        roomSqlQuery.bindString(1, s)
        val signal = CancellationSignal()
        return Helpers.executeQuery(
            this.primary as AppDatabase_Impl,
            false,
            signal,
            UserQueryTask(this, roomSqlQuery, 2)
        )
    }

    override suspend fun insertConversation(conversation: Conversation) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            ConversationWriteTask(this, conversation, 0)
        )
    }

    override suspend fun insertUser(user: User) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            UserWriteTask(this, user, 0)
        )
    }

    /**
     * Uses a statement task with no entity argument, like deleteAllConversations.
     */
    override suspend fun logoutAllUsers() {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            DaoStatementTask(this, 8)
        )
    }

    /**
     * Only variant 3 prints its fields; every other instance uses the default text. Each
     * certificate set prints as bracketed, quoted Base64 strings, e.g. one set of two arrays gives
     * ` [ "x" "y" ]`. Flag 0 is Base64.DEFAULT, which adds line breaks to the encoded text.
     */
    override fun toString(): String {
        if (variant != 3) {
            return super.toString()
        }

        @Suppress("UNCHECKED_CAST")
        val c = this.secondary as List<List<*>>
        val str = StringBuilder()
        str.append("FontRequest {mProviderAuthority: ${primary as String?}, " +
                "mProviderPackage: ${tertiary as String?}, " +
                "mQuery: ${quaternary as String?}, mCertificates:")

        for (i in 0 until c.size) {
            str.append(" [")
            val set = c[i]
            for (i2 in 0 until set.size) {
                str.append(" \"")
                str.append(Base64.encodeToString(set[i2] as ByteArray, 0))
                str.append("\"")
            }
            str.append(" ]")
        }

        str.append("}")
        str.append("mCertificatesArray: 0")
        return str.toString()
    }

    /**
     * Entity writes pass 0 for insert, 1 for delete and 2 for update, for conversations and users
     * alike.
     */
    override suspend fun updateConversation(conversation: Conversation) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            ConversationWriteTask(this, conversation, 2)
        )
    }

    override suspend fun updateUser(user: User) {
        Helpers.executeWrite(
            this.primary as AppDatabase_Impl,
            UserWriteTask(this, user, 2)
        )
    }
}

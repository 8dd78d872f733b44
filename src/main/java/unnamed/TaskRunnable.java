/*
 * Packs one of twenty-two small jobs into a single Runnable. The kind code chosen at construction
 * picks a case in run(), and that case casts the three Object slots to the types it expects before
 * doing its work. The jobs deliver results or errors to listeners, detach camera state observers,
 * finish call callbacks, stop a video encoder, load an emoji font configuration, reschedule a map
 * render, show failure toasts, update map bounds, configure a new video encoder session and hand
 * surface requests to a surface view. Each instance works only on the objects passed to it. Slots
 * holding the wrong types for their kind make run() fail with a ClassCastException, and any kind
 * outside 0 to 21 runs the default case.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import android.widget.Toast;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * General constructor: the caller picks the kind and must fill each slot with the type that
     * the matching case in run() casts it to.
     */
    public TaskRunnable(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Stores the listener, record and observer in the slots that cases 1 and 2 read them from; the
     * kind comes from the last argument.
     */
    public TaskRunnable(ChangeListener2 changeListener2, NodeUtils nodeUtils, FeatureRecord observerHandle, Object observer, int i) {
        this.kind = i;
        this.primary = changeListener2;
        this.secondary = observerHandle;
        this.tertiary = observer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Throwable tException = (Throwable) this.primary;
                ResultHolder resultHolderHolder = (ResultHolder) this.secondary;
                List list = (List) this.tertiary;
                // Exactly one listener callback fires per run. A non-null throwable takes
                // precedence, and the list is delivered only when there is no error.
                if (tException != null) {
                    resultHolderHolder.listener.onError(tException);
                    return;
                } else {
                    resultHolderHolder.listener.onSuccess(list);
                    return;
                }
            case 1:
                ChangeListener2 changeListener2 = (ChangeListener2) this.primary;
                FeatureRecord inAppMessage = (FeatureRecord) this.secondary;
                FrameProcessor timestampWrapper = (FrameProcessor) this.tertiary;
                // The record is turned into a node id through NodeUtils.nodeId before the listener
                // gets it, together with the frame processor.
                changeListener2.onNodeAttached(NodeUtils.nodeId(inAppMessage), timestampWrapper);
                return;
            case 2:
                ChangeListener2 changeListener22 = (ChangeListener2) this.primary;
                FeatureRecord inAppMessage2 = (FeatureRecord) this.secondary;
                VariantDelegate featureStateUpdate = (VariantDelegate) this.tertiary;
                // Same shape as case 1, but it forwards the tertiary slot as a draw update instead
                // of an attach.
                changeListener22.onDrawUpdate(NodeUtils.nodeId(inAppMessage2), featureStateUpdate);
                return;
            case 3:
                ArrayList cameras = (ArrayList) this.primary;
                ChangeObserver deviceStateCallback = (ChangeObserver) this.secondary;
                String cameraId = (String) this.tertiary;
                try {
                    // Linear search for the first camera whose device id equals cameraId.
                    // Intrinsics.areEqual tolerates nulls, so a null id matches only a camera
                    // whose id is also null. For cameras [A, B] with cameraId equal to B's id, the
                    // loop stops at index 1.
                    int count = cameras.size();
                    Object match = null;
                    for (int index = 0; index < count; index++) {
                        Object candidate = cameras.get(index);
                        if (Intrinsics.areEqual(((CameraCapabilitySource) candidate).getDeviceId(), cameraId)) {
                            match = candidate;
                            break;
                        }
                    }
                    kw camera = (CameraCapabilitySource) match;
                    // When no camera matches, or b() returns null, the observer is left in place
                    // and the job ends without error.
                    if (camera != null) {
                        Delegate cameraState = camera.b();
                        if (cameraState != null) {
                            cameraState.removeObserver(deviceStateCallback);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            case 4:
                CallbackRelay realCall = (CallbackRelay) this.primary;
                ur callback = (ur) this.secondary;
                oz2 response = (oz2) this.tertiary;
                ol0 call = (ol0) realCall.call;
                // If the isCanceled check on the call's m field is true, e receives a new
                // IOException("Canceled") instead of the response. Otherwise o receives the call
                // and the response.
                if (call.m.isCanceled()) {
                    callback.e(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.o(call, response);
                    return;
                }
            case 5:
                CallbackRelay realCall2 = (CallbackRelay) this.secondary;
                ur callback2 = (ur) this.tertiary;
                Throwable e = (Throwable) this.primary;
                // The throwable sits in primary, the relay in secondary and the callback in
                // tertiary, matching the three-argument constructor at the bottom of the class.
                callback2.e((ol0) realCall2.call, e);
                return;
            case 6:
                VideoSurfaceManager videoSurfaceManagerHolder = (VideoSurfaceManager) this.primary;
                Runnable tOnSuccess = (Runnable) this.secondary;
                Runnable tOnFailure = (Runnable) this.tertiary;
                // The provided flag is read when the job runs, not when it is built, and exactly
                // one of the two runnables runs.
                if (videoSurfaceManagerHolder.provided) {
                    tOnSuccess.run();
                    return;
                } else {
                    tOnFailure.run();
                    return;
                }
            case 7:
                PreviewSurfaceManager previewSurfaceManagerHolder = (PreviewSurfaceManager) this.primary;
                Runnable tOnSuccess2 = (Runnable) this.secondary;
                Runnable tOnFailure2 = (Runnable) this.tertiary;
                // Same as case 6, but checks the preview surface manager's provided flag.
                if (previewSurfaceManagerHolder.provided) {
                    tOnSuccess2.run();
                    return;
                } else {
                    tOnFailure2.run();
                    return;
                }
            case 8:
                ObjectHolder objectHolderHolder = (ObjectHolder) this.primary;
                MapUtils tMetadataListener = (MapUtils) this.secondary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
                try {
                    // A null config is turned into a RuntimeException inside the try, so it
                    // reaches the same catch as any other failure.
                    EmojiConfig config = MapTileUtils.createEmojiConfig((Context) objectHolderHolder.delegate);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiConfigFactory factory = (EmojiConfigFactory) config.factory;
                    // The executor is set while holding the factory's lock, so other code that
                    // synchronizes on that lock sees the new value.
                    synchronized (factory.lock) {
                        factory.executor = executor;
                    }
                    // On success the executor keeps running; it is passed along with the listener
                    // to the object handed to load.
                    config.factory.load(new et0(tMetadataListener, executor));
                    return;
                } catch (Throwable th) {
                    // Any throwable, including one from load, is reported to the listener and
                    // shuts the executor down, so a failed load leaves no pool running.
                    tMetadataListener.onError(th);
                    executor.shutdown();
                    return;
                }
            case 9:
                VideoEncoder videoEncoder = (VideoEncoder) this.primary;
                ArrayList onNoMoreSamples = (ArrayList) this.secondary;
                Runnable runnable = (Runnable) this.tertiary;
                // In state 8 the codec is not touched; the code still runs the callback and then
                // examines the state.
                if (videoEncoder.state != 8) {
                    boolean z = !onNoMoreSamples.isEmpty();
                    String str = videoEncoder.tag;
                    if (z) {
                        MapUtils.truncateTag(str);
                    }
                    // The codec is flushed or stopped and stopped is set to true only when the
                    // type is gu0, flag is false and no
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk is registered. Surface
                    // mode chooses stop over flush. In every other case the codec is stopped and
                    // stopped stays as it was.
                    if ((videoEncoder.type instanceof gu0) && !videoEncoder.flag && MessageBusInit.instance.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (videoEncoder.surfaceMode) {
                            MapUtils.truncateTag(str);
                            videoEncoder.codec.stop();
                        } else {
                            MapUtils.truncateTag(str);
                            videoEncoder.codec.flush();
                        }
                        videoEncoder.stopped = true;
                    } else {
                        MapUtils.truncateTag(str);
                        videoEncoder.codec.stop();
                    }
                }
                // The callback runs after the codec is handled, and the state is read afterwards,
                // so i reflects any change the callback made.
                runnable.run();
                int i = videoEncoder.state;
                // State 7 ends in release() and skips reset and the state change below.
                if (i == 7) {
                    videoEncoder.release();
                    return;
                }
                // A codec already handled on the flush path is not reset again.
                if (!videoEncoder.stopped) {
                    videoEncoder.reset();
                }
                videoEncoder.setState(1);
                // The state is already 1 here, but i holds the earlier state. With i equal to 5,
                // one StopAction with flag 1 is queued. With i equal to 6, a second StopAction
                // with flag 0 follows, and each action gets its own fresh uptime reading.
                if (i == 5 || i == 6) {
                    long jJ = videoEncoder.timeProvider.uptimeUs();
                    StopAction action = new StopAction(videoEncoder, jJ, 1);
                    videoEncoder.executor.execute(action);
                    if (i == 6) {
                        long jJ2 = videoEncoder.timeProvider.uptimeUs();
                        StopAction action2 = new StopAction(videoEncoder, jJ2, 0);
                        videoEncoder.executor.execute(action2);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((StateCallback) this.secondary).onConfigure(new CameraError((String) this.tertiary, (Throwable) this.primary));
                return;
            case 11:
                ListenerHolder listenerHolderHolder = (ListenerHolder) this.primary;
                lf2 listener = (lf2) this.secondary;
                Executor executor2 = (Executor) this.tertiary;
                Map listeners = listenerHolderHolder.listeners;
                // These getClass calls throw NullPointerException on a null listener or executor
                // before the map is changed.
                listener.getClass();
                executor2.getClass();
                listeners.put(listener, executor2);
                EventKey event = listenerHolderHolder.eventKey;
                // Right after registering, a ListenerTask with kind 23, the listener and the
                // holder's current eventKey is posted on the listener's own executor.
                executor2.execute(new ListenerTask(23, listener, event));
                return;
            case 12:
                ExecutorTask stateCallback = (ExecutorTask) this.primary;
                Executor executor3 = (Executor) this.secondary;
                StateCallback stateCallback2 = (StateCallback) this.tertiary;
                VideoEncoder videoEncoder2 = stateCallback.encoder;
                // Nothing is posted once the encoder is in state 8.
                if (videoEncoder2.state != 8) {
                    try {
                        // A null callback throws NullPointerException, which the catch below does
                        // not handle; only a rejected post is caught.
                        Objects.requireNonNull(stateCallback2);
                        executor3.execute(new CompletionAction(stateCallback2, 2));
                        return;
                    } catch (RejectedExecutionException e2) {
                        // A rejected post is logged with the encoder's tag and the throwable, and
                        // the job then ends normally.
                        MapUtils.logErrorWithThrowable(videoEncoder2.tag, "Unable to post to the supplied executor.", e2);
                        return;
                    }
                }
                return;
            case 13:
                ExecutorBinder session = (ExecutorBinder) this.primary;
                // Plain forwarding: the session binds the executor and callback from the other two
                // slots.
                session.bind((Executor) this.secondary, (BindCallback) this.tertiary);
                return;
            case 14:
                MapView caller = (MapView) this.primary;
                RenderOptions options = (RenderOptions) this.secondary;
                ViewCallback callback3 = (ViewCallback) this.tertiary;
                IGeoPoint iGeoPointCreateView = caller.getMapCenter();
                // Only a GeoPoint center goes on; a null center or another IGeoPoint
                // implementation makes the job do nothing.
                GeoPoint geoPoint = iGeoPointCreateView instanceof GeoPoint ? (GeoPoint) iGeoPointCreateView : null;
                if (geoPoint != null) {
                    double dZoomLevelDouble = caller.getZoomLevelDouble();
                    Runnable runnable2 = options.pendingRender;
                    Handler handler = options.handler;
                    // Replaces any pending render with one for the current center and zoom.
                    if (runnable2 != null) {
                        handler.removeCallbacks(runnable2);
                    }
                    Runnable recreateView = new PendingRender(options, caller, callback3, geoPoint, dZoomLevelDouble);
                    // The new render is recorded before it is posted so the next run can cancel
                    // it. If two runs happen before the handler drains its queue, the first render
                    // is removed and only the second executes.
                    options.pendingRender = recreateView;
                    handler.post(recreateView);
                    return;
                }
                return;
            case 15:
                Delegate observer = (Delegate) this.primary;
                MediatorSource handle = (MediatorSource) this.secondary;
                Callback2 callback22 = (Callback2) this.tertiary;
                // A null observer skips detaching. Otherwise the observer's entry is removed from
                // the map and, if one existed, unregistered from its source.
                if (observer != null) {
                    ChangeListener1 changeSource = (ChangeListener1) handle.observers.remove(observer);
                    if (changeSource != null) {
                        changeSource.source.removeObserver(changeSource);
                    }
                }
                LambdaDispatcher p1 = new LambdaDispatcher(handle, 11);
                // A new source is added whether or not an old observer was removed; its callback
                // is wrapped with a LambdaDispatcher tied to this handle.
                handle.addSource(callback22, new ChangeListenerWrapper(p1, 4));
                return;
            case 16:
                Context context2 = (Context) this.primary;
                String str2 = (String) this.secondary;
                ((MutableState) this.tertiary).setValue(Boolean.FALSE);
                if (str2 == null) {
                    str2 = "\u56fe\u7247\u5904\u7406\u5931\u8d25";
                }
                Toast.makeText(context2, str2, 0).show();
                return;
            case 17:
                Context context3 = (Context) this.primary;
                ExecutionFailure executionFailure = (ExecutionFailure) this.secondary;
                ((MutableState) this.tertiary).setValue(Boolean.FALSE);
                // A null failure message is replaced by a fixed fallback, and the result is
                // appended to a fixed prefix for the short toast.
                String message = executionFailure.getMessage();
                if (message == null) {
                    message = "未知错误";
                }
                Toast.makeText(context3, "拍照失败：".concat(message), 0).show();
                return;
            case 18:
                MapView mapView = (MapView) this.primary;
                MutableState boundingBox = (MutableState) this.secondary;
                MutableIntState cameraIntState = (MutableIntState) this.tertiary;
                // A null result from computeBounds leaves both states untouched. A non-null result
                // replaces the bounds and bumps the counter, for example from 3 to 4.
                BoundingBox boundingBoxQ = MapUtils2.computeBounds((BoundingBox) boundingBox.getValue(), mapView);
                if (boundingBoxQ != null) {
                    boundingBox.setValue(boundingBoxQ);
                    cameraIntState.setIntValue(cameraIntState.getIntValue() + 1);
                    return;
                }
                return;
            case 19:
                RecorderHolder recorderHolderHolder = (RecorderHolder) this.primary;
                SurfaceRequestHolder surfaceRequestHolderHolder = (SurfaceRequestHolder) this.secondary;
                TimeBase inputTimebase = (TimeBase) this.tertiary;
                // A request whose surface close future has already finished only produces a log
                // call and gets no session.
                if (surfaceRequestHolderHolder.surfaceHandle.closeFuture.isDone()) {
                    surfaceRequestHolderHolder.surfaceHandle.closeFuture.getClass();
                    Objects.toString(recorderHolderHolder.recorder.videoEncoderSession);
                    MapUtils.truncateTag("Recorder");
                    return;
                }
                rz3 currentSession = recorderHolderHolder.recorder.videoEncoderSession;
                // MiscUtils.decrement maps the session state to a number. Values 1 and 3 return
                // early when the session already holds this request, and otherwise fall through.
                // Values 0, 2 and 4 go straight on, and any other value throws
                // IllegalStateException naming the state.
                int iDecrement = MiscUtils.decrement(currentSession.g);
                if (iDecrement == 1 || iDecrement == 3) {
                    // Nothing to do when the current session already serves this request.
                    if (currentSession.f == surfaceRequestHolderHolder) {
                        surfaceRequestHolderHolder.surfaceHandle.closeFuture.getClass();
                        Objects.toString(recorderHolderHolder.recorder.videoEncoderSession);
                        MapUtils.truncateTag("Recorder");
                        return;
                    }
                } else if (iDecrement != 0 && iDecrement != 2 && iDecrement != 4) {
                    String stateMessage = "State " + CoreUtils.stateName(currentSession.g) + " is not handled";
                    throw new IllegalStateException(stateMessage);
                }
                RecorderImpl recorderImpl = recorderHolderHolder.recorder;
                // Every request that gets this far gets a fresh session built from the recorder's
                // encoder provider and its two executors.
                rz3 session2 = new rz3(recorderImpl.encoderProvider, recorderImpl.sequentialExecutor, recorderImpl.executor);
                ProfileSpec videoProfileRequirement = (ProfileSpec) RecorderImpl.unwrap(recorderHolderHolder.recorder.mediaSpec);
                tr0 dynamicRange = surfaceRequestHolderHolder.dynamicRange;
                VideoProfileResult result = VideoProfileResolver.resolve(recorderHolderHolder.recorder.videoCapabilities, dynamicRange, videoProfileRequirement);
                VideoProfileSource videoProfileProvider = videoProfileRequirement.videoSpec;
                Size size = surfaceRequestHolderHolder.resolution;
                Range fps = surfaceRequestHolderHolder.frameRateRange;
                // These checks throw NullPointerException naming the parameter if any required
                // input is null.
                Intrinsics.checkNotNull(inputTimebase, "inputTimebase");
                Intrinsics.checkNotNull(videoProfileProvider, "videoSpec");
                Intrinsics.checkNotNull(size, "surfaceSize");
                Intrinsics.checkNotNull(fps, "expectedFrameRateRange");
                VideoEncoderSpec videoProfile = result.profile;
                ProfileSupplier supplier;
                // With a resolved video profile, a MessageTemplateDaoImpl is filled field by field
                // to act as the supplier. Without one, DefaultProfileSupplier works from the mime
                // type, timebase, video spec, size, dynamic range and frame rate range.
                if (videoProfile != null) {
                    String mimeType = result.mimeType;
                    Intrinsics.checkNotNull(inputTimebase, "inputTimebase");
                    Intrinsics.checkNotNull(videoProfileProvider, "videoSpec");
                    Intrinsics.checkNotNull(size, "surfaceSize");
                    Intrinsics.checkNotNull(videoProfile, "videoProfile");
                    Intrinsics.checkNotNull(dynamicRange, "dynamicRange");
                    Intrinsics.checkNotNull(fps, "expectedFrameRateRange");
                    MessageTemplateDaoImpl profileResolver = new MessageTemplateDaoImpl(0);
                    supplier = profileResolver;
                    profileResolver.store = mimeType;
                    profileResolver.inputTimebase = inputTimebase;
                    profileResolver.videoSpec = videoProfileProvider;
                    profileResolver.keysetData = size;
                    profileResolver.videoProfile = videoProfile;
                    profileResolver.dynamicRange = dynamicRange;
                    profileResolver.frameRateRange = fps;
                } else {
                    supplier = new DefaultProfileSupplier(result.mimeType, inputTimebase, videoProfileProvider, size, dynamicRange, fps);
                }
                VideoSpecFactory videoSpecFactory = (VideoSpecFactory) supplier.get();
                boolean z2 = recorderHolderHolder.recorder.dataSpaceWorkaround;
                // The data space is replaced by lm.f only when the spec's data space equals lm.d,
                // the recorder's workaround flag is on and the MediaCodecDefaultDataSpaceQuirk is
                // present.
                if (Intrinsics.areEqual(videoSpecFactory.dataSpace, lm.d)) {
                    MediaCodecDefaultDataSpaceQuirk mediaCodecDefaultDataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) MessageBusInit.instance.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (z2 && mediaCodecDefaultDataSpaceQuirk != null) {
                        lm fallbackDataSpace = lm.f;
                        VideoSpecFactoryBuilder builder = new VideoSpecFactoryBuilder();
                        builder.mimeType = videoSpecFactory.mimeType;
                        builder.profile = videoSpecFactory.profile;
                        builder.inputTimebase = videoSpecFactory.inputTimebase;
                        builder.resolution = videoSpecFactory.resolution;
                        builder.colorFormat = videoSpecFactory.colorFormat;
                        builder.dataSpace = videoSpecFactory.dataSpace;
                        builder.frameRate = videoSpecFactory.frameRate;
                        builder.captureFrameRate = videoSpecFactory.captureFrameRate;
                        builder.keyFrameInterval = videoSpecFactory.keyFrameInterval;
                        builder.bitrate = videoSpecFactory.bitrate;
                        // This second assignment overrides the copied data space, so the rebuilt
                        // spec differs from the original only in that field.
                        builder.dataSpace = fallbackDataSpace;
                        videoSpecFactory = builder.build();
                    }
                }
                FutureResult configureFuture;
                // The new session must be in the state that decrement maps to 0. Any other state
                // gives a ResultValue wrapping an IllegalStateException instead of starting
                // configuration.
                if (MiscUtils.decrement(session2.g) != 0) {
                    String str3 = "configure() shouldn't be called in ".concat(CoreUtils.stateName(session2.g));
                    IllegalStateException illegalStateException = new IllegalStateException(str3);
                    configureFuture = new ResultValue(illegalStateException, 1);
                } else {
                    // The session moves to state 2 and records the request. It then creates its h
                    // and j futures and a third future that runs the CompletableCallback with the
                    // request and spec, whose listener runs on the session's b executor.
                    session2.g = 2;
                    session2.f = surfaceRequestHolderHolder;
                    session2.toString();
                    MapUtils.truncateTag("VideoEncoderSession");
                    session2.h = MapTileUtils.futureOf(new VideoEncoderSessionCallback(session2, 0));
                    session2.j = MapTileUtils.futureOf(new VideoEncoderSessionCallback(session2, 1));
                    CompleterFuture spVarN2 = MapTileUtils.futureOf(new CompletableCallback(5, session2, surfaceRequestHolderHolder, videoSpecFactory));
                    ResultHolder2 videoSourceHolder = new ResultHolder2(session2, 17);
                    spVarN2.addListener(new ResultCallback(0, spVarN2, videoSourceHolder), session2.b);
                    configureFuture = MiscUtilsKt.wrapFuture(spVarN2);
                }
                RecorderImpl recorder = recorderHolderHolder.recorder;
                // The recorder points at the new session before configuration finishes. The result
                // is handled on the recorder's sequential executor through a FutureCallbackHolder
                // that holds both holder and session.
                recorder.videoEncoderSession = session2;
                FutureCallbackHolder callbackHolder = new FutureCallbackHolder(5, recorderHolderHolder, session2);
                configureFuture.addListener(new ResultCallback(0, configureFuture, callbackHolder), recorder.sequentialExecutor);
                return;
            case 20:
                HandlerHolder handlerHandler = (HandlerHolder) this.primary;
                ChannelHolder iteratorHolder = (ChannelHolder) this.secondary;
                Map.Entry entry = (Map.Entry) this.tertiary;
                // Plain forwarding of the channel and map entry to the handler.
                handlerHandler.handleEntry(iteratorHolder, entry);
                return;
            case 21:
                vh3 surfaceViewImplHolder = (vh3) this.primary;
                SurfaceRequestHolder surfaceRequestHolderHolder2 = (SurfaceRequestHolder) this.secondary;
                CompletableCallback completableCallback = (CompletableCallback) this.tertiary;
                SurfaceCallback callback4 = surfaceViewImplHolder.f;
                SurfaceRequestHolder surfaceRequestHolder2 = callback4.surfaceRequest;
                // Any request already held is declined, and only a successful decline notifies its
                // previous completion as unused.
                if (surfaceRequestHolder2 != null) {
                    surfaceRequestHolder2.toString();
                    MapUtils.truncateTag("SurfaceViewImpl");
                    if (callback4.surfaceRequest.declineSurface()) {
                        CompletableCallback completableCallback2 = callback4.completion;
                        if (completableCallback2 != null) {
                            completableCallback2.notifyUnused();
                        }
                    }
                }
                // A pending cancel is consumed. The new request is declined and its completer set
                // to null without ever being stored.
                if (callback4.cancelPending) {
                    callback4.cancelPending = false;
                    surfaceRequestHolderHolder2.declineSurface();
                    surfaceRequestHolderHolder2.completer.set(null);
                    return;
                }
                // The new request, its completion and target size are stored, and surfaceProvided
                // is reset, so tryToComplete works from the new request.
                callback4.surfaceRequest = surfaceRequestHolderHolder2;
                callback4.completion = completableCallback;
                Size size2 = surfaceRequestHolderHolder2.resolution;
                callback4.targetSize = size2;
                callback4.surfaceProvided = false;
                // If tryToComplete returns false, the holder obtained from the owner's e view is
                // sized to the request's width and height.
                if (callback4.tryToComplete()) {
                    return;
                }
                MapUtils.truncateTag("SurfaceViewImpl");
                callback4.owner.e.getHolder().setFixedSize(size2.getWidth(), size2.getHeight());
                return;
            default:
                AtomicBoolean atomicBooleanMarkStopped = (AtomicBoolean) this.primary;
                CompleterHolder completerHolder = (CompleterHolder) this.secondary;
                SurfaceUpdateCallback updateCallback = (SurfaceUpdateCallback) this.tertiary;
                // Must run on the main thread, or checkState fails with the given message. The
                // stop flag is set before the callback is removed from both listener collections.
                MapTileUtils.checkState("Surface update cancellation should only occur on main thread.", DateFormats.isMainThread());
                atomicBooleanMarkStopped.set(true);
                completerHolder.node.listeners.remove(updateCallback);
                completerHolder.listeners.remove(updateCallback);
                return;
        }
    }

    /**
     * Fixes kind 10 and puts the throwable in primary, the callback in secondary and the message
     * in tertiary, the order case 10 reads.
     */
    public TaskRunnable(StateCallback callback, int i, String str, Throwable th) {
        this.kind = 10;
        this.secondary = callback;
        this.tertiary = str;
        this.primary = th;
    }

    /**
     * Fixes kind 5, with the throwable in primary, the relay in secondary and the callback in
     * tertiary, as case 5 reads them.
     */
    public TaskRunnable(CallbackRelay realCall, ur callback, Throwable e) {
        this.kind = 5;
        this.secondary = realCall;
        this.tertiary = callback;
        this.primary = e;
    }
}

/*
 * Acts as one of several callbacks, chosen by which constructor built it and which interface
 * method is called: releasing a preview stream, applying a transform event to a preview view,
 * starting surface or encoder setup for a pending request, or handling a map marker click. The
 * three Object fields hold that role's arguments, and each method casts them to the types it
 * expects. Calling a method on an instance built for another role therefore fails with
 * ClassCastException when the stored objects are of other types. In startInit, kind picks the
 * branch: 0 and 1 initialise a surface manager with a dynamic range, and any other value
 * configures a video encoder session.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.view.PreviewView;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class CombinedCallback implements FutureResolver, Marker.OnMarkerClickListener, EventCallback {
    /**
     * Read only by startInit, where 0 selects the video surface manager path, 1 the preview
     * surface manager path and anything else the encoder-configuration path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public CombinedCallback(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Detaches the stream observer from the preview view, cancels its pending future, then passes
     * the observer to the surface provider's onRelease.
     */
    public void release() {
        final PreviewViewHolder holder = (PreviewViewHolder) this.target;
        final StreamStateObserver streamStateObserver = (StreamStateObserver) this.payload;
        final PreviewSurface previewSurface = (PreviewSurface) this.extra;
        final AtomicReference atomicReference = ((PreviewView) holder.previewView).b0;
        // The compare-and-set clears the reference only while it still points at this observer,
        // and only that case sets the state to IDLE. If another observer has been installed
        // meanwhile, the loop ends without touching it.
        do {
            if (atomicReference.compareAndSet(streamStateObserver, null)) {
                streamStateObserver.setState(StreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == streamStateObserver);
        // Cancelling with false lets an already running task finish, and nulling the field stops a
        // second release from cancelling it again.
        final Future future = streamStateObserver.future;
        if (future != null) {
            future.cancel(false);
            streamStateObserver.future = null;
        }
        previewSurface.getSurfaceProvider().onRelease(streamStateObserver);
    }

    /**
     * Copies the event's offsets, rotation, zoom and scale, plus the request size, into the view's
     * transform state. It then sets the view's z flag and calls b() so the new state takes effect.
     */
    @Override
    public void dispatch(MapEvent event) {
        final PreviewViewHolder holder = (PreviewViewHolder) this.target;
        final PreviewSurface previewSurface = (PreviewSurface) this.payload;
        final SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) this.extra;
        final PreviewView previewView = (PreviewView) holder.previewView;
        Objects.toString(event);
        CameraLogger.logDebug("PreviewView");
        final boolean b = previewSurface.getSurfaceMeta().getRotation() == 0;
        final PreviewTransform transformState = previewView.y;
        final Size size = surfaceRequestHolder.size;
        Objects.toString(event);
        Objects.toString(size);
        CameraLogger.logDebug("PreviewTransform");
        transformState.offsetX = event.offsetX;
        transformState.offsetY = event.offsetY;
        final int rotation = event.rotation;
        transformState.rotation = rotation;
        transformState.viewSize = size;
        // The mirrored flag is true exactly when the surface metadata reports rotation 0.
        transformState.mirrored = b;
        transformState.zoom = event.zoom;
        transformState.scale = event.scale;
        // z ends up false only when the event carries a real rotation (not -1) and the view's
        // implementation m is not a SurfaceViewImpl. For example, rotation 90 with a
        // SurfaceViewImpl gives true, and rotation -1 gives true whatever m is.
        if (rotation != -1) {
            if (previewView.m instanceof SurfaceViewImpl) {
                previewView.z = true;
            } else {
                previewView.z = false;
            }
        } else {
            previewView.z = true;
        }
        previewView.b();
    }

    /**
     * The returned string is only a label for the operation. The result reaches captureRequest2
     * through onSuccess or onError; for kinds 0 and 1 the request goes to a
     * SurfaceCallbackAdapter, which completes it later.
     */
    @Override
    public Object startInit(final CaptureRequest2 captureRequest2) {
        switch (this.kind) {
            case 0: {
                final VideoSurfaceManager surfaceManager = (VideoSurfaceManager) this.target;
                final DynamicRange dynamicRange = (DynamicRange) this.payload;
                final Map emptyMap = Collections.EMPTY_MAP;
                surfaceManager.initialize(new SurfaceCallbackAdapter(surfaceManager, dynamicRange, captureRequest2), new CompletableCallback(0));
                return "Init GlRenderer";
            }
            case 1: {
                final PreviewSurfaceManager surfaceManager2 = (PreviewSurfaceManager) this.target;
                final DynamicRange dynamicRange2 = (DynamicRange) this.payload;
                final Map emptyMap2 = Collections.EMPTY_MAP;
                surfaceManager2.initialize(new SurfaceCallbackAdapter(surfaceManager2, dynamicRange2, captureRequest2), new CompletableCallback(0));
                return "Init GlRenderer";
            }
            default: {
                final VideoEncoderSession videoEncoderSession = (VideoEncoderSession) this.target;
                final SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) this.payload;
                final VideoSpecFactory specFactory = (VideoSpecFactory) this.extra;
                // The labelled block lets the catch report the failure and skip the surface setup
                // while still reaching the return below.
                configure: {
                    final EncoderInput input;
                    try {
                        final EncoderConfig encoderConfig = videoEncoderSession.encoderConfig;
                        final Executor executor = videoEncoderSession.executor;
                        final int encoderMode = surfaceRequestHolder.encoderMode;
                        encoderConfig.getClass();
                        final VideoEncoder encoder = new VideoEncoder(executor, specFactory, encoderMode);
                        input = encoder.input;
                        videoEncoderSession.encoder = encoder;
                    } catch (EncoderException ex) {
                        CameraLogger.logError("VideoEncoderSession", "Unable to initialize video encoder.", ex);
                        captureRequest2.onError(ex);
                        break configure;
                    }
                    // Only a SurfaceInput can supply the Surface handed to provideSurface, so any
                    // other input type fails the request with an AssertionError.
                    if (!(input instanceof SurfaceInput)) {
                        captureRequest2.onError(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        final Surface surface = ((SurfaceInput) input).getSurface();
                        videoEncoderSession.surface = surface;
                        Objects.toString(surface);
                        CameraLogger.logDebug("VideoEncoderSession");
                        // The surface is provided and the state set to 4 before the request
                        // succeeds. Anything reacting to onSuccess therefore finds the surface
                        // already offered.
                        surfaceRequestHolder.provideSurface(surface, videoEncoderSession.executorSpecConfig, new ResultConsumer(videoEncoderSession, 4));
                        videoEncoderSession.state = 4;
                        captureRequest2.onSuccess(videoEncoderSession.encoder);
                    }
                }
                return "ConfigureVideoEncoderFuture " + videoEncoderSession;
            }
        }
    }

    /**
     * Passes the marker's photo to the click handler and redraws the map. Returning true reports
     * the click as consumed to osmdroid.
     */
    @Override
    public boolean onMarkerClick(final Marker marker, final MapView view) {
        final UnaryFunction onClick = (UnaryFunction) this.target;
        final PhotoItem photoItem = (PhotoItem) this.payload;
        final View mapView = (MapView) this.extra;
        onClick.invoke(photoItem);
        mapView.invalidate();
        return true;
    }

    /**
     * Builds a kind-0 instance for startInit. The empty map in extra is never read by that branch.
     */
    public CombinedCallback(final VideoSurfaceManager surfaceManager, final DynamicRange dynamicRange) {
        this.kind = 0;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.target = surfaceManager;
        this.payload = dynamicRange;
        this.extra = emptyMap;
    }

    /**
     * Builds a kind-1 instance for startInit, with the same unused empty map in extra.
     */
    public CombinedCallback(final PreviewSurfaceManager surfaceManager, final DynamicRange dynamicRange) {
        this.kind = 1;
        final Map emptyMap = Collections.EMPTY_MAP;
        this.target = surfaceManager;
        this.payload = dynamicRange;
        this.extra = emptyMap;
    }
}

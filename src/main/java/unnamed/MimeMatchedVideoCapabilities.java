/*
 * Video size source for one MIME type that answers dynamic-range, quality and default-size queries
 * from a single VideoCapabilities value. That value is built lazily on first use through the
 * encoder info finder and then shared by every query. A dynamic range that does not match the
 * supported set gets an empty answer: null for a size and the shared empty list for qualities.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Set;

public final class MimeMatchedVideoCapabilities implements CameraSizeSource {
   public final String mimeType;
   public final CameraCapabilitySource cameraInfo;
   public final LazyValue capabilities;

   public MimeMatchedVideoCapabilities(String mime, CameraCapabilitySource cameraInfo, VideoEncoderInfoProvider videoEncoderInfoFinder) {
      LangUtil.checkParameter(mime, "mime");
      LangUtil.checkParameter(cameraInfo, "cameraInfo");
      LangUtil.checkParameter(videoEncoderInfoFinder, "videoEncoderInfoFinder");
      this.mimeType = mime;
      this.cameraInfo = cameraInfo;
      // Nothing is looked up here; the ActionAdapter captures the finder and this object, and the
      // work runs on the first getValue call.
      this.capabilities = LazyUtil.lazy(new ActionAdapter(25, videoEncoderInfoFinder, this));
   }

   @Override
   public final Set getSupportedDynamicRanges() {
      return ((VideoCapabilities)this.capabilities.getValue()).dynamicRanges;
   }

   @Override
   public final Size getDefaultSize(VideoQuality quality, DynamicRange dynamicRange) {
      LangUtil.checkParameter(quality, "quality");
      LazyValue capabilities = this.capabilities;
      // A size comes back only when the range matches and the quality has an entry in
      // qualitySizes; a missing quality also gives null.
      return FeatureGeometry.matchesDynamicRange(dynamicRange, ((VideoCapabilities)capabilities.getValue()).dynamicRanges) ? (Size)((VideoCapabilities)capabilities.getValue()).qualitySizes.get(quality) : null;
   }

   @Override
   public final List getSupportedQualities(DynamicRange dynamicRange) {
      LazyValue capabilities = this.capabilities;
      // On a match, lists the map's quality keys in its iteration order.
      return FeatureGeometry.matchesDynamicRange(dynamicRange, ((VideoCapabilities)capabilities.getValue()).dynamicRanges) ? CollectionUtils.toList((Iterable)((VideoCapabilities)capabilities.getValue()).qualitySizes.keySet()) : EmptyCollections.EMPTY_LIST;
   }

   @Override
   public final String toString() {
      return "MimeMatchedVideoCapabilities(mime=" + this.mimeType + ", cameraInfo=" + this.cameraInfo + ")";
   }
}

/*
 * Looks up encoder info for a MIME type by building an EncoderQuery from the type's profiles and
 * the type itself, returning null when configuration fails.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEncoderInfoProvider {
   public static RangeSource findEncoderInfo(String mimeType) {
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");

      try {
         return EncoderInfoFactory.create(new EncoderQuery(MimeTypeProfiles.forMimeType(mimeType), mimeType), null);
      } catch (EncoderConfigException e) {
         MapUtils.truncateTag("VideoEncoderInfoImpl");
         return null;
      }
   }
}

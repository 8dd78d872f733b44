/*
 * Final subclass that only forwards a MediaCodecInfo and a string to EncoderInfoBase.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoWrapper extends EncoderInfoBase {
    public CodecInfoWrapper(MediaCodecInfo mediaCodecInfo, String str) throws InvalidCodecConfigException {
        super(mediaCodecInfo, str);
    }
}

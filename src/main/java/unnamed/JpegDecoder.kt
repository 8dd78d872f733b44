package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

// Decodes a captured JPEG into a Bitmap (null when the bytes are not an image).
object JpegDecoder {
    @JvmStatic fun decode(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

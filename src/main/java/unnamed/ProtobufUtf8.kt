package unnamed

import java.io.IOException

// What CameraLensUtil's UTF-8 branch (a copy of protobuf's Utf8) takes from protobuf, which is not
// on the class path: its exception types, the trailing-byte test, the incomplete-sequence states
// and the byte access of UnsafeUtil (here on the array itself; offsets count from its first byte).

class InvalidProtocolBufferException(message: String) : IOException(message) {
    companion object {
        @JvmStatic fun invalidUtf8() = InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
}

class IllegalSurrogateException(index: Int, length: Int) :
    IllegalArgumentException("Unpaired surrogate at index $index of $length")

object Utf8Checks {
    // Not 0x80..0xBF.
    @JvmStatic fun isNotContinuation(b: Byte): Boolean = b > -65
}

object Utf8Decoder {
    @JvmField val decoder = CameraLensUtil(1)

    // Lead byte above 0xF4 or a continuation above 0xBF: malformed (-1); else the bytes seen so far.
    @JvmStatic fun decodeTrailing1(byte1: Int, byte2: Byte): Int =
        if (byte1 > -12 || byte2 > -65) -1 else byte1 xor (byte2.toInt() shl 8)

    @JvmStatic fun decodeTrailing2(byte1: Int, byte2: Byte, byte3: Byte): Int =
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) -1 else byte1 xor (byte2.toInt() shl 8) xor (byte3.toInt() shl 16)

    // The state of a sequence whose lead is bytes[index - 1] and which the limit cuts short.
    @JvmStatic fun malformedLength(index: Int, bytes: ByteArray, limit: Int): Int {
        val byte1 = bytes[index - 1].toInt()
        return when (limit - index) {
            0 -> if (byte1 > -12) -1 else byte1
            1 -> decodeTrailing1(byte1, bytes[index])
            2 -> decodeTrailing2(byte1, bytes[index], bytes[index + 1])
            else -> throw AssertionError()
        }
    }
}

object UnsafeMemory {
    @JvmField val BYTE_ARRAY_OFFSET = 0L
    @JvmField val memory = Memory()

    @JvmStatic fun getByte(bytes: ByteArray, offset: Long): Byte = bytes[offset.toInt()]

    @JvmStatic fun putByte(bytes: ByteArray, offset: Long, value: Byte) {
        bytes[offset.toInt()] = value
    }

    class Memory {
        // Eight bytes from the offset, little-endian.
        fun getLong(offset: Long, bytes: Any): Long {
            val array = bytes as ByteArray
            var value = 0L
            for (i in 7 downTo 0) value = (value shl 8) or (array[offset.toInt() + i].toLong() and 0xff)
            return value
        }
    }
}

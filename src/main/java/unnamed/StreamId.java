/*
 * Wraps an int stream id as a value: equality and hash use only the id, and toString goes through
 * streamName, so id 5 prints as "Stream-5".
 */
package unnamed;

public final class StreamId {
    public final int streamId;

    public StreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * Static, so a raw int can be named the same way without creating a StreamId.
     */
    public static String streamName(int streamId) {
        return "Stream-" + streamId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StreamId) {
            int otherId = ((StreamId) other).streamId;
            if (this.streamId == otherId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(streamId);
    }

    @Override
    public final String toString() {
        return streamName(streamId);
    }
}

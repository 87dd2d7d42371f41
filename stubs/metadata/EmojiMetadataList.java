package metadata;

import java.nio.ByteBuffer;

/**
 * Stub: emoji2's MetadataList (a flatbuffer table; emoji2 is not a dependency here) as the
 * metadata-index copy reads it: its buffer, position and field offsets. Plain: nothing here reads
 * one.
 */
public abstract class EmojiMetadataList {
    public ByteBuffer buffer;
    public int position;

    public abstract int offsetOf(int field);
}

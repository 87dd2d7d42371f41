package glyphs;

import java.nio.ByteBuffer;

/**
 * Stub: emoji2's MetadataItem (a flatbuffer table; emoji2 is not a dependency here) as the
 * metadata-index copy reads it: its buffer, position and field offsets. Plain: nothing here reads
 * one.
 */
public abstract class EmojiMetadataItem {
    public ByteBuffer buffer;
    public int position;

    public abstract int offsetOf(int field);
}

package emoji;

import app.appointments.AppComponents;

import glyphs.EmojiMetadataItem;

/**
 * Stub: emoji2's EmojiMetadata (one glyph of a metadata repository, library-internal) as the
 * metadata-index copy builds it; reading its flatbuffer item is not copied.
 */
public final class EmojiGlyph {
    public final AppComponents repository;
    public final int index;

    public EmojiGlyph(AppComponents repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    /**
     * Always throws in this stub, whereas emoji2 reads the glyph's item from the repository's
     * metadata list.
     */
    public EmojiMetadataItem getMetadataItem() {
        throw new UnsupportedOperationException("emoji2's metadata reading is not copied");
    }

    public int getCodepointsLength() {
        throw new UnsupportedOperationException("emoji2's metadata reading is not copied");
    }
}

package emoji;

/**
 * Stub: emoji2's MetadataRepo.Node (a package-private trie node of the library) as the
 * metadata-index copy builds it; indexing a glyph's codepoints is not copied.
 */
public final class EmojiNode {
    public final int capacity;

    public EmojiNode(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Always throws, whereas emoji2 indexes the glyph's codepoints here.
     */
    public void put(EmojiGlyph glyph, int start, int end) {
        throw new UnsupportedOperationException("emoji2's glyph index is not copied");
    }
}

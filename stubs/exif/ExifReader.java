package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteOrder;

/** Stub: an invented name for androidx's ExifInterface as the shrunk code reads it; hands on to the real one. */
public final class ExifReader {
    public final ExifInterface exif;
    /**
     * Always big-endian, whereas ExifInterface reads the byte order from the image.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(String path) {
        try {
            this.exif = new ExifInterface(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The tag's value, or null where the image has none. */
    public ExifValue findAttribute(String tag) {
        return exif.getAttribute(tag) != null ? new ExifValue(exif, tag) : null;
    }
}

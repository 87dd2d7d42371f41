package exif;

import androidx.exifinterface.media.ExifInterface;

import java.nio.ByteOrder;

/** Stub: one attribute of an androidx ExifInterface; intValue hands on to getAttributeInt. */
public final class ExifValue {
    private final ExifInterface exif;
    private final String tag;

    ExifValue(ExifInterface exif, String tag) {
        this.exif = exif;
        this.tag = tag;
    }

    /**
     * Ignores byteOrder; a missing or unparsable value gives ORIENTATION_NORMAL.
     */
    public int intValue(ByteOrder byteOrder) {
        return exif.getAttributeInt(tag, ExifInterface.ORIENTATION_NORMAL);
    }
}

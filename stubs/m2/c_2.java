// Stand-in: m2.c_2 is ExifInterface's ExifAttribute (androidx.exifinterface.media): e is getDoubleValue, read through
// the public ExifInterface.getAttributeDouble (NaN where the value does not parse).
package m2;

public class c_2 {
    private final g_2 exif;
    private final String tag;

    c_2(g_2 exif, String tag) {
        this.exif = exif;
        this.tag = tag;
    }

    public double e(Object byteOrder) {
        return exif.getAttributeDouble(tag, Double.NaN);
    }
}

// Stand-in: m2.g_2 is androidx.exifinterface.media.ExifInterface: d the tag's attribute (m2.c_2, null when absent),
// g the byte order that attribute reads with (kept by the real class). ExifAttribute and the byte order are private
// in the library, so the code reaches them through these names.
package m2;

import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class g_2 extends ExifInterface {
    public final Object g = null;

    public g_2(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public c_2 d(String tag) {
        return getAttribute(tag) == null ? null : new c_2(this, tag);
    }
}

// Stands for the R8-merged helper around android.graphics.Paint.getTextRunCursor (API 29), as GraphemeClusterSegmentFinderApi29 calls it:
// m = cursor after offset (next), a = cursor before offset (previous).
package n6;

import android.graphics.Paint;
import android.text.TextPaint;

public final class k_2 {
    private k_2() {
    }

    public static int m(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_AFTER);
    }

    public static int a(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, Paint.CURSOR_BEFORE);
    }
}

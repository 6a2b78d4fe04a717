/*
 * Returns a layout cache entry that matches the given text, style, density and font resolver. It
 * checks the caller's entry first, then the shared last entry, and otherwise creates a new entry,
 * which becomes the new last entry.
 */
package app.icons;

import caching.LayoutCacheEntry;
import text.font.FontResolver;
import typography.TextStyles;

public abstract class TextLayoutCache {

    public static LayoutCacheEntry obtain(
            LayoutCacheEntry result,
            units.RenderLambda text,
            typography.TextStyle originalStyle,
            units.Brush width,
            FontResolver minHeight) {

        // A match needs the same lambda and resolver references, an equal resolved style and an
        // equal density; a null entry always falls through.
        if (!(result == null || text != result.renderLambda || !TextStyles.resolve(originalStyle, text).equals(result.style) || width.getDensity() != result.densityValues.density || minHeight != result.fontResolver)) {
            return result;
        }

        LayoutCacheEntry last = LayoutCacheEntry.lastEntry;
        if (!(last == null || text != last.renderLambda || !TextStyles.resolve(originalStyle, text).equals(last.style) || width.getDensity() != last.densityValues.density || minHeight != last.fontResolver)) {
            return last;
        }

        typography.TextStyle resolvedStyle = TextStyles.resolve(originalStyle, text);
        float w = width.getDensity();
        float h = width.getFontScale();
        units.DensityValues constraints = new units.DensityValues(w, h);

        LayoutCacheEntry fresh = new LayoutCacheEntry(text, resolvedStyle, constraints, minHeight);
        LayoutCacheEntry.lastEntry = fresh;
        return fresh;
    }
}

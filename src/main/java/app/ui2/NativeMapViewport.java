/*
 * Immutable value holding a zoom level and a tile-space center point, compared and hashed field by
 * field.
 */
package app.ui2;

import app.util.StringHelpers;

public final class NativeMapViewport {
    public final int zoom;
    public final double centerTileX;
    public final double centerTileY;

    public NativeMapViewport(int zoom, double centerTileX, double centerTileY) {
        this.zoom = zoom;
        this.centerTileX = centerTileX;
        this.centerTileY = centerTileY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeMapViewport)) return false;
        NativeMapViewport that = (NativeMapViewport) other;
        if (zoom != that.zoom) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode.
        if (Double.compare(centerTileX, that.centerTileX) != 0) return false;
        if (Double.compare(centerTileY, that.centerTileY) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from zoom times 31, so zoom 3 gives 93 before the helper folds in centerTileX and
        // Double.hashCode of centerTileY is added.
        int h = Integer.hashCode(zoom) * 31;
        h = StringHelpers.INSTANCE.hashDouble(this.centerTileX, h, 31);
        return h + Double.hashCode(centerTileY);
    }

    @Override
    public final String toString() {
        return "NativeMapViewport(zoom=" + zoom
            + ", centerTileX=" + centerTileX
            + ", centerTileY=" + centerTileY + ")";
    }
}

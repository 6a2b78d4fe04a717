/*
 * Immutable longitude and latitude pair with value equality.
 */
package app.ui2;

public final class NativeMapPoint {
    public final double longitude;
    public final double latitude;

    @Override
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof NativeMapPoint)) {
            return false;
        }
        NativeMapPoint other = (NativeMapPoint) p;
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with hashCode.
        if (Double.compare(this.longitude, other.longitude) != 0) {
            return false;
        }
        return Double.compare(this.latitude, other.latitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the longitude hash plus the latitude hash, so swapped coordinates
        // usually hash differently.
        return Double.hashCode(this.longitude) * 31 + Double.hashCode(this.latitude);
    }

    @Override
    public final String toString() {
        return "NativeMapPoint(longitude=" + this.longitude + ", " + "latitude=" + this.latitude + ")";
    }

    /**
     * No range check, so any double, including NaN, is stored.
     */
    public NativeMapPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

}

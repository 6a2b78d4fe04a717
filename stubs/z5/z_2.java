// Stand-in: z5.z_2 is kotlin.collections.MapsKt__MapsJVMKt under a minified name.
package z5;

public final class z_2 {
    private z_2() {
    }

    /** mapCapacity */
    public static int c(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}

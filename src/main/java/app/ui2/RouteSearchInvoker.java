/*
 * Composable entry that forwards a captured route query and content lambda to
 * TicketScreens.progressBar. invoke casts the composer and checks that changed is non-null. It
 * then passes the seven stored values, the composer and v0.b_2.D(7) through in constructor order.
 */
package app.ui2;

public final class RouteSearchInvoker implements M5.e {

    public final String routeFrom;
    public final double originLat;
    public final double originLng;
    public final double radiusKm;
    public final kotlin.ranges.ClosedFloatingPointRange<Float> searchFilter;
    public final boolean includeExpired;
    public final M5.f_2 content;

    public RouteSearchInvoker(final String routeFrom, final double originLat, final double originLng, final double radiusKm, final kotlin.ranges.ClosedFloatingPointRange<Float> searchFilter, final boolean includeExpired, final M5.f_2 content, final int mask) {
        this.routeFrom = routeFrom;
        this.originLat = originLat;
        this.originLng = originLng;
        this.radiusKm = radiusKm;
        this.searchFilter = searchFilter;
        this.includeExpired = includeExpired;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final v0.n_2 composerw = (v0.n_2) composer;

        ((Integer) changed).getClass();
        // The last argument comes from v0.b_2.D(7), not from changed, whose value is ignored.
        final int compositeKeyHash = v0.b_2.D(7);

        TicketScreens.progressBar(this.routeFrom,
                this.originLat,
                this.originLng,
                this.radiusKm,
                this.searchFilter,
                this.includeExpired,
                this.content,
                composerw, compositeKeyHash);
        return y5.p_2.a;
    }
}

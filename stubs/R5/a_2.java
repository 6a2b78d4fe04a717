// Stand-in: R5.a_2 is kotlin.ranges.ClosedFloatingPointRange<Float> under a minified name (RouteSearchInvoker keeps it and hands it to TicketScreens.progressBar).
package R5;

public interface a_2 extends kotlin.ranges.ClosedFloatingPointRange<Float> {
}

// Stand-in: app.functions.SelectionCallback is kotlin.jvm.functions.Function8 under an invented name (the public booking's submit callback that ReservationSubmitContent hands to RideSeriesSubmission).
package app.functions;

@SuppressWarnings("rawtypes")
public interface SelectionCallback extends kotlin.jvm.functions.Function8 {
}

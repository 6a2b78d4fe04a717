// Stand-in: functions.HandlerAction is kotlin.jvm.functions.Function2 under an invented name (a guess from its one
// call site, ScreenContent2's event notification form, which hands it on).
package functions;

public interface HandlerAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

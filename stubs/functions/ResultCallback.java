// Stand-in: functions.ResultCallback is kotlin.jvm.functions.Function2 under an invented name.
package functions;

public interface ResultCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

// Stand-in: functions.Lambda3 is kotlin.jvm.functions.Function3 under an invented name.
package functions;

public interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

// Stand-in: functions.Lambda0 is kotlin.jvm.functions.Function0 under an invented name.
package functions;

public interface Lambda0 extends kotlin.jvm.functions.Function0<Object> {
}

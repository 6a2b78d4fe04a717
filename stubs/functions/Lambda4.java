// Stand-in: functions.Lambda4 is kotlin.jvm.functions.Function4 under an invented name.
package functions;

public interface Lambda4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}

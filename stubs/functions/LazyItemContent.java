// Stand-in: functions.LazyItemContent is kotlin.jvm.functions.Function4 under an invented name.
package functions;

public interface LazyItemContent extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}

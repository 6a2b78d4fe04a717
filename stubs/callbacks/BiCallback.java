// Stand-in: callbacks.BiCallback is kotlin.jvm.functions.Function2 under an invented name.
package callbacks;

public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

// Stand-in: app.functions.ExtendedCallback is kotlin.jvm.functions.Function3 under an invented name.
package app.functions;

public interface ExtendedCallback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

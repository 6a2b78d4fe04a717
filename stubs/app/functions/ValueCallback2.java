// Stand-in: app.functions.ValueCallback2 is kotlin.jvm.functions.Function1 under an invented name.
package app.functions;

public interface ValueCallback2 extends kotlin.jvm.functions.Function1<Object, Object> {
}

// Stand-in: app.functions.ValueCallback2 is kotlin.jvm.functions.Function1 under an invented name.
package app.functions;

public interface ValueCallback2 extends M5.c_2 {
}

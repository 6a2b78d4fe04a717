// Stand-in: callbacks.ValueCallback2 is kotlin.jvm.functions.Function1 under an invented name.
package callbacks;

public interface ValueCallback2 extends M5.c_2 {
}

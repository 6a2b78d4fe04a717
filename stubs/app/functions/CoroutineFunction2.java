// Stand-in: app.functions.CoroutineFunction2 is kotlin.jvm.functions.Function2 under an invented name.
package app.functions;

public interface CoroutineFunction2 extends M5.e {
}

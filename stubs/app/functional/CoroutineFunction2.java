// Stand-in: app.functional.CoroutineFunction2 is kotlin.jvm.functions.Function2 under an invented name.
package app.functional;

public interface CoroutineFunction2 extends M5.e {
}

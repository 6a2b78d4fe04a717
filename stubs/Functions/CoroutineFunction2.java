// Stand-in: Functions.CoroutineFunction2 is kotlin.jvm.functions.Function2 (a suspend lambda or a composable lambda) under an invented name.
package Functions;

public interface CoroutineFunction2 extends M5.e {
}

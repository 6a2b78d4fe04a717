// Stand-in: M5.CoroutineFunction2 is kotlin.jvm.functions.Function2 under an invented name.
package M5;

public interface CoroutineFunction2 extends M5.e {
}

// Stand-in: functions.CoroutineFunction2 is kotlin.jvm.functions.Function2 under an invented name.
package functions;

public interface CoroutineFunction2 extends M5.e {
}

// Stand-in: functions.Lambda1 is kotlin.jvm.functions.Function1 under an invented name.
package functions;

public interface Lambda1 extends M5.c_2 {
}

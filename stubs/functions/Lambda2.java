// Stand-in: functions.Lambda2 is kotlin.jvm.functions.Function2 under an invented name.
package functions;

public interface Lambda2 extends M5.e {
}

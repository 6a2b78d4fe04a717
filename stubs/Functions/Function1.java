// Stand-in: Functions.Function1 is kotlin.jvm.functions.Function1 under an invented name.
package Functions;

public interface Function1 extends M5.c_2, Kotlin.ParamHolder {
}

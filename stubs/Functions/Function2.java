// Stand-in: Functions.Function2 is kotlin.jvm.functions.Function2 under an invented name.
package Functions;

public interface Function2 extends M5.e, Kotlin.ParamHolder {
}

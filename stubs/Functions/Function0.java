// Stand-in: Functions.Function0 is kotlin.jvm.functions.Function0 under an invented name.
package Functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object>, Kotlin.ParamHolder {
}

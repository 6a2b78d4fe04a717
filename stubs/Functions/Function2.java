// Stand-in: Functions.Function2 is kotlin.jvm.functions.Function2 under an invented name.
package Functions;

@SuppressWarnings("rawtypes")
public interface Function2 extends kotlin.jvm.functions.Function2, Kotlin.ParamHolder {
}

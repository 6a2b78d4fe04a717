// Stand-in: Functions.Function0 is kotlin.jvm.functions.Function0 under an invented name.
package Functions;

@SuppressWarnings("rawtypes")
public interface Function0 extends kotlin.jvm.functions.Function0 {
}

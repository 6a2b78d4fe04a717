// Stand-in: Functions.Function1 is kotlin.jvm.functions.Function1 under an invented name.
package Functions;

@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1 {
}

// Stand-in: M5.Function0 is kotlin.jvm.functions.Function0 under an invented name.
package M5;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}

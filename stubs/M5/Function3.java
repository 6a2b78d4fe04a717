// Stand-in: M5.Function3 is kotlin.jvm.functions.Function3 under an invented name.
package M5;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

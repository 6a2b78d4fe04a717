// Stand-in: M5.Function1 is kotlin.jvm.functions.Function1 under an invented name.
package M5;

public interface Function1 extends M5.c_2 {
}

// Stand-in: app.functional.Function1 is kotlin.jvm.functions.Function1 under an invented name.
package app.functional;

public interface Function1 extends M5.c_2 {
}

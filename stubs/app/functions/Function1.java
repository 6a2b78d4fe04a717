// Stand-in: app.functions.Function1 is kotlin.jvm.functions.Function1 under an invented name.
package app.functions;

public interface Function1 extends M5.c_2 {
}

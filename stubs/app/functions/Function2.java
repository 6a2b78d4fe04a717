// Stand-in: app.functions.Function2 is kotlin.jvm.functions.Function2 under an invented name.
package app.functions;

public interface Function2 extends M5.e {
}

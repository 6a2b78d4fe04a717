// Stand-in: M5.Function2 is kotlin.jvm.functions.Function2 under an invented name.
package M5;

public interface Function2 extends M5.e {
}

// Stand-in: M5.c_2 is kotlin.jvm.functions.Function1 under a minified name.
package M5;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object>, y5.c_2 {
}

// Stand-in: M5.e is kotlin.jvm.functions.Function2 under a minified name.
package M5;

public interface e extends kotlin.jvm.functions.Function2<Object, Object, Object>, y5.c_2 {
}

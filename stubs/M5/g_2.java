// Stand-in: M5.g_2 is kotlin.jvm.functions.Function4 under a minified name; its j(...) is invoke(...).
package M5;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, y5.c_2 {
    Object j(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return j(p1, p2, p3, p4);
    }
}

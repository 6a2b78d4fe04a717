// Stand-in: M5.a_2 is kotlin.jvm.functions.Function0 under a minified name; its a() is invoke().
package M5;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, y5.c_2 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}

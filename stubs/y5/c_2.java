// Stand-in: y5.c_2 is kotlin.Function (the base interface of every lambda) under a minified name.
package y5;

public interface c_2 extends kotlin.Function<Object> {
}

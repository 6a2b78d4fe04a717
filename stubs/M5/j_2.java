// Stand-in: M5.j_2 is a kotlin.jvm.functions function type of more than five parameters under a minified name (only a field type: PublicProfileContent keeps and hands it on).
package M5;

public interface j_2 extends kotlin.Function<Object> {
}

// Stand-in: M5.LazyItemContent is kotlin.jvm.functions.Function4 under an invented name.
package M5;

public interface LazyItemContent extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}

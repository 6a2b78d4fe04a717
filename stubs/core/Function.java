// Stand-in: core.Function is kotlin.Function (the base interface of every lambda) under an invented name.
package core;

public interface Function extends kotlin.Function<Object> {
}

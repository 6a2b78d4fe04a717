// Stand-in: Functions.ActionCallback is kotlin.jvm.functions.Function0 under an invented name.
package Functions;

@SuppressWarnings("rawtypes")
public interface ActionCallback extends kotlin.jvm.functions.Function0 {
}

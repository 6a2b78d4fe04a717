// Stand-in: Kotlin.ParamHolder is kotlin.Function (raw, so Java callers hand its Function0/1/2 subtypes to Kotlin function-typed parameters) (the common supertype of the Function0/1/2 values the
// code keeps in one field and casts back) under an invented name. Guess from the call sites.
package Kotlin;

@SuppressWarnings("rawtypes")
public interface ParamHolder extends kotlin.Function {
}

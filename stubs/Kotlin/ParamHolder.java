// Stand-in: Kotlin.ParamHolder is kotlin.Function (as y5.c_2) (the common supertype of the Function0/1/2 values the
// code keeps in one field and casts back) under an invented name. Guess from the call sites.
package Kotlin;

public interface ParamHolder extends y5.c_2 {
}

// Stand-in: y5.Unit is kotlin.Unit under an invented name; a and INSTANCE are Unit.INSTANCE.
package y5;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}

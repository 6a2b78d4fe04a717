// Stand-in: core.UnitResult is kotlin.Unit under an invented name; INSTANCE is Unit.INSTANCE.
package core;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}

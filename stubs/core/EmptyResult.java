// Stand-in: core.EmptyResult is kotlin.Unit under an invented name; INSTANCE is Unit.INSTANCE.
package core;

public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}

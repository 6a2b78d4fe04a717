// Stand-in: Compose.Updater is androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags) under an invented name.
package Compose;

public final class Updater {
    private Updater() {
    }

    public static int updateChangedFlags(int flags) {
        return runtime.Updater.updateChangedFlags(flags);
    }
}

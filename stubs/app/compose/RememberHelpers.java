// Stands for an R8 outline class of androidx.compose.runtime.Composer calls: close the open replace group, open one with the key, report changed(value).
package app.compose;

import androidx.compose.runtime.Composer;

public final class RememberHelpers {
    private RememberHelpers() {}

    public static boolean changedWith(Composer composer, boolean isNode, int key, Object value) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    public static boolean changedInNewGroup(Composer composer, boolean isNode, int key, Object value) {
        return changedWith(composer, isNode, key, value);
    }
}

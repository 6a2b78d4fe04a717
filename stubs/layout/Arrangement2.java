// Stands for androidx.compose.foundation.layout.Arrangement (c = Top, start and defaultArrangement = Start,
// as read before the row and column policies).
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangement2 {
    private Arrangement2() {}

    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
}

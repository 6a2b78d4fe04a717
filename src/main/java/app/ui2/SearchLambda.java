/*
 * Stores the arguments for one section call and replays them with a composer when invoked. Mode 0
 * renders through AiSettingsScreens.showSection, and mode 1 or any other value renders through
 * PreviewMapper.showItemSection, with the same argument list.
 */
package app.ui2;

import java.util.List;

public final class SearchLambda implements M5.e {

    public final String query;
    public final String title;
    public final List items;
    public final boolean enabled;
    public final M5.c_2 onSubmit;
    /**
     * Goes through v0.b_2.D after its lowest bit is set, for example 6 becomes 7, while flags
     * reaches the callee unchanged.
     */
    public final int changedFlags;
    public final int flags;
    /**
     * Chosen at construction and never changed; it alone decides which of the two section
     * functions receives the stored values.
     */
    public final int mode;

    public SearchLambda(String query, String title, List items, boolean enabled, M5.c_2 onSubmit, int changedFlags, int flags, int mode) {
        this.mode = mode;
        this.query = query;
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (mode) {
            case 0:
                // rawChanged is never read; only the stored flags shape the call.
                v0.n_2 composer = (v0.n_2) rawComposer;
                int i = v0.b_2.D(this.changedFlags | 1);
                AiSettingsScreens.showSection(
                    this.query,
                    this.title,
                    this.items,
                    this.enabled,
                    this.onSubmit,
                    composer,
                    i,
                    this.flags
                );
                return y5.p_2.a;
            case 1:
            default:
                v0.n_2 otherComposer = (v0.n_2) rawComposer;
                int i2 = v0.b_2.D(this.changedFlags | 1);
                PreviewMapper.showItemSection(
                    this.query,
                    this.title,
                    this.items,
                    this.enabled,
                    this.onSubmit,
                    otherComposer,
                    i2,
                    this.flags
                );
                return y5.p_2.a;
        }
    }
}

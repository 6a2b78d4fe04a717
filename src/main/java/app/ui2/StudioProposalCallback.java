/*
 * Passes one stored StudioAIProposalDto, taken from the aiProposal argument, to a stored M5.c_2
 * callback each time a() is called, then returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.StudioAIProposalDto;

public final class StudioProposalCallback implements M5.a_2 {

    public final int kind;
    public final M5.c_2 callback;
    public final StudioAIProposalDto studioProposal;

    public StudioProposalCallback(final M5.c_2 callback, final StudioAIProposalDto aiProposal, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.studioProposal = aiProposal;
    }

    @Override
    public final Object a() {
        // Both branches are identical, so kind never affects the call or the result.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.studioProposal);
                return y5.p_2.a;
            }
            default: {
                this.callback.invoke(this.studioProposal);
                return y5.p_2.a;
            }
        }
    }
}

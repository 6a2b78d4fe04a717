/*
 * Zero-argument callback that writes a value into one shared state holder, with variant choosing
 * the body; a() always returns Unit. Twenty-eight branches store a constant: Integer 1, an
 * Audience, a new FundraisingDraft, a Boolean or null. Two branches derive the new value from the
 * current one. Several branches first touch a static field of another class.
 */
package app.ui2;

import java.util.List;
import kotlin.Unit;

// Several small state-setting callbacks share this class; the variant selects which body runs.
public final class StateDefaulter implements M5.a_2 {
    /**
     * Fixed at construction. Values 0–28 each select a case, and anything else reaches the default
     * branch.
     */
    public final int variant;
    /**
     * Every branch writes this holder, and cases 24 and 27 also read it. Its current value must
     * therefore match the cast used in those cases.
     */
    public final v0.V_2 state;

    public StateDefaulter(int variant, v0.V_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The static reads below only make sure the owning class is initialised.
                int marker = AttachmentUtils.marker;
                this.state.setValue(Integer.valueOf(1));
                return unit;
            }
            case 1: {
                // Cases 1–3 differ only in which Audience constant they store: PUBLIC, MANAGEMENT
                // or REVIEW.
                Audience audience = Audience.PUBLIC;
                int marker = AttachmentUtils.marker;
                this.state.setValue(audience);
                return unit;
            }
            case 2: {
                Audience audience = Audience.MANAGEMENT;
                int marker = AttachmentUtils.marker;
                this.state.setValue(audience);
                return unit;
            }
            case 3: {
                Audience audience = Audience.REVIEW;
                int marker = AttachmentUtils.marker;
                this.state.setValue(audience);
                return unit;
            }
            case 4: {
                // Every call builds a new FundraisingDraft from null, so repeated calls store
                // distinct objects rather than one shared draft.
                FundraisingDraft draft = new FundraisingDraft(null);
                int marker = AttachmentUtils.marker;
                this.state.setValue(draft);
                return unit;
            }
            case 5: {
                int marker = AttachmentUtils.marker;
                this.state.setValue(Boolean.TRUE);
                return unit;
            }
            case 6:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.state.setValue(null);
                return unit;
            case 9:
                this.state.setValue(null);
                return unit;
            case 10:
                this.state.setValue(null);
                return unit;
            case 11:
                this.state.setValue(null);
                return unit;
            case 12: {
                // Cases 12–14 touch GalleryModerationUiKt.statusFilters before clearing the state.
                // The value stored is the same null as in cases 8–11.
                List statusFilters = GalleryModerationUiKt.statusFilters;
                this.state.setValue(null);
                return unit;
            }
            case 13: {
                List statusFilters = GalleryModerationUiKt.statusFilters;
                this.state.setValue(null);
                return unit;
            }
            case 14: {
                List statusFilters = GalleryModerationUiKt.statusFilters;
                this.state.setValue(null);
                return unit;
            }
            case 15:
                this.state.setValue(null);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                // Reads the current workflow state, reduces it with UploadChoice.EDIT and stores
                // the result. A stored value of any other type throws ClassCastException before
                // anything is written.
                this.state.setValue(FareComposables.reduceFlowState((GalleryUploadWorkflowState) this.state.getValue(), UploadChoice.EDIT));
                return unit;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                this.state.setValue(null);
                return unit;
            case 27:
                // Flips the stored Boolean, so TRUE becomes FALSE and FALSE becomes TRUE. A null
                // value throws NullPointerException on unboxing and leaves the state unchanged.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return unit;
            case 28:
                this.state.setValue(null);
                return unit;
            default: {
                // Reached for any variant outside 0–28. It reads MembershipScreens.membershipFlags
                // and then clears the state to null.
                List membershipFlags = MembershipScreens.membershipFlags;
                this.state.setValue(null);
                return unit;
            }
        }
    }
}

/*
 * Immutable value holding three moderation flags. equals, hashCode and toString all cover every
 * flag, so two instances with the same three values compare equal and hash the same.
 */
package app.ui2;

import cz.valrator.kontrola.data.CommonUtils;

public final class GalleryModerationActions {

    public final boolean canApprove;

    public final boolean canReject;

    public final boolean canRetry;

    public GalleryModerationActions(boolean canApprove, boolean canReject, boolean canRetry) {
        this.canApprove = canApprove;
        this.canReject = canReject;
        this.canRetry = canRetry;
    }

    /**
     * Checks canApprove, then canReject, then canRetry, and returns false at the first flag that
     * differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryModerationActions)) {
            return false;
        }
        GalleryModerationActions galleryModerationActions = (GalleryModerationActions) obj;
        if (this.canApprove != galleryModerationActions.canApprove) {
            return false;
        }
        if (this.canReject != galleryModerationActions.canReject) {
            return false;
        }
        return this.canRetry == galleryModerationActions.canRetry;
    }

    public final int hashCode() {
        // Uses the same flag order as equals: canApprove's hash times 31 and canReject go to
        // U.E_2.e, and canRetry's hash is added to that result.
        return Boolean.hashCode(this.canRetry) + U.E_2.e(this.canReject, Boolean.hashCode(this.canApprove) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryModerationActions(canApprove=");
        sb.append(this.canApprove);
        sb.append(", canReject=");
        sb.append(this.canReject);
        sb.append(", canRetry=");
        return CommonUtils.appendBoolAndBuild(sb, this.canRetry, ")");
    }
}

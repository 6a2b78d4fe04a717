/*
 * Holds three permission flags for a gallery's owner actions and gives them value semantics:
 * equals compares all three, hashCode combines all three, and toString lists them by name.
 */
package app.ui2;

import cz.valrator.kontrola.data.CommonUtils;

public final class PublicGalleryOwnerActions {
    public final boolean canEdit;
    public final boolean canDelete;
    public final boolean canRetry;

    public PublicGalleryOwnerActions(boolean canEdit, boolean canDelete, boolean canRetry) {
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.canRetry = canRetry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicGalleryOwnerActions)) {
            return false;
        }
        PublicGalleryOwnerActions other = (PublicGalleryOwnerActions) obj;
        boolean otherCanEdit = other.canEdit;
        if (this.canEdit != otherCanEdit) {
            return false;
        }
        if (canDelete != other.canDelete) {
            return false;
        }
        return this.canRetry == other.canRetry;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true canEdit starts the
        // hash at 38161 before canDelete and canRetry are mixed in.
        int i = Boolean.hashCode(this.canEdit) * 31;
        int combined = U.E_2.e(this.canDelete, i, 31);
        return Boolean.hashCode(this.canRetry) + combined;
    }

    public final String toString() {
        // Renders as PublicGalleryOwnerActions(canEdit=..., canDelete=..., canRetry=...), with
        // CommonUtils.appendBoolAndBuild given the last flag and the closing parenthesis.
        return CommonUtils.appendBoolAndBuild(new StringBuilder("PublicGalleryOwnerActions(canEdit=").append(this.canEdit).append(", canDelete=").append(this.canDelete).append(", canRetry="), this.canRetry, ")");
    }
}

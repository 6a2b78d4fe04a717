/*
 * Deletes up to two files when disposed: first the owned file of a gallery photo held in firstRef,
 * then a File held in secondRef. The constructor chosen sets mode: mode 0 reads firstRef as a
 * PendingGalleryPhoto and wraps each delete in a try, while mode 1 reads it as a
 * SelectedGalleryPhoto with no try.
 */
package app.ui2;

import java.io.File;

public final class FileDeletionAction implements androidx.compose.runtime.DisposableEffectResult {

    public final int mode;

    public final v0.V_2 firstRef;

    public final v0.V_2 secondRef;

    public FileDeletionAction(v0.V_2 firstRef, androidx.compose.runtime.DisposableEffectScope scope, v0.V_2 secondRef) {
        this.mode = 0;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    public FileDeletionAction(v0.V_2 firstRef, v0.V_2 secondRef) {
        this.mode = 1;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override // DisposableEffectResult
    public final void dispose() {
        switch (this.mode) {
            case 0:
                PendingGalleryPhoto value = (PendingGalleryPhoto) this.firstRef.getValue();
                // A null photo, or a photo with no owned file, skips straight to the secondRef
                // file.
                if (value != null) {
                    File ownedFile = value.getOwnedFile();
                    if (ownedFile != null) {
                        try {
                            ownedFile.delete();
                        } catch (Throwable e) {
                            // Catching here lets the secondRef file still be deleted when deleting
                            // the first one throws; the throwable is handed to Y3.C0_2.a.
                            Y3.C0_2.a(e);
                        }
                    }
                }
                File file = (File) this.secondRef.getValue();
                if (file != null) {
                    try {
                        file.delete();
                        return;
                    } catch (Throwable th) {
                        Y3.C0_2.a(th);
                        return;
                    }
                }
                return;
            default:
                // Same order as mode 0, but nothing thrown by delete is caught in this branch.
                SelectedGalleryPhoto value2 = (SelectedGalleryPhoto) this.firstRef.getValue();
                if (value2 != null) {
                    File ownedFile = value2.getOwnedFile();
                    if (ownedFile != null) {
                        ownedFile.delete();
                    }
                }
                File file2 = (File) this.secondRef.getValue();
                if (file2 != null) {
                    file2.delete();
                    return;
                }
                return;
        }
    }
}

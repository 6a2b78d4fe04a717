/*
 * Zero-argument action that passes one qualification attachment to the onSelected callback and
 * returns Unit.INSTANCE. The callback and the attachment are fixed in the constructor and reused
 * on every call to a().
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerQualificationAttachmentDto;

import kotlin.Unit;

public final class AttachmentCallback implements M5.a_2 {
    public final int kind;
    public final M5.c_2 onSelected;

    public final VolunteerQualificationAttachmentDto attachment;

    public AttachmentCallback(M5.c_2 onSelected, VolunteerQualificationAttachmentDto attachment, int kind) {
        this.kind = kind;

        this.onSelected = onSelected;
        this.attachment = attachment;
    }

    @Override
    public Object a() {
        Unit result;
        // Both branches are identical, so kind has no effect: 0, 5 or -1 all pass the same
        // attachment.
        switch (kind) {
            case 0:{
                this.onSelected.invoke(this.attachment);
                result = Unit.INSTANCE;
                break;
            }
            default:{
                this.onSelected.invoke(this.attachment);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}

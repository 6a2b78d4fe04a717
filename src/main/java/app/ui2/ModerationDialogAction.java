/*
 * Stores every argument of one of two composables and calls it later, when the runtime invokes
 * this object with a Composer. Kinds 0 to 2 call the organization detail screen; kind 3 calls the
 * gallery moderation dialog. The two screens take different types, so several fields hold
 * different types depending on which constructor ran. invoke casts them back according to kind and
 * returns Unit after the single call.
 */
package app.ui2;

import kotlin.Unit;
import cz.valrator.kontrola.data.GalleryModerationDto;
import cz.valrator.kontrola.data.PublicOrganizationDetailDto;
import functions.CoroutineFunction2;
import functions.Function1;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.Updater;

public final class ModerationDialogAction implements CoroutineFunction2 {
    public final int kind;
    /**
     * Typed as Object so one field can carry the Modifier (kinds 0 to 2) or the
     * GalleryModerationDto (kind 3). detailOrText, contentOrText, slotOrText and callbackOrText
     * are shared the same way between DTOs, slot and callback objects, and strings.
     */
    public final Object modifierOrItem;
    public final Object detailOrText;
    public final Object contentOrText;
    public final boolean flag;
    public final String text;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Object slotOrText;
    public final Object callbackOrText;

    /**
     * Constructor for the organization detail screen. The kind given must be 0, 1 or 2, since any
     * other value reaches the dialog branch, whose casts expect the second constructor's types.
     */
    public ModerationDialogAction(Modifier modifier, PublicOrganizationDetailDto detail, PublicOrganizationRelatedContent content, boolean flag, String text, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, CoroutineFunction2 slot, Function1 lastCallback, int changed, int kind) {
        this.kind = kind;
        this.modifierOrItem = modifier;
        this.detailOrText = detail;
        this.contentOrText = content;
        this.flag = flag;
        this.text = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.slotOrText = slot;
        this.callbackOrText = lastCallback;
    }

    /**
     * Always sets kind 3, which invoke handles in its default branch. thirdText is kept in
     * callbackOrText and fourthText in slotOrText. invoke reads callbackOrText before slotOrText,
     * so the two strings reach showModerationDialog in the order they arrived.
     */
    public ModerationDialogAction(GalleryModerationDto item, String text, Function1 firstCallback, String detailText, Function1 secondCallback, boolean flag, String contentText, String thirdText, String fourthText, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, int changed) {
        this.kind = 3;
        this.modifierOrItem = item;
        this.text = text;
        this.firstCallback = firstCallback;
        this.detailOrText = detailText;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.contentOrText = contentText;
        this.callbackOrText = thirdText;
        this.slotOrText = fourthText;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Every branch first requires the second argument to be a non-null Integer: the cast
        // throws on another type and getClass throws on null. Its value is then not used, and the
        // Composer is passed on unchanged.
        switch (kind) {
            case 0: {
                ((Integer) obj2).getClass();
                // The change flags come from a fixed constant, not from the constructor, so every
                // call of OrganizationDetail gets the same value.
                int changed = Updater.updateChangedFlags(196609);
                CoroutineFunction2 slot = (CoroutineFunction2) this.slotOrText;
                Function1 lastCallback = (Function1) this.callbackOrText;
                OrganizationDetailScreen.OrganizationDetail((Modifier) this.modifierOrItem, (PublicOrganizationDetailDto) this.detailOrText, (PublicOrganizationRelatedContent) this.contentOrText, this.flag, this.text, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, slot, lastCallback, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 make exactly the same call as kind 0.
            case 1: {
                ((Integer) obj2).getClass();
                int changed = Updater.updateChangedFlags(196609);
                CoroutineFunction2 slot = (CoroutineFunction2) this.slotOrText;
                Function1 lastCallback = (Function1) this.callbackOrText;
                OrganizationDetailScreen.OrganizationDetail((Modifier) this.modifierOrItem, (PublicOrganizationDetailDto) this.detailOrText, (PublicOrganizationRelatedContent) this.contentOrText, this.flag, this.text, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, slot, lastCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) obj2).getClass();
                int changed = Updater.updateChangedFlags(196609);
                CoroutineFunction2 slot = (CoroutineFunction2) this.slotOrText;
                Function1 lastCallback = (Function1) this.callbackOrText;
                OrganizationDetailScreen.OrganizationDetail((Modifier) this.modifierOrItem, (PublicOrganizationDetailDto) this.detailOrText, (PublicOrganizationRelatedContent) this.contentOrText, this.flag, this.text, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, slot, lastCallback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                // The dialog uses its own constant for the change flags. It casts the shared
                // Object fields back to the DTO and the four strings the second constructor
                // stored.
                int changed = Updater.updateChangedFlags(805306369);
                Function1 fourthCallback = this.fourthCallback;
                Function1 fifthCallback = this.fifthCallback;
                GalleryModerationUiKt.showModerationDialog((GalleryModerationDto) this.modifierOrItem, this.text, this.firstCallback, (String) this.detailOrText, this.secondCallback, this.flag, (String) this.contentOrText, (String) this.callbackOrText, (String) this.slotOrText, this.thirdCallback, fourthCallback, fifthCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

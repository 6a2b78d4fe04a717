/*
 * Supplies the composable content for one of twenty-five slot variants, chosen once by the kind
 * code given to the constructor. Each invocation receives a Composer and a change mask. It skips
 * the whole group when the mask and the composer allow it, and otherwise calls s0.Q1.g or s0.Q1.l
 * with the stored block and a fixed content object picked by field_kind. The block is the only
 * per-instance data, so two instances with the same kind differ only in it.
 */
package app.ui2;

import app.ui.actions2.TokenSet;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 23 have their own case, and every other value
     * falls to the default.
     */
    public final int field_kind;
    /**
     * Passed as the first argument to every call below. Only kind 3 checks it for null, and the
     * other kinds pass it on unchecked.
     */
    public final M5.a_2 field_block;

    /**
     * Stores both values unchanged and does not validate the kind, so an out-of-range value just
     * selects the default content.
     */
    public ComposeSlotLambda(int i, M5.a_2 block) {
        this.field_kind = i;
        this.field_block = block;
    }

    /**
     * p0 must be a Composer and p1 a Number, otherwise the casts throw before any case runs; the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int $changed;
        M5.a_2 $block2;
        Composer $composer = (Composer) p0;
        // Only the two lowest bits of this mask are tested. For example, a mask of 6 gives 6 & 3 =
        // 2, so the group is skipped when the composer reports skipping. A mask of 1 or 0 gives 1
        // or 0, and the content is emitted regardless of skipping.
        $changed = ((Number) p1).intValue();
        // Each case skips when nothing changed, otherwise emits its button
        switch (this.field_kind) {
            case 0:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    // No s0.Q1 call is made on this path, so the group keeps what the previous
                    // pass emitted.
                    $composer.skipToGroupEnd();
                } else {
                    // The only case that passes a non-null second argument, a modifier built from
                    // Modifier.Companion and 58. It is also the only one whose integer arguments
                    // are 196656 and 28, rather than the 196608 and 30 used by the other g calls.
                    s0.Q1.g(this.field_block, androidx.compose.foundation.layout.c_2.m(androidx.compose.ui.Modifier.Companion, 58), false, null, ReservationOptionHolder.optionP, $composer, 196656, 28);
                }
                return Unit.INSTANCE;
            case 1:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Every l call has the same argument shape: the block, then null, false and
                    // three nulls, then the content object, the composer, and the integers
                    // 805306368 and 510. Only the content object varies between kinds.
                    s0.Q1.l(this.field_block, null, false, null, null, null, FieldDescriptors.FIELD_DESCRIPTOR_W, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 2:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kinds 2, 4, 14, 15 and 20 call g with identical arguments apart from the
                    // content object.
                    s0.Q1.g(this.field_block, null, false, null, ResultKeysB.lambda2, $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 3:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    $block2 = this.field_block;
                    // Unlike every other kind, kind 3 emits nothing at all when the block is null
                    // instead of passing null on.
                    if ($block2 != null) {
                        s0.Q1.l($block2, null, false, null, null, null, CachedLambdaD0.cachedLambdaD0, $composer, 805306368, 510);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.g(this.field_block, null, false, null, LabelledActionLambda.BACK_ICON, $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 5:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, ComposableLambdas3.subtitleTextStyle, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 6:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kinds 6 to 9 take their content from DeliveryFormFields and kinds 10 to 13
                    // from GalleryFields. A change to those holders alters these slots without any
                    // edit here.
                    s0.Q1.l(this.field_block, null, false, null, null, null, DeliveryFormFields.descriptor19, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 7:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, DeliveryFormFields.descriptor16, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 8:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, DeliveryFormFields.descriptor10, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 9:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, DeliveryFormFields.descriptor13, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 10:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, GalleryFields.galleryFieldH, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 11:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, GalleryFields.galleryFieldO, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 12:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, GalleryFields.galleryFieldS, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 13:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, GalleryFields.galleryFieldZ, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 14:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kinds 14 and 15 also use GalleryFields, but they go through g instead of l.
                    s0.Q1.g(this.field_block, null, false, null, GalleryFields.buttonContent, $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 15:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.g(this.field_block, null, false, null, GalleryFields.galleryFieldB, $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 16:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Each kind from 16 to 23, and the default, pairs with a single content field.
                    // Kinds 17 to 23 and the default all read theirs from TokenSet.
                    s0.Q1.l(this.field_block, null, false, null, null, null, ErrorTokens.errorLight, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 17:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot22, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 18:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot27, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 19:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot38, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 20:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kind 20 is the only TokenSet kind routed through g. It therefore takes four
                    // arguments before the content instead of six, and passes 196608 and 30
                    // instead of the l integers.
                    s0.Q1.g(this.field_block, null, false, null, TokenSet.slot2, $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 21:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot1, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 22:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot24, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 23:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot19, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            // Every kind from 24 upward lands here and uses TokenSet.slot36, so a new kind needs
            // its own case or it silently reuses this content.
            default:
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    s0.Q1.l(this.field_block, null, false, null, null, null, TokenSet.slot36, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}

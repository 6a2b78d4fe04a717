/*
 * Packs thirty near-identical two-argument callbacks into one class selected by switchId. invoke
 * casts its first argument to v0.n_2 and unboxes the second as a Number. It then either calls
 * composer.T() or forwards block, the negated invert flag and a per-case content value to one of
 * the s0.Q1 methods. Values 0 to 28 each pick their own case, and every other value falls into
 * default. The three fields are final, so an instance makes the same call shape each time it is
 * invoked, and both constructors fill the same fields in a different argument order.
 */
package app.ui2;

public final class ComposableLambdaInvoker implements M5.e {
    /**
     * Chooses the branch in invoke: 0 to 28 map to their own case, and any other int, negative
     * ones included, reaches default.
     */
    public final int switchId;
    /**
     * Passed unchanged as the first argument of every s0.Q1 call.
     */
    public final M5.a_2 block;
    /**
     * Stored as given, but invoke always passes !invert, so a true value here becomes false at the
     * call.
     */
    public final boolean invert;

    /**
     * Stores the three values exactly as passed, in the order block, invert, switchId.
     */
    public ComposableLambdaInvoker(M5.a_2 block, boolean invert, int switchId) {
        this.switchId = switchId;
        this.block = block;
        this.invert = invert;
    }

    /**
     * Fills the same fields as the other constructor with the flag first; currentValue lands in
     * invert, so a true currentValue makes every branch pass false.
     */
    public ComposableLambdaInvoker(boolean currentValue, M5.a_2 onPick, int switchId) {
        this.switchId = switchId;
        this.invert = currentValue;
        this.block = onPick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Copied into a local because every branch reads it; all branches pass its
        // negation as the enabled flag.
        boolean invert = this.invert;
        // Every branch returns this same value, whether it calls T() or a Q1 method.
        kotlin.Unit unit = y5.p_2.a;
        // Every branch skips its content when nothing changed and the composer allows skipping.
        switch (this.switchId) {
            case 0:
                // These casts throw ClassCastException if the caller passes anything other than a
                // v0.n_2 and a Number, and intValue truncates a non-integer Number.
                v0.n_2 composer = (v0.n_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Tests the low two bits: 2 or 6 give 2 and, only then, composer.C() is evaluated;
                // if it returns true, T() runs instead of the Q1 call. Values such as 0, 1, 3 or 7
                // always reach the Q1 call.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Most branches use this shape: s0.Q1.l with block, a null, the flag, three
                    // nulls, then a content value, the composer and the constants 805306368 and
                    // 506. Only the content value changes from case to case.
                    s0.Q1.l(this.block, null, !invert, null, null, null, OfferFields.offerFieldF, composer, 805306368, 506);
                }
                return unit;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    // Cases 1, 11, 25 and 28 call s0.Q1.b instead, which takes two more null slots
                    // before the content value but keeps the same trailing constants.
                    s0.Q1.b(this.block, null, !invert, null, null, null, null, null, ThemeTokens.primaryActionContent, composer2, 805306368, 506);
                }
                return unit;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    // Cases 2 to 4 differ from case 0 only in the content value: ThemeTokens
                    // secondary and tertiary, then LayoutStyleKeys.offsetKey.
                    s0.Q1.l(this.block, null, !invert, null, null, null, ThemeTokens.secondaryActionContent, composer3, 805306368, 506);
                }
                return unit;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.C()) {
                    composer4.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ThemeTokens.tertiaryActionContent, composer4, 805306368, 506);
                }
                return unit;
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.C()) {
                    composer5.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, LayoutStyleKeys.offsetKey, composer5, 805306368, 506);
                }
                return unit;
            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.C()) {
                    composer6.T();
                } else {
                    // Case 5 is the only call to s0.Q1.g: it takes fewer slots, puts
                    // FontPresets.emphasisStyle right after the null that follows the flag, and
                    // passes 196608 and 26 instead of the usual pair.
                    s0.Q1.g(this.block, null, !invert, null, FontPresets.emphasisStyle, composer6, 196608, 26);
                }
                return unit;
            case 6:
                v0.n_2 composer7 = (v0.n_2) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.C()) {
                    composer7.T();
                } else {
                    // Cases 6 to 8 take their content from ListKeys, in the order 62, 87, 66 by
                    // switchId rather than by key number.
                    s0.Q1.l(this.block, null, !invert, null, null, null, ListKeys.optionKey62, composer7, 805306368, 506);
                }
                return unit;
            case 7:
                v0.n_2 composer8 = (v0.n_2) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2 && composer8.C()) {
                    composer8.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ListKeys.optionKey87, composer8, 805306368, 506);
                }
                return unit;
            case 8:
                v0.n_2 composer9 = (v0.n_2) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2 && composer9.C()) {
                    composer9.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ListKeys.optionKey66, composer9, 805306368, 506);
                }
                return unit;
            case 9:
                v0.n_2 composer10 = (v0.n_2) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2 && composer10.C()) {
                    composer10.T();
                } else {
                    androidx.compose.foundation.layout.PaddingValues cornerRadii = s0.B_2.a;
                    // Case 9 alone calls s0.Q1.h. It fills the fifth slot with the result of
                    // s0.B_2.e, built from field q of what composer.l(s0.l0_2.a) returns, so that
                    // read happens on each call. Its last constant is 490 rather than 506.
                    s0.Q1.h(this.block, null, !invert, null, s0.B_2.e(0L, ((s0.j0_2) composer10.l(s0.l0_2.a)).q, composer10, 13), null, null, BodyStyles.titleLargeStyle, composer10, 805306368, 490);
                }
                return unit;
            case 10:
                v0.n_2 composer11 = (v0.n_2) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) == 2 && composer11.C()) {
                    composer11.T();
                } else {
                    // Case 10 reads its content from SettingsComposableKeys with the plain s0.Q1.l
                    // shape.
                    s0.Q1.l(this.block, null, !invert, null, null, null, SettingsComposableKeys.keySettingsD, composer11, 805306368, 506);
                }
                return unit;
            case 11:
                v0.n_2 composer12 = (v0.n_2) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) == 2 && composer12.C()) {
                    composer12.T();
                } else {
                    // Like every other branch this passes the negation of invert, so enabled is
                    // the opposite of the stored flag.
                    s0.Q1.b(this.block, null, !invert, null, null, null, null, null, FleetScreenLambdas.screenLambdaV, composer12, 805306368, 506);
                }
                return unit;
            case 12:
                v0.n_2 composer13 = (v0.n_2) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) == 2 && composer13.C()) {
                    composer13.T();
                } else {
                    // Case 12 shares FleetScreenLambdas with case 11 but uses s0.Q1.l, so the two
                    // extra null slots of the b call are absent.
                    s0.Q1.l(this.block, null, !invert, null, null, null, FleetScreenLambdas.screenLambdaQ, composer13, 805306368, 506);
                }
                return unit;
            case 13:
                v0.n_2 composer14 = (v0.n_2) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) == 2 && composer14.C()) {
                    composer14.T();
                } else {
                    // Case 13 is the only branch drawing on FieldSpecTableA.
                    s0.Q1.l(this.block, null, !invert, null, null, null, FieldSpecTableA.fieldSpecAY, composer14, 805306368, 506);
                }
                return unit;
            case 14:
                v0.n_2 composer15 = (v0.n_2) obj;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) == 2 && composer15.C()) {
                    composer15.T();
                } else {
                    // Cases 14 to 17 all draw from PrimaryPropertyTable, with keys 74, 94, 90 and
                    // 63 in switchId order.
                    s0.Q1.l(this.block, null, !invert, null, null, null, PrimaryPropertyTable.primaryKey74, composer15, 805306368, 506);
                }
                return unit;
            case 15:
                v0.n_2 composer16 = (v0.n_2) obj;
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) == 2 && composer16.C()) {
                    composer16.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, PrimaryPropertyTable.primaryKey94, composer16, 805306368, 506);
                }
                return unit;
            case 16:
                v0.n_2 composer17 = (v0.n_2) obj;
                int intValue17 = ((Number) obj2).intValue();
                if ((intValue17 & 3) == 2 && composer17.C()) {
                    composer17.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, PrimaryPropertyTable.primaryKey90, composer17, 805306368, 506);
                }
                return unit;
            case 17:
                v0.n_2 composer18 = (v0.n_2) obj;
                int intValue18 = ((Number) obj2).intValue();
                if ((intValue18 & 3) == 2 && composer18.C()) {
                    composer18.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, PrimaryPropertyTable.primaryKey63, composer18, 805306368, 506);
                }
                return unit;
            case 18:
                v0.n_2 composer19 = (v0.n_2) obj;
                int intValue19 = ((Number) obj2).intValue();
                if ((intValue19 & 3) == 2 && composer19.C()) {
                    composer19.T();
                } else {
                    // Cases 18 and 19 use StudioFieldKeys 60 and 64; cases 20 and 21 follow with
                    // ButtonTokens and FieldDescriptors.
                    s0.Q1.l(this.block, null, !invert, null, null, null, StudioFieldKeys.studioKey60, composer19, 805306368, 506);
                }
                return unit;
            case 19:
                v0.n_2 composer20 = (v0.n_2) obj;
                int intValue20 = ((Number) obj2).intValue();
                if ((intValue20 & 3) == 2 && composer20.C()) {
                    composer20.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, StudioFieldKeys.studioKey64, composer20, 805306368, 506);
                }
                return unit;
            case 20:
                v0.n_2 composer21 = (v0.n_2) obj;
                int intValue21 = ((Number) obj2).intValue();
                if ((intValue21 & 3) == 2 && composer21.C()) {
                    composer21.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ButtonTokens.actionContent, composer21, 805306368, 506);
                }
                return unit;
            case 21:
                v0.n_2 composer22 = (v0.n_2) obj;
                int intValue22 = ((Number) obj2).intValue();
                if ((intValue22 & 3) == 2 && composer22.C()) {
                    composer22.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, FieldDescriptors.fieldActionContent, composer22, 805306368, 506);
                }
                return unit;
            case 22:
                v0.n_2 composer23 = (v0.n_2) obj;
                int intValue23 = ((Number) obj2).intValue();
                if ((intValue23 & 3) == 2 && composer23.C()) {
                    composer23.T();
                } else {
                    // Cases 22 and 23 take ResultKeysB and SecondaryPropertyTable values; case 24
                    // uses ValidationStyles.subtitleStyle.
                    s0.Q1.l(this.block, null, !invert, null, null, null, ResultKeysB.lambda10, composer23, 805306368, 506);
                }
                return unit;
            case 23:
                v0.n_2 composer24 = (v0.n_2) obj;
                int intValue24 = ((Number) obj2).intValue();
                if ((intValue24 & 3) == 2 && composer24.C()) {
                    composer24.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, SecondaryPropertyTable.secondaryKey9, composer24, 805306368, 506);
                }
                return unit;
            case 24:
                v0.n_2 composer25 = (v0.n_2) obj;
                int intValue25 = ((Number) obj2).intValue();
                if ((intValue25 & 3) == 2 && composer25.C()) {
                    composer25.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ValidationStyles.subtitleStyle, composer25, 805306368, 506);
                }
                return unit;
            case 25:
                v0.n_2 composer26 = (v0.n_2) obj;
                int intValue26 = ((Number) obj2).intValue();
                if ((intValue26 & 3) == 2 && composer26.C()) {
                    composer26.T();
                } else {
                    // Case 25 uses s0.Q1.b with catalogKey46, while cases 26 and 27 use s0.Q1.l
                    // with catalogKey47 and catalogKey34.
                    s0.Q1.b(this.block, null, !invert, null, null, null, null, null, CatalogFieldKeys.catalogKey46, composer26, 805306368, 506);
                }
                return unit;
            case 26:
                v0.n_2 composer27 = (v0.n_2) obj;
                int intValue27 = ((Number) obj2).intValue();
                if ((intValue27 & 3) == 2 && composer27.C()) {
                    composer27.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, CatalogFieldKeys.catalogKey47, composer27, 805306368, 506);
                }
                return unit;
            case 27:
                v0.n_2 composer28 = (v0.n_2) obj;
                int intValue28 = ((Number) obj2).intValue();
                if ((intValue28 & 3) == 2 && composer28.C()) {
                    composer28.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, CatalogFieldKeys.catalogKey34, composer28, 805306368, 506);
                }
                return unit;
            case 28:
                v0.n_2 composer29 = (v0.n_2) obj;
                int intValue29 = ((Number) obj2).intValue();
                if ((intValue29 & 3) == 2 && composer29.C()) {
                    composer29.T();
                } else {
                    // Case 28 is the last b call; the default branch also uses ThemeStyles, but
                    // through s0.Q1.l.
                    s0.Q1.b(this.block, null, !invert, null, null, null, null, null, ThemeStyles.tagStyle, composer29, 805306368, 506);
                }
                return unit;
            // Reached by switchId 29 and by any value outside 0 to 28, so an unexpected id still
            // ends in an s0.Q1.l call with ThemeStyles.footnoteStyle rather than throwing.
            default:
                v0.n_2 composer30 = (v0.n_2) obj;
                int intValue30 = ((Number) obj2).intValue();
                if ((intValue30 & 3) == 2 && composer30.C()) {
                    composer30.T();
                } else {
                    s0.Q1.l(this.block, null, !invert, null, null, null, ThemeStyles.footnoteStyle, composer30, 805306368, 506);
                }
                return unit;
        }
    }
}

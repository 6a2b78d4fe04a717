/*
 * Renders one of thirty slot composables for buttons and dialogs, chosen by switchIndex, each
 * wired to the same onClick action. Most cases pass a static D0.i label to s0.Q1.l. Others use
 * s0.Q1.g, case 12 uses s0.Q1.b, and cases 15 and 17 build a dialog with s0.t_2.b whose button
 * slot is a new instance of this class at index 14 or 16. Every case applies the same skip check
 * first and returns y5.p_2.a whether or not it emitted content.
 */
package app.ui2;

// Button and dialog slot composables that invoke onClick, selected by switchIndex.
public final class TextSlotLambda implements M5.e {
    /**
     * Fixed at construction. Cases 15 and 17 create new instances with 14 and 16, so changing what
     * those two indexes render also changes the button slots of those dialogs.
     */
    public final int switchIndex;
    /**
     * Shared by every case; cases 15 and 17 pass it on to a nested instance instead of using it
     * directly.
     */
    public final M5.a_2 onClick;

    public TextSlotLambda(int switchIndex, M5.a_2 onClick) {
        this.switchIndex = switchIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchIndex) {
            case 0: {
                // Every case casts composerObj to v0.n_2 and changedObj to Number, so a changed
                // value that is not a Number throws ClassCastException before anything is drawn.
                v0.n_2 composer = (v0.n_2) composerObj;
                // Content is emitted unless the low two bits of the changed value equal 2 and
                // composer.C() returns true. For example, 2 & 3 = 2 can skip, while 0 & 3 = 0
                // always renders; every case opens with this check.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Each case reads its label from a static D0.i field, so the label content is
                    // fixed per index and never passed in.
                    D0.i label = EventFieldDescriptors.eventDescriptor19;
                    // Every Q1.l call in this class uses 805306368 and 510, null in the optional
                    // slots and false in the third position; cases differ only in the label.
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    // Taken when the skip check holds: no button is emitted, and the case still
                    // returns y5.p_2.a.
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = EventFieldDescriptors.eventDescriptor21;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Cases 0 to 2 take their labels from EventFieldDescriptors, in the order 19,
                    // 21, 16; the case index does not follow the descriptor number.
                    D0.i label = EventFieldDescriptors.eventDescriptor16;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SettingKeys2.defaultLabel;
                    // Every Q1.g call here takes fewer arguments than Q1.l and uses 196608 and 30.
                    // SheetContentLambda passes a computed enabled value in the third position and
                    // uses 26, which is 30 with the bit of value 4 cleared. Compare the two before
                    // changing the third argument here.
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 4: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SettingKeys2.hintLabel;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 5: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    M5.a_2 action = onClick;
                    // When onClick is null this case emits nothing even though the skip check
                    // passed, so the slot stays empty; no other case checks for null.
                    if (action != null) {
                        D0.i label = OfferFields.offerFieldA;
                        s0.Q1.l(action, null, false, null, null, null, label, composer, 805306368, 510);
                    }
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 6: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Cases 6 to 9 draw their labels from PosterFieldDescriptors, in the order 15,
                    // 26, 30, 21.
                    D0.i label = PosterFieldDescriptors.posterDescriptor15;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 7: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = PosterFieldDescriptors.posterDescriptor26;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 8: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = PosterFieldDescriptors.posterDescriptor30;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 9: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = PosterFieldDescriptors.posterDescriptor21;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 10: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = ContentComposableCache3.cachedLambdaB;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 11: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SettingKeysExtended.extendedLabel;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 12: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SecondaryTokens.surfaceMain;
                    // This is the only s0.Q1.b call in this class: it takes three more null
                    // arguments than Q1.l, but the same trailing 805306368 and 510.
                    s0.Q1.b(onClick, null, false, null, null, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 13: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SecondaryTokens.surfaceAlt;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 14: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Besides being selected directly, this index is the button slot that case 15
                    // builds.
                    D0.i label = SecondaryTokens.primaryFixedDim;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 15: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Builds a dialog with SecondaryTokens.primaryFixed in the first slot. The
                    // button slot is a D0.o_2.d wrapper, keyed by -603177120, around a new index
                    // 14 instance with the same onClick.
                    s0.t_2.b(
                            SecondaryTokens.primaryFixed,
                            null,
                            D0.o_2.d(
                                    -603177120, new TextSlotLambda(14, onClick), composer),
                            null,
                            0.0f,
                            null,
                            null,
                            composer,
                            390,
                            250);
                } else {
                    // Skipping here also means no nested index 14 instance is created on this
                    // pass.
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 16: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Also serves as the button slot that case 17 builds.
                    D0.i label = StyleTokensA.tokenTwo;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 17: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Same dialog layout as case 15, but with StyleTokensA.tokenOne first, the
                    // index 16 instance as the button and key 1184563600; each nested wrapper gets
                    // its own key.
                    s0.t_2.b(
                            StyleTokensA.tokenOne,
                            null,
                            D0.o_2.d(
                                    1184563600, new TextSlotLambda(16, onClick), composer),
                            null,
                            0.0f,
                            null,
                            null,
                            composer,
                            390,
                            250);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 18: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = StateKeys.primaryKey;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 19: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = TripFieldKeys.routeKey;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 20: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SettingsComposables.composableB;
                    // Q1.g is used by cases 3, 10, 14, 16, 20, 21, 27, 28 and the default. Every
                    // other single-button case except 12 uses Q1.l.
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 21: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = ScreenLambdas.screenLambdaI;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 22: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = TableColumns.routeColumnW;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 23: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = TableColumns.routeColumnZ;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 24: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = SettingsComposableKeys.keySettingsB;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 25: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    // Cases 25 to 27 draw labels from FleetScreenLambdas; 25 and 26 use Q1.l, and
                    // 27 switches to Q1.g.
                    D0.i label = FleetScreenLambdas.screenLambdaW;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 26: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = FleetScreenLambdas.screenLambdaX;
                    s0.Q1.l(onClick, null, false, null, null, null, label, composer, 805306368, 510);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 27: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = FleetScreenLambdas.screenLambdaB;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 28: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = FieldSpecTableA.fieldSpecB;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            // Reached by every index above 28 and by every negative index.
            default: {
                v0.n_2 composer = (v0.n_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
                    D0.i label = ComposableSingletons5.lambda2;
                    s0.Q1.g(onClick, null, false, null, label, composer, 196608, 30);
                } else {
                    composer.T();
                }
                // Every branch returns y5.p_2.a; invoke produces no other value.
                return y5.p_2.a;
            }
        }
    }
}

/*
 * Builds a set of ComposableLambda singletons in one static initializer from constants of four
 * types: TextLabelComposable2, LabelContent4, ActionButtonContent8 and ComposableButtonContent,
 * whose values are read into Object locals. Each wrapper gets false and an integer constant. The
 * field names follow color-role wording, while the wrapped constants are named for profile,
 * password and invitation text, so a field must be chosen by what it wraps, not by its name.
 * buttonLabel is initialized after this block because Java runs static initializers in textual
 * order.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Every ComposableLambda field is static final and assigned once in the static block. A failure in
 * any constructor call leaves the class uninitialized, so every later field read fails, not only
 * the one that threw.
 */
public abstract class SecondaryTokens {
    public static final ComposableLambda error;
    public static final ComposableLambda errorContainer;
    public static final ComposableLambda inversePrimary;
    public static final ComposableLambda onError;
    public static final ComposableLambda onErrorContainer;
    public static final ComposableLambda onPrimaryFixed;
    public static final ComposableLambda onPrimaryFixedVariant;
    public static final ComposableLambda onSecondaryFixed;
    public static final ComposableLambda onSecondaryFixedVariant;
    public static final ComposableLambda onTertiaryFixed;
    public static final ComposableLambda onTertiaryFixedVariant;
    public static final ComposableLambda outlineVariant;
    public static final ComposableLambda primaryFixed;
    public static final ComposableLambda primaryFixedDim;
    public static final ComposableLambda scrimOverlay;
    public static final ComposableLambda secondaryFixed;
    public static final ComposableLambda secondaryFixedDim;
    public static final ComposableLambda shadow;
    public static final ComposableLambda surfaceAccent;
    public static final ComposableLambda surfaceAlt;
    public static final ComposableLambda surfaceBright;
    public static final ComposableLambda surfaceBorder;
    public static final ComposableLambda surfaceContainer;
    public static final ComposableLambda surfaceContainerHigh;
    public static final ComposableLambda surfaceContainerHighest;
    public static final ComposableLambda surfaceContainerLow;
    public static final ComposableLambda surfaceContainerLowest;
    public static final ComposableLambda surfaceDefault;
    public static final ComposableLambda surfaceDim;
    public static final ComposableLambda surfaceElevated;
    public static final ComposableLambda surfaceFocus;
    public static final ComposableLambda surfaceHint;
    public static final ComposableLambda surfaceMain;
    public static final ComposableLambda surfaceMuted;
    public static final ComposableLambda surfaceStrong;
    public static final ComposableLambda surfaceSubtle;
    public static final ComposableLambda surfaceTint;
    public static final ComposableLambda tertiaryFixed;
    public static final ComposableLambda tertiaryFixedDim;

    static {
        // primaryFixed takes a TextLabelComposable2 constant. That type supplies only three
        // wrappers here; the other two are onTertiaryFixed and outlineVariant.
        TextLabelComposable2 textLabelComposable2 = TextLabelComposable2.MY_PROFILE_TITLE;
        primaryFixed = new ComposableLambda(textLabelComposable2, false, -1208951902);
        // primaryFixedDim and onPrimaryFixed wrap LabelContent4.BACK_BUTTON and BACK_LINK, two
        // different values despite their similar names; onPrimaryFixedVariant then wraps
        // ComposableButtonContent.backText.
        LabelContent4 labelContent4 = LabelContent4.BACK_BUTTON;
        primaryFixedDim = new ComposableLambda(labelContent4, false, -498903133);
        LabelContent4 labelContent42 = LabelContent4.BACK_LINK;
        onPrimaryFixed = new ComposableLambda(labelContent42, false, -663727119);
        // ComposableButtonContent is read through lower-case static fields and held in Object
        // locals; the constructor receives these values the same way as the typed constants.
        Object composableButtonContent = ComposableButtonContent.backText;
        onPrimaryFixedVariant = new ComposableLambda(composableButtonContent, false, -1931686820);
        Object composableButtonContent2 = ComposableButtonContent.actionsAndOperationsHeader;
        secondaryFixed = new ComposableLambda(composableButtonContent2, false, 2018695082);
        Object composableButtonContent3 = ComposableButtonContent.clubSettingsTitle;
        secondaryFixedDim = new ComposableLambda(composableButtonContent3, false, -1349517461);
        Object composableButtonContent4 = ComposableButtonContent.openText;
        onSecondaryFixed = new ComposableLambda(composableButtonContent4, false, 2094648316);
        Object composableButtonContent5 = ComposableButtonContent.changePhotoText;
        onSecondaryFixedVariant = new ComposableLambda(composableButtonContent5, false, 1702881993);
        Object composableButtonContent6 = ComposableButtonContent.removeText;
        tertiaryFixed = new ComposableLambda(composableButtonContent6, false, -554458972);
        // tertiaryFixedDim and onTertiaryFixed mix types: one wraps LabelContent4.NAME_LABEL, the
        // other TextLabelComposable2.SURNAME_LABEL, though their names pair them.
        LabelContent4 labelContent43 = LabelContent4.NAME_LABEL;
        tertiaryFixedDim = new ComposableLambda(labelContent43, false, 1285109133);
        TextLabelComposable2 textLabelComposable22 = TextLabelComposable2.SURNAME_LABEL;
        onTertiaryFixed = new ComposableLambda(textLabelComposable22, false, -159333500);
        // LabelContent4 has both EMAIL_LABEL_ALT, used here, and EMAIL_LABEL, used for
        // surfaceFocus further down; they are separate constants and go into separate fields.
        LabelContent4 labelContent44 = LabelContent4.EMAIL_LABEL_ALT;
        onTertiaryFixedVariant = new ComposableLambda(labelContent44, false, 2033180293);
        LabelContent4 labelContent45 = LabelContent4.PHONE_LABEL;
        surfaceDim = new ComposableLambda(labelContent45, false, -69273210);
        LabelContent4 labelContent46 = LabelContent4.INTRODUCTION;
        surfaceBright = new ComposableLambda(labelContent46, false, 2123240583);
        // surfaceContainerLowest breaks the surrounding LabelContent4 run by wrapping
        // ComposableButtonContent.saveProfileText.
        Object composableButtonContent7 = ComposableButtonContent.saveProfileText;
        surfaceContainerLowest = new ComposableLambda(composableButtonContent7, false, -1399593757);
        // The surfaceContainerLow, surfaceContainer, surfaceContainerHigh and
        // surfaceContainerHighest fields wrap, in order, LabelContent4.CURRENT_PASSWORD,
        // NEW_PASSWORD, PASSWORDS_MISMATCH and NEW_PASSWORD_AGAIN.
        LabelContent4 labelContent47 = LabelContent4.CURRENT_PASSWORD;
        surfaceContainerLow = new ComposableLambda(labelContent47, false, 20787080);
        LabelContent4 labelContent48 = LabelContent4.NEW_PASSWORD;
        surfaceContainer = new ComposableLambda(labelContent48, false, -2081666423);
        LabelContent4 labelContent49 = LabelContent4.PASSWORDS_MISMATCH;
        surfaceContainerHigh = new ComposableLambda(labelContent49, false, 547916245);
        LabelContent4 labelContent410 = LabelContent4.NEW_PASSWORD_AGAIN;
        surfaceContainerHighest = new ComposableLambda(labelContent410, false, 110847370);
        Object composableButtonContent8 = ComposableButtonContent.changePasswordText;
        // errorContainer and onErrorContainer both wrap ComposableButtonContent values, as do
        // error and onError below.
        errorContainer = new ComposableLambda(composableButtonContent8, false, 1116534106);
        Object composableButtonContent9 = ComposableButtonContent.logOutContent;
        onErrorContainer = new ComposableLambda(composableButtonContent9, false, 774213202);
        TextLabelComposable2 textLabelComposable23 = TextLabelComposable2.DEFAULT_RESTORE_ACTION;
        outlineVariant = new ComposableLambda(textLabelComposable23, false, -1838433600);
        // shadow is the only field built from an ActionButtonContent8 value.
        ActionButtonContent8 actionButtonContent8 = ActionButtonContent8.sendSmsButton;
        shadow = new ComposableLambda(actionButtonContent8, false, 835288642);
        Object composableButtonContent10 = ComposableButtonContent.cancelInviteText;
        inversePrimary = new ComposableLambda(composableButtonContent10, false, -1780708991);
        LabelContent4 labelContent411 = LabelContent4.RESTORE_BUTTON;
        // surfaceTint wraps LabelContent4.RESTORE_BUTTON, while outlineVariant above wraps
        // TextLabelComposable2.DEFAULT_RESTORE_ACTION; the two restore-named constants are
        // separate values.
        surfaceTint = new ComposableLambda(labelContent411, false, 1264701104);
        Object composableButtonContent11 = ComposableButtonContent.newInvitationText;
        // From error down to surfaceBorder, every field wraps a ComposableButtonContent value;
        // LabelContent4 resumes at surfaceHint.
        error = new ComposableLambda(composableButtonContent11, false, -1444179743);
        Object composableButtonContent12 = ComposableButtonContent.removeMembershipText;
        onError = new ComposableLambda(composableButtonContent12, false, -813200422);
        Object composableButtonContent13 = ComposableButtonContent.activeInvitationsTitle;
        scrimOverlay = new ComposableLambda(composableButtonContent13, false, -835993770);
        Object composableButtonContent14 = ComposableButtonContent.copyLinkText;
        surfaceElevated = new ComposableLambda(composableButtonContent14, false, 1942393438);
        Object composableButtonContent15 = ComposableButtonContent.sendByEmailText;
        surfaceMuted = new ComposableLambda(composableButtonContent15, false, -2127218553);
        Object composableButtonContent16 = ComposableButtonContent.revokeInvitationText;
        surfaceStrong = new ComposableLambda(composableButtonContent16, false, 1415163927);
        Object composableButtonContent17 = ComposableButtonContent.submitText;
        surfaceSubtle = new ComposableLambda(composableButtonContent17, false, 2108770379);
        Object composableButtonContent18 = ComposableButtonContent.cancelRemovalText;
        surfaceBorder = new ComposableLambda(composableButtonContent18, false, -490055716);
        LabelContent4 labelContent412 = LabelContent4.SEND_INVITATION;
        surfaceHint = new ComposableLambda(labelContent412, false, 1653841335);
        LabelContent4 labelContent413 = LabelContent4.EMAIL_LABEL;
        surfaceFocus = new ComposableLambda(labelContent413, false, -538313722);
        LabelContent4 labelContent414 = LabelContent4.INTRO_TEXT;
        surfaceAccent = new ComposableLambda(labelContent414, false, 865190703);
        // surfaceMain and surfaceAlt wrap the createText and cancelCreateText values of
        // ComposableButtonContent, between two LabelContent4 fields.
        Object composableButtonContent19 = ComposableButtonContent.createText;
        surfaceMain = new ComposableLambda(composableButtonContent19, false, -1202505003);
        Object composableButtonContent20 = ComposableButtonContent.cancelCreateText;
        surfaceAlt = new ComposableLambda(composableButtonContent20, false, -1140518044);
        LabelContent4 labelContent415 = LabelContent4.NEW_INVITATION;
        // surfaceDefault is the last assignment in the block and takes
        // LabelContent4.NEW_INVITATION; LabelContent4 also has SEND_INVITATION, used for
        // surfaceHint.
        surfaceDefault = new ComposableLambda(labelContent415, false, -226436375);
    }
    /** ScreenContent3's kind 10 button (written from that call; guess: 'Odeslat'). */
    public static final D0.i buttonLabel = new D0.i(new ButtonLabel("Odeslat"), false, 0);
}

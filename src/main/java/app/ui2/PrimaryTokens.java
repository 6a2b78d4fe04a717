/*
 * Builds twenty-two ComposableLambda singletons in one static initializer, which runs once when
 * the class is first initialized. Each field wraps either a PromptHandler or a ButtonLabels
 * constant, passed with false and an integer constant. Nothing here is computed at run time beyond
 * building these wrappers. The field names read like color roles, but the wrapped values are
 * prompt and button constants, so a field's name says nothing about what it holds.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Every field is static final, so the compiler requires each one to be assigned exactly once in
 * the static block below; adding a field means adding its assignment there.
 */
public abstract class PrimaryTokens {
    public static final ComposableLambda background;
    public static final ComposableLambda inverseOnSurface;
    public static final ComposableLambda inverseSurface;
    public static final ComposableLambda onBackground;
    public static final ComposableLambda onPrimary;
    public static final ComposableLambda onPrimaryContainer;
    public static final ComposableLambda onSecondary;
    public static final ComposableLambda onSecondaryContainer;
    public static final ComposableLambda onSurface;
    public static final ComposableLambda onSurfaceVariant;
    public static final ComposableLambda onTertiary;
    public static final ComposableLambda onTertiaryContainer;
    public static final ComposableLambda outline;
    public static final ComposableLambda primary;
    public static final ComposableLambda primaryContainer;
    public static final ComposableLambda scrim;
    public static final ComposableLambda secondary;
    public static final ComposableLambda secondaryContainer;
    public static final ComposableLambda surface;
    public static final ComposableLambda surfaceVariant;
    public static final ComposableLambda tertiary;
    public static final ComposableLambda tertiaryContainer;

    static {
        // If any constructor call in this block throws, class initialization fails as a whole. The
        // first access then gets ExceptionInInitializerError and later accesses get
        // NoClassDefFoundError, for every field and not just the one being built.
        PromptHandler promptHandler = PromptHandler.CLOSE_ICON;
        // Each call in this class passes a different integer as the third argument; none is
        // repeated.
        primary = new ComposableLambda(promptHandler, false, -1717906928);
        PromptHandler promptHandler2 = PromptHandler.REFRESH_ICON;
        onPrimary = new ComposableLambda(promptHandler2, false, 923484193);
        // PromptHandler and ButtonLabels entries are mixed in one block. The order of assignment
        // does not matter, because each field is assigned exactly once and none reads another.
        ButtonLabels buttonLabels2 = ButtonLabels.RETRY;
        primaryContainer = new ComposableLambda(buttonLabels2, false, 756110199);
        ButtonLabels buttonLabels22 = ButtonLabels.SAVE_VIEW;
        onPrimaryContainer = new ComposableLambda(buttonLabels22, false, -731353930);
        PromptHandler promptHandler3 = PromptHandler.HOST_NAME_LABEL;
        secondary = new ComposableLambda(promptHandler3, false, 397374522);
        PromptHandler promptHandler4 = PromptHandler.HOST_DESCRIPTION_LABEL;
        onSecondary = new ComposableLambda(promptHandler4, false, -413128989);
        PromptHandler promptHandler5 = PromptHandler.HOST_CONTACT_EMAIL_LABEL;
        secondaryContainer = new ComposableLambda(promptHandler5, false, 83052610);
        PromptHandler promptHandler6 = PromptHandler.HOST_WEBSITE_LABEL;
        onSecondaryContainer = new ComposableLambda(promptHandler6, false, 579234209);
        PromptHandler promptHandler7 = PromptHandler.COLLABORATION_NOTE_LABEL;
        tertiary = new ComposableLambda(promptHandler7, false, 336794718);
        // onTertiary is the only tertiary field built from a ButtonLabels constant; tertiary,
        // tertiaryContainer and onTertiaryContainer take PromptHandler entries.
        ButtonLabels buttonLabels23 = ButtonLabels.ADD_CO_ORGANIZER;
        onTertiary = new ComposableLambda(buttonLabels23, false, 1140070216);
        PromptHandler promptHandler8 = PromptHandler.NEW_TASK_LABEL;
        tertiaryContainer = new ComposableLambda(promptHandler8, false, -1416377959);
        PromptHandler promptHandler9 = PromptHandler.DETAILS_LABEL;
        onTertiaryContainer = new ComposableLambda(promptHandler9, false, -1626602366);
        ButtonLabels buttonLabels24 = ButtonLabels.ADD_TASK;
        // This field wraps ButtonLabels.ADD_TASK, whatever its name suggests. Before
        // reassigning it, check every reader of surface.
        surface = new ComposableLambda(buttonLabels24, false, -190478077);
        // onSurface wraps a PromptHandler constant while its neighbours surface and surfaceVariant
        // wrap ButtonLabels constants; the on/off pairing of names does not follow the type of the
        // wrapped value.
        PromptHandler promptHandler10 = PromptHandler.PROPOSED_CHANGE_LABEL;
        onSurface = new ComposableLambda(promptHandler10, false, 411121080);
        ButtonLabels buttonLabels25 = ButtonLabels.SUBMIT_PROPOSAL;
        surfaceVariant = new ComposableLambda(buttonLabels25, false, 1637020962);
        PromptHandler promptHandler11 = PromptHandler.SAVED_DRAFT_NOTE;
        onSurfaceVariant = new ComposableLambda(promptHandler11, false, -2056347177);
        // From here to the end of the block every field wraps a ButtonLabels constant: outline,
        // the inverse pair, the background pair and scrim.
        ButtonLabels buttonLabels26 = ButtonLabels.SEND_MESSAGE;
        outline = new ComposableLambda(buttonLabels26, false, -830447295);
        ButtonLabels buttonLabels27 = ButtonLabels.REMOVE;
        inverseSurface = new ComposableLambda(buttonLabels27, false, -727664038);
        ButtonLabels buttonLabels28 = ButtonLabels.START;
        inverseOnSurface = new ComposableLambda(buttonLabels28, false, 229766062);
        ButtonLabels buttonLabels29 = ButtonLabels.FINISH;
        background = new ComposableLambda(buttonLabels29, false, -653958423);
        ButtonLabels buttonLabels210 = ButtonLabels.ACCEPT;
        onBackground = new ComposableLambda(buttonLabels210, false, 1576026498);
        ButtonLabels buttonLabels211 = ButtonLabels.REJECT;
        scrim = new ComposableLambda(buttonLabels211, false, 986458539);
    }
}

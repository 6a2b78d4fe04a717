/*
 * Supplies small composable slot contents for dialogs, forms and top bars. Each shared instance
 * carries a kind, and invoke switches on it to emit one fixed Czech text or one icon through the
 * composer. Kinds 0 to 28 each have their own case; every other kind, including 29, falls to the
 * default text. All cases use the same skip rule and differ only in what they emit. Adding an
 * entry takes both a new constant and a new case for its kind.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import kotlin.Unit;
import material.IconComponent;
import material.TextComponent;
import runtime.Composer;

/* Composable content for dialog texts, labels and icons, chosen by kind. */
public final class DialogActions implements functions.CoroutineFunction2 {

    /**
     * Kind 0: a one-line question about changing the private background.
     */
    public static final DialogActions privateLayoutWarning = new DialogActions(0);

    /**
     * Kind 1: the auto-mirrored back-arrow icon; kinds 10 and 17 render exactly the same.
     */
    public static final DialogActions backButton = new DialogActions(1);

    /**
     * Kind 2: a warning that the template file is deleted for good, while the server keeps the
     * image in use.
     */
    public static final DialogActions deleteTemplateWarning = new DialogActions(2);

    /**
     * Kind 3: the ticket layers title.
     */
    public static final DialogActions layersHint = new DialogActions(3);

    /**
     * Kind 4: a warning that unfinished edits would be lost, while the saved server template
     * stays.
     */
    public static final DialogActions unsavedChangesWarning = new DialogActions(4);

    /**
     * Kind 5: a question about discarding unsaved layers.
     */
    public static final DialogActions discardLayersWarning = new DialogActions(5);

    /**
     * Kind 6: a question about deleting the private image.
     */
    public static final DialogActions deletePrivateImageWarning = new DialogActions(6);

    /**
     * Kind 7: the price label with the Czech crown unit.
     */
    public static final DialogActions priceLabel = new DialogActions(7);

    /**
     * Kind 8: the description label.
     */
    public static final DialogActions descriptionLabel = new DialogActions(8);

    /**
     * Kind 9: the new revision label.
     */
    public static final DialogActions newRevisionLabel = new DialogActions(9);

    /**
     * Kind 10: the same back icon as kind 1.
     */
    public static final DialogActions backFromChecks = new DialogActions(10);

    /**
     * Kind 11: the check title text.
     */
    public static final DialogActions checkLabel = new DialogActions(11);

    /**
     * Kind 12: label for the name printed on the ticket.
     */
    public static final DialogActions routeNameLabel = new DialogActions(12);

    /**
     * Kind 13: label for the ticket's entitlement.
     */
    public static final DialogActions fareRightLabel = new DialogActions(13);

    /**
     * Kind 14: the reason label.
     */
    public static final DialogActions reasonLabel = new DialogActions(14);

    /**
     * Kind 15: a plain text label asking for a fixed key without spaces; nothing here checks any
     * input.
     */
    public static final DialogActions fixedKeyWarning = new DialogActions(15);

    /**
     * Kind 16: the products and tickets heading.
     */
    public static final DialogActions productsLabel = new DialogActions(16);

    /**
     * Kind 17: the same back icon as kinds 1 and 10.
     */
    public static final DialogActions backFromSplit = new DialogActions(17);

    /**
     * Kind 18: a single-word title text.
     */
    public static final DialogActions splitLabel = new DialogActions(18);

    /**
     * Kind 19: an icon rather than text, the filled refresh icon with the Obnovit string.
     */
    public static final DialogActions restoreLabel = new DialogActions(19);

    /**
     * Kind 20: a short text offering to revert a mistaken step.
     */
    public static final DialogActions restoreSplitWarning = new DialogActions(20);

    /**
     * Kind 21: the plain name label.
     */
    public static final DialogActions nameLabel = new DialogActions(21);

    /**
     * Kind 22: label for the name shown to staff.
     */
    public static final DialogActions operatorNameLabel = new DialogActions(22);

    /**
     * Kind 23: the issue tickets label.
     */
    public static final DialogActions issueTicketsLabel = new DialogActions(23);

    /**
     * Kind 24: the new product label.
     */
    public static final DialogActions newProductLabel = new DialogActions(24);

    /**
     * Kind 25: label for the number of uses.
     */
    public static final DialogActions usageCountLabel = new DialogActions(25);

    /**
     * Kind 26: the plain count label.
     */
    public static final DialogActions countLabel = new DialogActions(26);

    /**
     * Kind 27: label for a QR or backup code.
     */
    public static final DialogActions qrCodeLabel = new DialogActions(27);

    /**
     * Kind 28: heading for answers to individual tickets.
     */
    public static final DialogActions answersLabel = new DialogActions(28);

    /**
     * Kind 29 has no case of its own; it renders through default as the widthwise text.
     */
    public static final DialogActions fullWidthLabel = new DialogActions(29);

	/**
	 * Selects the branch in invoke and stays fixed for the instance's lifetime.
	 */
	public final int kind;

	/**
	 * Any int is accepted; values outside 0 to 28 behave exactly like kind 29.
	 */
	public DialogActions(int kind) {
		this.kind = kind;
	}

	/**
	 * Called with the composer and the changed flags. changedArg must be a Number or the cast
	 * throws, and every branch returns Unit.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (kind) {
		case 0: {
			Composer composer = (Composer) composerArg;
			// Skips only when the low two bits of the flags equal 2 and the composer says skipping
			// is allowed. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1
			// and always emit. Skipping to the group end keeps the composer's group structure
			// aligned with the earlier composition.
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				// Everything after the string is passed as defaults with the same trailing ints in
				// every text case, so a change to that call shape must be made in all of them.
				TextComponent.text("Zm\u011bnit soukrom\u00fd podklad?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 1: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				// Icon cases use a different call shape: a vector from the Icons set, a
				// description string, then trailing ints shared by cases 1, 10, 17 and 19.
				IconComponent.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
			}
			return Unit.INSTANCE;
		}
		case 2: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				// Non-ASCII letters are written as unicode escapes, so edits to these strings
				// should keep that form.
				TextComponent.text("Sma\u017ee se soubor t\u00e9to \u0161ablony; nebude jej mo\u017en\u00e9 obnovit. Pou\u017e\u00edvan\u00fd obr\u00e1zek server neodstran\u00ed.",
						null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 3: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Vrstvy j\u00edzdenky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 4: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Rozepsan\u00e9 zm\u011bny by se ztratily. Ulo\u017een\u00e1 \u0161ablona na serveru z\u016fstane zachovan\u00e1.",
						null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 5: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Zahodit neulo\u017een\u00e9 vrstvy?", null, 0L, 0L, null, null, 0L, null, null, 0L,
						0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 6: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Smazat soukrom\u00fd obr\u00e1zek?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 7: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Cena K\u010d", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 8: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
						131070);
			}
			return Unit.INSTANCE;
		}
		case 9: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Nov\u00e1 revize", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 10: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				IconComponent.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
			}
			return Unit.INSTANCE;
		}
		case 11: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Kontrola", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
						0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 12: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("N\u00e1zev na j\u00edzdence", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 13: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("N\u00e1rok j\u00edzdenky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
						0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 14: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("D\u016fvod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
						6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 15: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("St\u00e1l\u00fd kl\u00ed\u010d bez mezer", null, 0L, 0L, null, null, 0L, null, null,
						0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 16: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Produkty a vstupenky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 17: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				IconComponent.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
			}
			return Unit.INSTANCE;
		}
		case 18: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("\u0160t\u00edp\u00e1n\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 19: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				// This icon comes from the plain filled set, so unlike the auto-mirrored back
				// arrows it does not flip in right-to-left layouts.
				IconComponent.icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
			}
			return Unit.INSTANCE;
		}
		case 20: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Vr\u00e1tit chybn\u00e9 \u0161t\u00edpnut\u00ed", null, 0L, 0L, null, null, 0L, null,
						null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 21: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("N\u00e1zev", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
						6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 22: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("N\u00e1zev pro obsluhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
						0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 23: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Vydat j\u00edzdenky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 24: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Nov\u00fd produkt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 25: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Po\u010det pou\u017eit\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 26: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Po\u010det", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
						6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 27: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("QR nebo z\u00e1lo\u017en\u00ed k\u00f3d", null, 0L, 0L, null, null, 0L, null, null,
						0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		case 28: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Odpov\u011bdi k jednotliv\u00fdm j\u00edzdenk\u00e1m", null, 0L, 0L, null, null, 0L,
						null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		// Reached by kind 29 and by any kind outside 0 to 28, so an unknown kind still renders
		// this text rather than failing.
		default: {
			Composer composer = (Composer) composerArg;
			if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
			} else {
				TextComponent.text("Na \u0161\u00ed\u0159ku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
						0, null, composer, 6, 0, 131070);
			}
			return Unit.INSTANCE;
		}
		}
	}

}

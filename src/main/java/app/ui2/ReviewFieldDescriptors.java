/*
 * Holds a single D0.i constant wrapping ButtonContent.ShopSettingsButton.
 */
package app.ui2;

public abstract class ReviewFieldDescriptors {
	public static final D0.i reviewDescriptor1 = new D0.i(ButtonContent.ShopSettingsButton, false, -455239082);
}

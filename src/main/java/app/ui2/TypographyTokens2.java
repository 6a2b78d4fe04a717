/*
 * Holds six static ComposableLambda wrappers. Each pairs a content block from ParcelConstants or
 * ActionButtonLabels with a false flag and a fixed integer key. All are built once, in declaration
 * order, when the class first initialises.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class TypographyTokens2 {
    public static final ComposableLambda titleStyle = new ComposableLambda(ParcelConstants.titleStyleBlock, false, 2080625581);
    public static final ComposableLambda subtitleStyle = new ComposableLambda(ParcelConstants.subtitleStyleBlock, false, -663247442);
    public static final ComposableLambda bodyStyle = new ComposableLambda(ActionButtonLabels.bodyStyleBlock, false, -598174196);
    public static final ComposableLambda captionStyle = new ComposableLambda(ActionButtonLabels.captionStyleBlock, false, -17682071);
    public static final ComposableLambda labelStyle = new ComposableLambda(ActionButtonLabels.labelStyleBlock, false, 2039553036);
    public static final ComposableLambda buttonStyle = new ComposableLambda(ActionButtonLabels.buttonStyleBlock, false, -421996368);
}

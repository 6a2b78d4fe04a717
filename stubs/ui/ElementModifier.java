// Stands for androidx.compose.ui.Modifier (invented name, unidentified in the map; SeatBoxInvoker hands it to seatBox as the box's modifier).
package ui;

public interface ElementModifier extends androidx.compose.ui.Modifier {
}

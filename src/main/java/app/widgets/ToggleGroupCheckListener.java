/*
 * Keeps a single selection in a sheet's button toggle group. A checked button whose index differs
 * from the stored one becomes the new selection: the index is stored, the optional listener is
 * told, and the old button is unchecked. Any other event re-checks the stored button.
 */
package app.widgets;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;

import app.callbacks.SelectionListener;

public final class ToggleGroupCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final MaterialButtonToggleGroup toggleGroup;
  public final SheetButtonToggleGroup sheet;

  public ToggleGroupCheckListener(MaterialButtonToggleGroup toggleGroup, SheetButtonToggleGroup sheet) {
    this.toggleGroup = toggleGroup;
    this.sheet = sheet;
  }

  @Override
  public final void onButtonChecked(MaterialButtonToggleGroup view, int i, boolean b) {
    // The id is turned into a child index because both x and A.get work with positions.
    final int y = view.indexOfChild((MaterialButton) toggleGroup.findViewById(i));
    final int previous = sheet.x;
    // Example: stored 1 and button 3 checked gives x = 3, listener receives 3, and button 1 is
    // unchecked. Unchecking button 1 while it is stored instead re-checks it.
    if (previous != y && b) {
      sheet.x = y;
      SelectionListener listener = sheet.w;
      if (listener != null) {
        listener.onSelected(y);
      }
      ((MaterialButton) sheet.A.get(previous)).setChecked(false);
    } else {
      // Keep the current selection checked.
      ((MaterialButton) sheet.A.get(previous)).setChecked(true);
    }
  }
}

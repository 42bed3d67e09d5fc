package app.widgets;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;

/**
 * Widths are zero before layout, so this needs to run after layout to compare real sizes.
 */
public final class ScrollListenerUpdater implements Runnable {
  public final SheetButtonToggleGroup sheet;

  public ScrollListenerUpdater(SheetButtonToggleGroup sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void run() {
    MaterialButtonToggleGroup m = sheet.B;
    // The scroll listener is only registered while the buttons are wider than the sheet.
    if (m.getWidth() > sheet.getWidth()) {
      m.y.add(sheet.J);
    } else {
      m.y.remove(sheet.J);
    }
  }
}

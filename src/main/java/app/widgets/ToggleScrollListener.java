/*
 * Scrolls the sheet horizontally to an offset worked out from the widths of the buttons before the
 * checked one.
 */
package app.widgets;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;

import app.util.ListUtils;

import java.util.List;

public final class ToggleScrollListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final SheetButtonToggleGroup sheet;

  public ToggleScrollListener(SheetButtonToggleGroup sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
    final int y = materialButtonToggleGroup.indexOfChild((MaterialButton) sheet.findViewById(checkedId));
    // With y equal to 0 this list is empty, lastOrNull returns null, and the target offset is 0.
    List<MaterialButton> previousButtons = sheet.A.subList(0, y);
    MaterialButton materialButton = (MaterialButton) ListUtils.lastOrNull(previousButtons);
    int lastWidth = materialButton == null ? 0 : materialButton.getWidth();
    // Example: three earlier buttons of width 100 give 300 − 150 = 150, halfway into the second
    // one; a single earlier button of width 100 gives −50.
    int totalWidth = 0;
    for (MaterialButton button : previousButtons) {
      totalWidth += button.getWidth();
    }
    // Scroll so that the checked button and part of the one before it are visible.
    sheet.smoothScrollTo((int) (totalWidth - lastWidth * 1.5), 0);
  }
}

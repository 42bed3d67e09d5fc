package sheetlayout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of information_sheet_layout; InformationSheetFragment makes it from the root and
 * the text_content view.
 */
public class SheetLayoutBinding implements ViewBinding {
  /** The holder kind the caller passes; no view depends on it. */
  public final int kind;

  @NonNull
  private final View rootView;

  @NonNull
  public final View content;

  public SheetLayoutBinding(int kind, @NonNull View rootView, @NonNull View content) {
    this.kind = kind;
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the edit-collection screen's views in final fields that the constructor sets once, and
 * hands back the root through getRoot to meet the ViewBinding contract.
 */
package app.collectionbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of activity_edit_collection as LiveDataObserver reads them from
 * EditCollectionActivity's binding (databinding.EditCollectionBinding extends it): the name field
 * is titleText, the description field descriptionText, the save button submitButton.
 */
public class EditCollectionBinding implements ViewBinding {
  /**
   * Protected, so a subclass binding can read the root directly as well as through getRoot.
   */
  @NonNull
  protected final View rootView;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  public EditCollectionBinding(@NonNull View rootView, @NonNull TextInputEditText titleText,
      @NonNull TextInputEditText descriptionText, @NonNull AppCompatButton submitButton,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputLayout descriptionLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
  }

  /**
   * Returns the same stored root on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

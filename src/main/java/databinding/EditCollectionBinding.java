/*
 * Holds the edit-collection screen's root, action button, two text fields with their input
 * layouts, author list and toolbar. The constructor passes the root, name field, description
 * field, button and both input layouts up to the app.collectionbinding superclass, then keeps its
 * own references. nameInput and descriptionInput are second names for fieldCategoryName and
 * fieldCategoryDescription, so text read through either name comes from the same widget.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_edit_collection; EditCollectionActivity makes it from the views it
 * looks up. MultiActionClickListener reads the name field as nameInput and the description field
 * as descriptionInput.
 */
public class EditCollectionBinding extends app.collectionbinding.EditCollectionBinding {
  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final TextInputEditText fieldCategoryDescription;

  @NonNull
  public final TextInputEditText fieldCategoryName;

  @NonNull
  public final RecyclerView recyclerViewAuthors;

  @NonNull
  public final TextInputLayout textLayoutCategoryDescription;

  @NonNull
  public final TextInputLayout textLayoutCategoryName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  public EditCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonAction, @NonNull TextInputEditText fieldCategoryDescription,
      @NonNull TextInputEditText fieldCategoryName, @NonNull RecyclerView recyclerViewAuthors,
      @NonNull TextInputLayout textLayoutCategoryDescription,
      @NonNull TextInputLayout textLayoutCategoryName, @NonNull MaterialToolbar toolbar) {
    // The argument order differs from this constructor's: name before description, then the
    // button, then the name layout before the description layout. Swapping the same-typed pairs
    // here would silently cross them in the superclass.
    super(rootView, fieldCategoryName, fieldCategoryDescription, buttonAction,
        textLayoutCategoryName, textLayoutCategoryDescription);
    this.buttonAction = buttonAction;
    this.fieldCategoryDescription = fieldCategoryDescription;
    this.fieldCategoryName = fieldCategoryName;
    this.recyclerViewAuthors = recyclerViewAuthors;
    this.textLayoutCategoryDescription = textLayoutCategoryDescription;
    this.textLayoutCategoryName = textLayoutCategoryName;
    this.toolbar = toolbar;
    this.nameInput = fieldCategoryName;
    this.descriptionInput = fieldCategoryDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // rootView comes from the superclass; the cast holds because this constructor only accepts a
    // CoordinatorLayout root.
    return (CoordinatorLayout) rootView;
  }
}

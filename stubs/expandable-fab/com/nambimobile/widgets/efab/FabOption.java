// Stand-in for expandable-fab's FabOption (com.nambimobile.widgets.efab, not served here): a
// floating action button whose option icon is its image.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabOption extends FloatingActionButton {
  public FabOption(Context context) {
    super(context);
  }

  public FabOption(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Drawable getFabOptionIcon() {
    return getDrawable();
  }

  public void setFabOptionIcon(Drawable icon) {
    setImageDrawable(icon);
  }
}

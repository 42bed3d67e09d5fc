// Part of the AppIntro stand-in: a slide with a title, an image and a description (made by
// AppIntroFragment.newInstance).
package com.github.appintro;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class AppIntroSlideFragment extends Fragment {
  private static final String ARG_TITLE = "title";
  private static final String ARG_DESCRIPTION = "desc";
  private static final String ARG_DRAWABLE = "drawable";
  private static final String ARG_TITLE_COLOR = "title_color";
  private static final String ARG_DESCRIPTION_COLOR = "desc_color";
  private static final String ARG_TITLE_TYPEFACE = "title_typeface_res";
  private static final String ARG_DESCRIPTION_TYPEFACE = "desc_typeface_res";
  private static final String ARG_BACKGROUND = "bg_drawable";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = requireArguments();
    Context context = requireContext();
    ImageView image = new ImageView(context);
    if (args.getInt(ARG_DRAWABLE) != 0) image.setImageResource(args.getInt(ARG_DRAWABLE));
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(Gravity.CENTER);
    int padding = (int) (32 * getResources().getDisplayMetrics().density);
    content.setPadding(padding, padding, padding, padding);
    content.addView(text(context, args, ARG_TITLE, 24f, ARG_TITLE_COLOR, ARG_TITLE_TYPEFACE));
    content.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    content.addView(text(context, args, ARG_DESCRIPTION, 16f, ARG_DESCRIPTION_COLOR, ARG_DESCRIPTION_TYPEFACE));
    FrameLayout root = new FrameLayout(context);
    if (args.getInt(ARG_BACKGROUND) != 0) root.setBackgroundResource(args.getInt(ARG_BACKGROUND));
    root.addView(content, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    return root;
  }

  private static TextView text(Context context, Bundle args, String key, float sizeSp, String colorKey, String fontKey) {
    TextView view = new TextView(context);
    view.setText(args.getCharSequence(key));
    view.setGravity(Gravity.CENTER);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    if (args.getInt(colorKey) != 0) view.setTextColor(args.getInt(colorKey));
    if (args.getInt(fontKey) != 0) view.setTypeface(ResourcesCompat.getFont(context, args.getInt(fontKey)));
    return view;
  }

  /** Made through AppIntroFragment.newInstance. */
  static AppIntroSlideFragment newInstance(CharSequence title, CharSequence description, int imageDrawable,
      int titleColor, int descriptionColor, int titleTypefaceFontRes, int descriptionTypefaceFontRes,
      int backgroundDrawable) {
    Bundle args = new Bundle();
    args.putCharSequence(ARG_TITLE, title);
    args.putCharSequence(ARG_DESCRIPTION, description);
    args.putInt(ARG_DRAWABLE, imageDrawable);
    args.putInt(ARG_TITLE_COLOR, titleColor);
    args.putInt(ARG_DESCRIPTION_COLOR, descriptionColor);
    args.putInt(ARG_TITLE_TYPEFACE, titleTypefaceFontRes);
    args.putInt(ARG_DESCRIPTION_TYPEFACE, descriptionTypefaceFontRes);
    args.putInt(ARG_BACKGROUND, backgroundDrawable);
    AppIntroSlideFragment fragment = new AppIntroSlideFragment();
    fragment.setArguments(args);
    return fragment;
  }
}

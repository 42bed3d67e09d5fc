// Stand-in for AppIntro (not served here): an activity that pages through the slides it is given,
// with Skip on the first page, Back on later ones, Next, and Done on the last.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
  private final List<Fragment> slides = new ArrayList<>();
  private ViewPager2 pager;
  private FragmentStateAdapter adapter;
  private Button skipButton;
  private Button backButton;
  private Button nextButton;
  private Button doneButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new FragmentStateAdapter(this) {
      @Override
      public int getItemCount() {
        return slides.size();
      }

      @NonNull
      @Override
      public Fragment createFragment(int position) {
        return slides.get(position);
      }
    };
    pager = new ViewPager2(this);
    pager.setId(View.generateViewId());
    pager.setAdapter(adapter);
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        updateButtons();
      }
    });
    skipButton = barButton("Skip", v -> onSkipPressed(currentSlide()));
    backButton = barButton("Back", v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
    nextButton = barButton("Next", v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
    doneButton = barButton("Done", v -> onDonePressed(currentSlide()));
    // The bar holds only the four buttons and a stretching spacer; unlike AppIntro, which by
    // default shows a page indicator in its bottom bar, this stub draws no indicator.
    LinearLayout bar = new LinearLayout(this);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    bar.addView(skipButton);
    bar.addView(backButton);
    bar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1f));
    bar.addView(nextButton);
    bar.addView(doneButton);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    root.addView(bar, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    setContentView(root);
    updateButtons();
  }

  private Button barButton(String text, View.OnClickListener onClick) {
    Button button = new Button(this, null, android.R.attr.borderlessButtonStyle);
    button.setText(text);
    button.setOnClickListener(onClick);
    return button;
  }

  private Fragment currentSlide() {
    int position = pager.getCurrentItem();
    return position < slides.size() ? slides.get(position) : null;
  }

  private void updateButtons() {
    int position = pager.getCurrentItem();
    boolean last = position >= slides.size() - 1;
    skipButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    backButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
    doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
  }

  public void addSlide(Fragment fragment) {
    slides.add(fragment);
    adapter.notifyItemInserted(slides.size() - 1);
    updateButtons();
  }

  public void setTransformer(AppIntroPageTransformerType type) {
    pager.setPageTransformer(type.getTransformer());
  }

  public void setColorDoneText(int color) {
    doneButton.setTextColor(color);
  }

  public void setColorSkipButton(int color) {
    skipButton.setTextColor(color);
  }

  public void setNextArrowColor(int color) {
    nextButton.setTextColor(color);
  }

  public void setBackArrowColor(int color) {
    backButton.setTextColor(color);
  }

  public void onSkipPressed(Fragment currentFragment) {}

  public void onDonePressed(Fragment currentFragment) {}
}

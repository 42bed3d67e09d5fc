package app.callbacks;

/** A button's click, as MultiActionClickListener (kind 0) passes it on. */
public interface ButtonListener {
  void onButtonClick();
}

// Short name of awesome-app-rating's RateDialogFragment as the project uses it (j = show): asks for
// a rating; Rate opens the store page, Later restarts the counts, Never (or the app's button) stops
// the dialog. Answers go to the "awesome_app_rate" preferences that the app reads.
package oe;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class n_2 extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = requireContext();
    l_2 options = (l_2) requireArguments().getSerializable("DialogOptions");
    SharedPreferences preferences = androidx.activity.k_2.p(context);
    // The stub asks with a plain title, message and three text buttons and offers no star rating,
    // unlike the library's dialog, where the user picks stars before going on.
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle("Rate this app")
        .setMessage("If you enjoy this app, please take a moment to rate it.")
        .setPositiveButton("Rate", (dialog, which) -> {
          preferences.edit().putBoolean("dialog_agreed", true).apply();
          openStore(context);
        })
        .setNeutralButton("Later", (dialog, which) -> preferences.edit()
            .putBoolean("dialog_show_later", true)
            .putInt("launch_times", 0)
            .putLong("timestamp", System.currentTimeMillis())
            .apply());
    if (options != null && options.x != null) {
      builder.setNegativeButton(options.x.textId, (dialog, which) -> {
        preferences.edit().putBoolean("dialog_do_not_show_again", true).apply();
        if (options.x.clickListener != null) options.x.clickListener.onClick();
      });
    } else {
      builder.setNegativeButton("Never", (dialog, which) ->
          preferences.edit().putBoolean("dialog_do_not_show_again", true).apply());
    }
    return builder.create();
  }

  private static void openStore(Context context) {
    String packageName = context.getPackageName();
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  public final void j(FragmentManager manager, String tag) {
    show(manager, tag);
  }
}

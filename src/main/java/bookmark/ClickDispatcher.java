/*
 * Routes a view click by kind to code that acts on target, but only kind 1 has a branch, so any
 * other kind returns without doing anything. Kind 1 reads the saved notification time from the
 * fragment's view model and packs it into a TimeModel. It puts that model into a Bundle of
 * time-picker arguments on a new MaterialTimePicker. It then passes the fragment's child fragment
 * manager and the tag timepicker_dialog to the picker's j. Last, it adds a listener that holds the
 * fragment and the picker to the picker's M.
 */
package bookmark;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import ui.intro.IntroFragment;
import kotlin.jvm.internal.Intrinsics;
import notification.NotificationOptionsViewModel;
import rocks.tommylee.apps.zen.ui.search.SearchActivity;
import app.notification.NotificationTimingModel;

/**
 * One listener for several click targets: kind picks the branch, and target must be the type that
 * branch casts to (1 IntroFragment; 0, the bookmarks' filter sheet, is
 * ui.bookmark.BookmarkFilterClickListener, and the search screen's close CloseClickListener), or a
 * ClassCastException follows.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    IntroFragment fragment = (IntroFragment) target;
                    IntroFragment.Companion companion1 = IntroFragment.Companion;
                    Intrinsics.f("this$0", fragment);

                    // The fragment's repository holder must yield a NotificationOptionsViewModel,
                    // and its loadDuration supplies the hour and minute that go into the picker.
                    NotificationOptionsViewModel notificationOptionsViewModel = (NotificationOptionsViewModel) fragment.repository.getValue();
                    NotificationTimingModel loadDuration = notificationOptionsViewModel.loadDuration();
                    TimeModel defaultTime = new TimeModel();
                    int currHour = defaultTime.z;
                    int currMinute = defaultTime.A;
                    TimeModel timeModel = new TimeModel(1);

                    timeModel.A = (currMinute % 60);
                    boolean isAfterNoon = (currHour >= 12);
                    timeModel.C = isAfterNoon ? 1 : 0;
                    timeModel.z = currHour;
                    // The saved time sets the fields. C is 1 from hour 12 on and 0 before, and the
                    // minute is reduced mod 60. For example, hour 14 and minute 75 give C 1, z 14
                    // and A 15.
                    timeModel.C = (loadDuration.hour >= 12) ? 1 : 0;
                    timeModel.z = loadDuration.hour;
                    timeModel.A = (loadDuration.minute % 60);
                    MaterialTimePicker picker = new MaterialTimePicker();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                    // Each remaining picker option is stored as 0 under its own argument key
                    // before the bundle is set as the picker's arguments.
                    int mode = 0;
                    bundle.putInt("TIME_PICKER_INPUT_MODE", mode);
                    int titleRedId = 0;
                    bundle.putInt("TIME_PICKER_TITLE_RES", titleRedId);
                    int positiveButtonTextRes = 0;
                    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", positiveButtonTextRes);
                    int negativeButtonTextRes = 0;
                    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", negativeButtonTextRes);
                    int overrideThemeResId = 0;
                    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", overrideThemeResId);
                    picker.setArguments(bundle);
                    picker.j(fragment.getChildFragmentManager(), "timepicker_dialog");

                    // The listener is added only after the arguments are set and j has been
                    // called, and it gets both the fragment and this picker.
                    n1.d_2 listener = new n1.d_2(1, fragment, picker);
                    picker.M.add(listener);
                    return;
                }
        }
    }
}

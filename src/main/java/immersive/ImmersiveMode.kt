package immersive

import android.app.Activity
import app.utils.CommonUtils

/** Hides the system bars: CommonUtils.enableImmersiveMode as the activities call it. */
fun Activity.enableImmersiveMode() = CommonUtils.enableImmersiveMode(this)

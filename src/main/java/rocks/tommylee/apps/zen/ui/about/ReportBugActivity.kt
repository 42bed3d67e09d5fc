package rocks.tommylee.apps.zen.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import rocks.tommylee.apps.zen.R

/** About's "Report a bug": composes the mail to support with the support subject, then closes. */
class ReportBugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.mn_tamago_labs_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_support_subject))
        startActivity(Intent.createChooser(mail, getString(R.string.about_report_bug)))
        finish()
    }
}

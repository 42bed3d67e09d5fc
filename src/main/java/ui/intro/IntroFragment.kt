/*
 * Shows one intro slide. onCreate takes the IntroData from the arguments, and onCreateView
 * inflates and binds the layout. onViewCreated then fills the title, description, icon and
 * background to match the slide's theme flag and loads both fonts. The binding lives only between
 * onCreateView and onDestroyView. The button opens a follow-up screen and finishes the host
 * activity, but only for notification and interest slides.
 */
package ui.intro

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import notification.NotificationOptionsViewModel
import org.koin.android.ext.android.inject
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.databinding.FragmentIntroSetNotificationBinding

class IntroFragment : Fragment() {
    companion object {
        private const val ARG_INTRO_DATA = "param_intro_data"
    }

    /**
     * Stays null when no arguments were supplied, and then onViewCreated leaves the layout's own
     * text and images in place.
     */
    private var introData: IntroData? = null
    private var binding: FragmentIntroSetNotificationBinding? = null
    private val repository: NotificationOptionsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            introData = it.getParcelable(ARG_INTRO_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View { // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_intro_set_notification, container, false)
        binding = FragmentIntroSetNotificationBinding.bind(v)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed; any
        // later binding!! access would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback applies its typeface only once the font is retrieved; failures are
        // ignored, so the view keeps its default typeface.
        val titleFontCallback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
            }

            override fun onFontRetrieved(typeface: Typeface) {
                binding!!.title.typeface = typeface
            }
        }

        val descriptionFontCallback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
            }

            override fun onFontRetrieved(typeface: Typeface) {
                binding!!.description.typeface = typeface
            }
        }

        introData?.apply {
            binding!!.title.text = getString(title)
            binding!!.title.setTextColor(resources.getColor(getTextColor()))
            val descriptionText = getString(description)
            binding!!.description.text = descriptionText
            binding!!.description.setTextColor(
                resources.getColor(getTextColor())
            )
            binding!!.image.setImageResource(if (isDarkTheme) iconDark else iconLight)
            // The background follows the theme flag, not the slide's backgroundDrawable field.
            val bg =
                if (isDarkTheme) R.drawable.intro_back_slide_dark else R.drawable.intro_back_slide_light
            binding!!.layout.setBackgroundResource(bg)
            // With a null handler, ResourcesCompat delivers the callback on the main thread, where
            // changing the views is allowed.
            ResourcesCompat.getFont(requireContext(), titleFontFace, titleFontCallback, null)
            ResourcesCompat.getFont(requireContext(), descriptionFontFace, descriptionFontCallback, null)
        }


        binding!!.buttonSetTiming.setOnClickListener {
            when (introData?.type) {
                IntroType.INTRO_TYPE_NOTIFICATION -> {
                    // The activity is started by its class name string, so a class with that exact
                    // name must exist in the app.
                    startActivity(Intent().setClassName(requireActivity(), "ui.intro.NotificationOptionsActivity"))
                    requireActivity().finish()
                }
                IntroType.INTRO_TYPE_INTERESTS -> {
                    startActivity(Intent().setClassName(requireActivity(), "ui.intro.InterestsActivity"))
                    requireActivity().finish()
                }
                else -> {

                }
            }
        }
    }
}

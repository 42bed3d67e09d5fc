package ui.intro

/**
 * The kind of an intro page. A notification page is the custom slide (IntroFragment, with its
 * "set timing" button); the other pages are plain slides.
 */
enum class IntroType {
    INTRO_TYPE_EXTERNAL,
    INTRO_TYPE_NOTIFICATION,
    INTRO_TYPE_INTERESTS;

    companion object {
        val CUSTOM = INTRO_TYPE_NOTIFICATION
    }
}

typealias IntroSlideType = IntroType

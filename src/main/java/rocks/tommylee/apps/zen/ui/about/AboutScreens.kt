package rocks.tommylee.apps.zen.ui.about

/** The FAQ screen under the name the about screen uses. */
typealias FAQActivity = rocks.tommylee.apps.zen.ui.faq.ZenFaqActivity

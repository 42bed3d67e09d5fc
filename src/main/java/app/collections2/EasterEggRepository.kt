package app.collections2

/**
 * Held by the quote page's view model; the easter eggs themselves are listed where a quote is shown.
 */
class EasterEggRepository

/*
 * Gives the pager indicator library's ViewPager2 attacher a shorter import path.
 */
package indicator

typealias ViewPagerAttacher = ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher

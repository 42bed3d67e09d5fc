package loadmore

/**
 * Base of the list items EmptyItem and TextItem, under the short name they extend; it adds no
 * member.
 */
abstract class a_2

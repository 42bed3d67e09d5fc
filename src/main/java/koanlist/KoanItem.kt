package koanlist

import rocks.tommylee.apps.zen.repository.database.Koan

/**
 * A koan as a row of KoanAdapter.
 */
class KoanItem(val koan: Koan)

package app.invalidation

import androidx.lifecycle.LiveData

/** LiveData under the short name the billing DAO interfaces return. */
typealias k0_2<T> = LiveData<T>

package ui.fragment

import androidx.lifecycle.ViewModel

/**
 * Holds no state; TestFragment gets it through a provider scoped to itself.
 */
class TestViewModel : ViewModel() {

    // TODO: Implement the ViewModel
}

package com.fenvanor.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The app-wide event hub, created once by BaseApplication in its own ViewModelStore.
 */
class EventViewModel : ViewModel()

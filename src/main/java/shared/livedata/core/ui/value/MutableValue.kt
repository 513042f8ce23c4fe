package shared.livedata.core.ui.value

import androidx.lifecycle.MutableLiveData

/**
 * An observable value of the app's view models: a MutableLiveData that the screens observe and the
 * view models set or post.
 */
open class MutableValue<T> : MutableLiveData<T>()

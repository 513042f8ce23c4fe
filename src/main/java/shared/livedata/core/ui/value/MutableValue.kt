package shared.livedata.core.ui.value

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An observable value of the app's view models: a MutableLiveData that the screens observe and the
 * view models set or post.
 */
open class MutableValue<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    /**
     * Observes as an event while the activity is alive: only values set after this call reach the
     * observer, not the one the value already held.
     */
    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        val from = version
        observe(activity) { if (version > from) observer.onChanged(it) }
    }

    fun observeEvent(activity: AppCompatActivity, observer: Observer<in T>) = observeInActivity(activity, observer)
}

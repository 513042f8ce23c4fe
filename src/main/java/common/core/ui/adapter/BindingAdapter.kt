package common.core.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * A list adapter for data-bound item layouts: each row's binding gets its item as the variable
 * brId (BR.data is 1).
 */
open class BindingAdapter<T, B : ViewDataBinding>(
    layoutResId: Int,
    data: MutableList<T>? = null,
    private val brId: Int
) : BaseQuickAdapter<T, BaseDataBindingHolder<B>>(layoutResId, data) {

    override fun convert(holder: BaseDataBindingHolder<B>, item: T) {
        holder.dataBinding?.apply {
            setVariable(brId, item)
            executePendingBindings()
        }
    }
}

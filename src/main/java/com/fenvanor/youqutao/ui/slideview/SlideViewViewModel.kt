package com.fenvanor.youqutao.ui.slideview

import androidx.lifecycle.MutableLiveData
import com.fenvanor.youqutao.net.base.BaseViewModel
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.model.RedBagConfigBean

/**
 * The red-bag panel's view model. slide_view_1 binds it as `vm` and shows these three values.
 */
class SlideViewViewModel : BaseViewModel() {
    /** The random red bag: money, counts and the levels between two receipts. */
    val randRedBag = MutableLiveData<RedBagConfigBean.RandomRedBag>()

    /** The red-bag config; its money is the amount shown on the receive button. */
    val redBagConfig = MutableLiveData<RedBagConfigBean>()

    /** The player's game role: server name, level and player id. */
    val gameData = MutableLiveData<PlayerInfoBean.GameData>()
}

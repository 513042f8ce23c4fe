/*
 * Checks the generated data-binding classes under Robolectric. Inflating activity_main gives the
 * Impl class, registered on its root, with its views, menu and nested children reachable. A list
 * item layout takes its model through variable id 1 and renders it. The slide-view panel renders
 * the SlideViewViewModel's LiveData and redraws when a value changes. Binding a view inflated from
 * another layout fails with an IllegalArgumentException that names the expected layout.
 */
package com.fenvanor.youqutao.databinding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenvanor.youqutao.net.model.LevelWithDrawConfig
import com.fenvanor.youqutao.net.model.PlayerInfoBean
import com.fenvanor.youqutao.net.model.RedBagConfigBean
import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel
import com.sylenor.wxt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {

    /**
     * JUnit builds a new instance for each test, so each test inflates with its own activity,
     * which setup() has taken to the resumed state.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theRootMapperGivesTheAppsBindingWithItsViewsAndBindsItemsByVariableId() {
        val main = DataBindingUtil.inflate<ActivityMainBinding>(activity.layoutInflater, R.layout.activity_main, null, false)
        assertTrue(main is ActivityMainBindingImpl)
        // getBinding on the root returns this same object only if inflation tagged the root with
        // this binding.
        assertSame(main, DataBindingUtil.getBinding<ActivityMainBinding>(main.root))
        assertEquals(R.id.fragment_container, main.fragmentContainer.id)
        // rlSel04 must be the fourth child (index 3) of llSelEffect, so reordering that
        // container's children breaks this check.
        assertSame(main.rlSel04, main.llSelEffect.getChildAt(3))
        assertEquals("合伙人", main.bottomNav.menu.findItem(R.id.nav_hhr).title)

        // The list adapters set an item's model through the variable id 1 ("data").
        val item = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, R.layout.item_withdraw_level_redbag, null, false)
        // setVariable returns true only when the binding knows variable 1; the "10元" text and the
        // selected state asserted below come from this config.
        assertTrue(item.setVariable(1, LevelWithDrawConfig.WithdrawConfig("7", "10", true)))
        // Bindings are applied lazily, so without this the TextView would still be empty when it
        // is checked.
        item.executePendingBindings()
        val tv = (item as ItemWithdrawLevelRedbagBinding).tv
        assertEquals("10元", tv.text.toString())
        assertTrue(tv.isSelected)
    }

    @Test
    fun theRedBagPanelShowsTheViewModelsLiveDataAndFollowsItsChanges() {
        val panel = SlideView1Binding.inflate(activity.layoutInflater)
        // The binding observes LiveData only when it has a lifecycle owner; without one, the
        // second round of checks would still see the old values.
        panel.lifecycleOwner = activity
        val vm = SlideViewViewModel()
        vm.gameData.value = PlayerInfoBean.GameData(playerId = 42, serverName = "S1", level = 7)
        vm.randRedBag.value = RedBagConfigBean.RandomRedBag(everyLevel = 5, money = 1.5, getNum = 1, canGetNum = 2)
        panel.vm = vm
        panel.executePendingBindings()
        // The layout formats the server name, level, balance and claim counts itself; the view
        // model only holds the raw fields.
        assertEquals("区服：S1 等级：7", panel.tvLevel.text.toString())
        assertEquals("余额:1.5", panel.tvRandomBalance.text.toString())
        assertEquals("已领取1次，还可领取2次", panel.t1.text.toString())

        // Replacing the LiveData value, with no new vm set, must be enough to redraw; a money of
        // 2.0 prints as "2.0".
        vm.randRedBag.value = RedBagConfigBean.RandomRedBag(everyLevel = 5, money = 2.0, getNum = 2, canGetNum = 1)
        panel.executePendingBindings()
        assertEquals("余额:2.0", panel.tvRandomBalance.text.toString())
        assertEquals("已领取2次，还可领取1次", panel.t1.text.toString())
    }

    @Test
    fun aViewFromAnotherLayoutIsRefusedByItsRootTag() {
        // Inflated without binding, so its root keeps the tag "layout/activity_log_random_0".
        val random = activity.layoutInflater.inflate(R.layout.activity_log_random, null)
        // bind compares the root's tag with this binding's layout and throws, with the expected
        // layout name in the message.
        val e = assertThrows(IllegalArgumentException::class.java) { ActivityLogLevelBinding.bind(random) }
        assertTrue(e.message!!.contains("activity_log_level"))
    }
}

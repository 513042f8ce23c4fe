/*
 * Builds the rationale view in code: the message, one grey line per requested permission, and an
 * end-aligned row with the cancel and confirm buttons. PermissionX reaches the buttons and the
 * list through the getters below.
 */
package com.fenvanor.base.view

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialogFragment

/**
 * The permission rationale that PermissionX shows: the message, the permissions it asks for (by
 * their system label), and the two buttons. PermissionX asks again (or opens the settings) on the
 * positive button and gives up on the negative one.
 */
class CustomDialogFragment(private val message: String, private val permissions: List<String>) :
    RationaleDialogFragment() {

    /**
     * These are set only in onCreateView, so getPositiveButton and getNegativeButton throw if they
     * are called before the view exists.
     */
    private lateinit var positive: Button
    private lateinit var negative: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val box = LinearLayout(ctx)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(pad, pad, pad, pad)
        box.setBackgroundColor(Color.WHITE)
        box.addView(TextView(ctx).apply {
            text = message
            setTextColor(Color.BLACK)
            textSize = 16f
        })
        for (permission in permissions) {
            box.addView(TextView(ctx).apply {
                text = "· " + label(permission)
                setTextColor(Color.DKGRAY)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        val buttons = LinearLayout(ctx)
        buttons.gravity = Gravity.END
        negative = Button(ctx).apply { text = "取消" }
        positive = Button(ctx).apply { text = "确定" }
        // The negative button is added first, so it sits to the left of the positive one in the
        // end-aligned row.
        buttons.addView(negative)
        buttons.addView(positive)
        box.addView(buttons)
        return box
    }

    /**
     * Asks the package manager for the permission's readable label. A name it does not know falls
     * back to the part after the last dot, so android.permission.CAMERA would show as CAMERA.
     */
    private fun label(permission: String): CharSequence {
        val pm = requireContext().packageManager
        return try {
            pm.getPermissionInfo(permission, 0).loadLabel(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            permission.substringAfterLast('.')
        }
    }

    override fun getPositiveButton(): View = positive

    override fun getNegativeButton(): View = negative

    /**
     * This is the same list the view shows, so the user sees exactly the permissions that will be
     * asked for.
     */
    override fun getPermissionsToRequest(): List<String> = permissions
}

/*
 * Only forwards to SplashActivity and finishes at once, so it does not stay in the back stack
 * beneath it.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SplashActivity2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)






        startActivity(
            Intent(
                this,
                SplashActivity::class.java
            )
        )
        finish()

    }
}

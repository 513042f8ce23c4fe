/*
 * Checks that WsService opens the long connection whose address the sign-in supplies only while
 * the static web flag is on, and that it publishes itself in H5GameSdk.wsService while it runs.
 * With the flag off, a started service opens nothing and wsService stays null. With the flag on,
 * one connection reaches the test server, and destroy clears wsService again.
 */
package com.fenvanor.gamesdk.service

import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WsServiceTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun close() {
        // The flag is static, so it is turned off after each test and later tests start with it
        // off.
        WsService.setWebEnabled(false)
    }

    @Test
    fun itsStarterSetsTheLoginsLongConnectionGoingAndAStartWithTheWebTurnedOffOpensNone() {
        server.signIn() // the login hands over the long connection's address
        WsService.setWebEnabled(false) // a static: an earlier screen may have turned it on
        Robolectric.buildService(WsService::class.java).create().startCommand(0, 1)
        // A fixed wait, because nothing signals that a connection will never come.
        Thread.sleep(500)
        assertEquals(0, server.server.ws.connections)
        assertNull(H5GameSdk.wsService)

        WsService.setWebEnabled(true)
        val service = Robolectric.buildService(WsService::class.java).create().startCommand(0, 1)
        // Polls until the server counts exactly one open connection.
        waitUntil { server.server.ws.connections == 1 }
        assertEquals(service.get(), H5GameSdk.wsService)
        service.destroy()
        assertNull(H5GameSdk.wsService)
    }
}

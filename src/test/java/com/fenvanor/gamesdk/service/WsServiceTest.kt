package com.fenvanor.gamesdk.service

import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.youqutao.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.WsEndpoint

@RunWith(RobolectricTestRunner::class)
class WsServiceTest {
    private val endpoint = WsEndpoint(0)

    @After
    fun close() {
        endpoint.stop()
        System.clearProperty("wsurl")
        WsService.setWebEnabled(false)
    }

    @Test
    fun itsStarterSetsTheLongConnectionGoingAndAStartWithTheWebTurnedOffOpensNone() {
        System.setProperty("wsurl", endpoint.url())
        WsService.setWebEnabled(false) // a static: an earlier screen may have turned it on
        Robolectric.buildService(WsService::class.java).create().startCommand(0, 1)
        Thread.sleep(500)
        assertEquals(0, endpoint.connections)
        assertNull(H5GameSdk.wsService)

        WsService.setWebEnabled(true)
        val service = Robolectric.buildService(WsService::class.java).create().startCommand(0, 1)
        waitUntil { endpoint.connections == 1 }
        assertEquals(service.get(), H5GameSdk.wsService)
        service.destroy()
        assertNull(H5GameSdk.wsService)
    }
}

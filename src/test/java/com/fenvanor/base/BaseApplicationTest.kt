/*
 * Checks under Robolectric that the manifest's application is App, that it is set as both
 * singletons and owns the shared event view model, and how the shared Gson parses untyped JSON
 * into a map.
 */
package com.fenvanor.base

import org.robolectric.RuntimeEnvironment
import com.fenvanor.youqutao.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun theManifestsApplicationRunsTheSetupAndItsGsonReadsNestedJsonAsPlainValues() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app, BaseApplication.instance)
        assertSame(BaseApplication.eventInstance, app.getAppViewModelProvider().get(BaseApplication.eventInstance.javaClass))

        val map: Map<String, *> = BaseApplication.gson.fromJson(
            """{"a":1,"b":2.5,"c":[1,"x",{"d":true}],"e":null,"f":1e3,"g":1700000000000}""", MapTypeToken().type
        )
        // Keys keep the JSON's order, and a null value still keeps its key.
        assertEquals(listOf("a", "b", "c", "e", "f", "g"), map.keys.toList())
        // Whole numbers come back as Int, or as Long when they exceed Int, and other numbers come
        // back as Double, so 1e3 is 1000.0.
        assertEquals(1, map["a"])
        assertEquals(2.5, map["b"])
        assertEquals(listOf(1, "x", mapOf("d" to true)), map["c"])
        assertEquals(null, map["e"])
        assertEquals(1000.0, map["f"])
        assertEquals(1700000000000L, map["g"])
    }
}

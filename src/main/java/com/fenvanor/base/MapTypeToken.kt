package com.fenvanor.base

import com.google.gson.reflect.TypeToken

/**
 * Type token for a String-keyed map, used to register [MapTypeAdapter].
 */
class MapTypeToken : TypeToken<Map<String, *>>()

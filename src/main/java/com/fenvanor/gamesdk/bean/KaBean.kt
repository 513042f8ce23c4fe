package com.fenvanor.gamesdk.bean

/**
 * One cell of the Xianxia board: 0 empty, 1 a hero, 7 to 10 a demon that blocks the way.
 */
class KaBean {
    var content = 0
}

package com.fenvanor.gamesdk.game.logic

import com.fenvanor.gamesdk.bean.KaBean

/**
 * The Xianxia 6x6 board: two heroes (1) start in opposite corners, four demons (7 to 10) stand in
 * row 2 from the left. A move slides both heroes the same way until a wall, a demon or the other
 * hero stops them; demons never move. The board is solved when the heroes stand side by side (not
 * diagonally). Cells are numbered row * 6 + column.
 */
object KaGameLogic {
    const val SIZE = 6
    const val HERO = 1

    private val START = IntArray(SIZE * SIZE).also {
        it[0] = HERO
        it[SIZE * SIZE - 1] = HERO
        it[12] = 7
        it[13] = 8
        it[14] = 9
        it[15] = 10
    }

    private val board = START.copyOf()

    fun reset() {
        START.copyInto(board)
    }

    fun moveLeft() = slide(0, -1)

    fun moveRight() = slide(0, 1)

    fun moveUp() = slide(-1, 0)

    fun moveDown() = slide(1, 0)

    /** Writes the board into the list's cells and returns the same list. */
    fun getNew(list: ArrayList<KaBean>): ArrayList<KaBean> {
        list.forEachIndexed { i, bean -> bean.content = board[i] }
        return list
    }

    fun isSolved(): Boolean {
        val heroes = board.indices.filter { board[it] == HERO }
        if (heroes.size != 2) return false
        val (a, b) = heroes
        val dr = Math.abs(a / SIZE - b / SIZE)
        val dc = Math.abs(a % SIZE - b % SIZE)
        return dr + dc == 1
    }

    private fun slide(dRow: Int, dCol: Int) {
        // The hero further along the move goes first, so the other one stops behind it.
        val heroes = board.indices.filter { board[it] == HERO }
            .sortedByDescending { (it / SIZE) * dRow + (it % SIZE) * dCol }
        for (start in heroes) {
            var row = start / SIZE
            var col = start % SIZE
            while (true) {
                val r = row + dRow
                val c = col + dCol
                if (r !in 0 until SIZE || c !in 0 until SIZE || board[r * SIZE + c] != 0) break
                row = r
                col = c
            }
            board[start] = 0
            board[row * SIZE + col] = HERO
        }
    }
}

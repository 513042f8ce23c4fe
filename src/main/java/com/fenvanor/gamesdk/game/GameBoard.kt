package com.fenvanor.gamesdk.game

import android.widget.ImageView
import com.fenvanor.gamesdk.R
import kotlin.random.Random

/**
 * The 3x3 sliding puzzle: tiles 1 to 8 and one gap. A tapped tile next to the gap (not diagonally)
 * slides into it; any other tap does nothing. Solved is 1 to 8 in row order with the gap last.
 * Cells are numbered row * 3 + column.
 */
class GameBoard(private val random: Random = Random.Default) {
    private val cells = IntArray(9)

    /** Lays the tiles out solved. */
    fun setup() {
        for (i in 0 until 8) cells[i] = i + 1
        cells[8] = 0
    }

    fun reset() = setup()

    /**
     * Mixes the tiles by sliding random tiles into the gap, so the puzzle can always be solved; it
     * never leaves the board solved.
     */
    fun shuffle() {
        do {
            var last = -1
            repeat(SHUFFLE_MOVES) {
                val gap = cells.indexOf(0)
                val options = neighbours(gap).filter { it != last }
                val pick = options[random.nextInt(options.size)]
                cells[gap] = cells[pick]
                cells[pick] = 0
                last = gap
            }
        } while (isSolved())
    }

    /** Slides the tile at row, col into the gap if they touch; true when it moved. */
    fun tap(row: Int, col: Int): Boolean {
        if (row !in 0..2 || col !in 0..2) return false
        val index = row * 3 + col
        val gap = cells.indexOf(0)
        if (index !in neighbours(gap)) return false
        cells[gap] = cells[index]
        cells[index] = 0
        return true
    }

    /** Shows each cell's tile in the view of the same index; the view tells its tile number. */
    fun render(views: List<ImageView>) {
        views.forEachIndexed { i, view ->
            view.setImageResource(TILE_IMAGES[cells[i]])
            view.contentDescription = if (cells[i] == 0) "" else cells[i].toString()
        }
    }

    fun isSolved(): Boolean = (0 until 8).all { cells[it] == it + 1 } && cells[8] == 0

    private fun neighbours(index: Int): List<Int> {
        val row = index / 3
        val col = index % 3
        val result = ArrayList<Int>(4)
        if (row > 0) result.add(index - 3)
        if (row < 2) result.add(index + 3)
        if (col > 0) result.add(index - 1)
        if (col < 2) result.add(index + 1)
        return result
    }

    companion object {
        private const val SHUFFLE_MOVES = 40

        private val TILE_IMAGES = intArrayOf(
            R.drawable.gamesdk_tile_0, R.drawable.gamesdk_tile_1, R.drawable.gamesdk_tile_2,
            R.drawable.gamesdk_tile_3, R.drawable.gamesdk_tile_4, R.drawable.gamesdk_tile_5,
            R.drawable.gamesdk_tile_6, R.drawable.gamesdk_tile_7, R.drawable.gamesdk_tile_8
        )
    }
}

/*
 * Runs a timed game in which a spinning view turns in the centre while one randomly typed
 * RandImager flies from centerPoint toward the edges of scoreLayout. Two coroutine loops share the
 * state fields: one rotates ratationView, the other moves the current imager, respawns it when it
 * leaves scoreLayout, and scores or ends the game from checkHit. Both loops act only after
 * initData sets gameState to 1, and spawnImager must run before movement starts. gameOver and
 * finish cancel both jobs.
 */
package com.fenvanor.gamesdk.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.ActivityMqtGameBinding
import com.fenvanor.gamesdk.ui.view.RandImager
import com.fenvanor.gamesdk.utils.coroutines.Run
import kotlin.random.Random
import kotlinx.coroutines.Job

class MqtCenGameActivity : BaseActivity<ActivityMqtGameBinding>() {
    /**
     * Both loops act only when this is 1; initData sets it.
     */
    private var gameState = 0
    /**
     * The single moving piece. It is null between removal and respawn, which pauses the move loop.
     */
    private var currentImager: RandImager? = null
    /**
     * Degrees added per rotation tick. directionAction flips its sign, so 22.5 becomes -22.5 and
     * the spin reverses.
     */
    private var rotationSpeed = 22.5
    private var rotationStep = 1
    /**
     * Per-axis direction of -1 or 1, multiplied by speedX and speedY on each move tick.
     * spawnImager re-rolls them.
     */
    private var dirX = -1
    private var dirY = -1
    private var speedX = 5f
    private var speedY = 8f
    private var rotateJob: Job? = null
    private var moveJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_mqt_game

    init {
        // Each tick with a step of 1 adds 22.5 to the rotation, so 0 becomes 22.5, then 45.
        rotateJob = Run.loop({ true }, 100L) {
            if (gameState == 1) {
                mBind.ratationView.rotation =
                    (mBind.ratationView.rotation + rotationStep * rotationSpeed).toFloat()
            }
        }
        moveJob = Run.loop({ true }, 16L) {
            if (gameState == 1 && currentImager != null) {
                //移动更新坐标
                Log.i("rinima", "11x-->${currentImager?.x}")
                Log.i("rinima", "111y--->${currentImager?.y}")
                // The piece moves by direction times speed. For example, x 300 with dirX -1 and
                // speedX 3 becomes 297.
                currentImager?.x = currentImager?.x!! + dirX * speedX
                currentImager?.y = currentImager?.y!! + dirY * speedY
                Log.i("rinima", "x-->${currentImager?.x}")
                Log.i("rinima", "y--->${currentImager?.y}")

                //判断边界
                if (currentImager?.x!! < 0 || currentImager?.x!! > mBind.scoreLayout.width || currentImager?.y!! > mBind.scoreLayout.height || currentImager?.y!! < 0) {
                    //超出边界侧重新生成
                    Run.onUi {
                        mBind.scoreLayout.removeView(currentImager)
                        currentImager = null
                        spawnImager()
                    }
                    return@loop
                }

                //碰撞检测
                val score: Int =
                    currentImager?.checkHit(mBind.topV, mBind.bootomV)!!
                if (score == -1) {
                    gameOver()
                    return@loop
                } else if (score == 1 || score == 2) {
                    Run.onUi {
                        mBind.scoreLayout.removeView(currentImager)
                        currentImager = null
                        spawnImager()
                        // The score text must parse as an Int. For example, "3" plus a score of 2
                        // becomes "5".
                        mBind.scoreTxt.text =
                            (mBind.scoreTxt.text.toString().toInt() + score).toString()
                    }
                    return@loop
                }
            }
        }
    }

    override fun initView() {
    }

    private fun spawnImager() {
        // The type is between 1 and 3 inclusive.
        val type: Int = Random.nextInt(3) + 1
        val imgs = RandImager(this)
        imgs.tag = "move"
        imgs.bindType(type)
        imgs.x = mBind.centerPoint.x
        imgs.y = mBind.centerPoint.y
        mBind.scoreLayout.pivotX = mBind.scoreLayout.width / 2f
        mBind.scoreLayout.pivotY = mBind.scoreLayout.height / 2f
        mBind.scoreLayout.addView(imgs)
        //获取随机方向
        if (Random.nextInt(100) < 50) {
            dirX = 1
        } else {
            dirX = -1
        }
        if (Random.nextInt(100) > 50) {
            dirY = 1
        } else {
            dirY = -1
        }
        // Each speed is a whole number from 1 to 5.
        speedX = (Random.nextInt(5) + 1).toFloat()
        speedY = (Random.nextInt(5) + 1).toFloat()
        currentImager = imgs
    }

    /**
     * Cancels the loops first, then shows the game-over panel with a copy of the current score.
     */
    fun gameOver() {
        rotateJob?.cancel()
        moveJob?.cancel()
        Run.onUi {
            mBind.gameoverLayout.visibility = View.VISIBLE
            mBind.scroeNumTxt.text = mBind.scoreTxt.text
        }
    }

    override fun initData() {
        gameState = 1
        // The first spawn is posted to scoreLayout so that it runs later on the UI thread instead
        // of inside initData.
        mBind.scoreLayout.post {

            spawnImager()
        }
    }

    override fun finish() {
        super.finish()
        rotateJob?.cancel()
        moveJob?.cancel()
    }

    override fun initListener() {
        mBind.backAction.setOnClickListener {
            finish()
        }
        mBind.directionAction.setOnClickListener {
            rotationSpeed = -rotationSpeed
        }
        mBind.back2Action.setOnClickListener {
            finish()
        }
        // Finishes and starts a fresh instance of this activity, so the next round begins with a
        // zero state.
        mBind.nextClick.setOnClickListener {
            finish()
            startActivity(Intent(this, MqtCenGameActivity::class.java))
        }
    }


}

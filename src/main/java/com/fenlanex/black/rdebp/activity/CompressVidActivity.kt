/*
 * Compresses one picked video to a lower video bit rate with RxFFmpeg. initViews shows the name
 * and size, then reads the bit rate on a background thread and enables the compress button only
 * once that value is in, since the target rate is derived from it. The seek bar sets ratio, the
 * share of the source rate to keep. compress runs an ffmpeg command on another thread whose
 * callbacks post progress and the result to the UI thread.
 */
package com.fenlanex.black.rdebp.activity

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.fenlanex.black.rdebp.ad.AdActivity
import com.fenlanex.black.rdebp.common.FileUtils
import com.fenlanex.black.rdebp.entity.RxFFmpegMediaInfo
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.io.File

import fenlanex.com.rdebp.R

/**
 * Shows a video's name, size and bit rate, and compresses it at the picked share of that bit rate
 * into the movies folder.
 */
class CompressVidActivity : AdActivity() {
    companion object {
        /**
         * The MediaModel travels as a Serializable extra under "model", which initViews reads
         * back.
         */
        fun start(context: Context, model: MediaModel) {
            context.startActivity(Intent(context, CompressVidActivity::class.java).putExtra("model", model))
        }
    }

    /**
     * Source bit rate in kb/s; 0 until the background read finishes.
     */
    private var bitRate = 0f
    /**
     * Percent of the source rate to keep; seek progress p gives p + 10, so the lowest value is 10.
     */
    private var ratio = 50

    override fun getLayoutId(): Int = R.layout.activity_compress_vid

    override fun initViews() {
        val model = intent.getSerializableExtra("model") as MediaModel
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("视频压缩")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tv_name).text = model.name
        val tvInfo = findViewById<TextView>(R.id.tv_info)
        tvInfo.text = "大小：" + model.sizeText
        val button = findViewById<View>(R.id.btn_compress)
        button.isEnabled = false
        button.setOnClickListener { compress(model) }
        findViewById<SeekBar>(R.id.seek).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    ratio = progress + 10
                    showTargetRate()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Progress 40 gives the default ratio of 50.
            progress = ratio - 10
        }
        Thread {
            bitRate = RxFFmpegMediaInfo(model.path).bitRate
            runOnUiThread {
                tvInfo.text = "大小：" + model.sizeText + "　码率：" + bitRate.toInt() + " kb/s"
                showTargetRate()
                button.isEnabled = true
            }
        }.start()
    }

    /**
     * For example, 2000 kb/s at 50% gives 1000; the floor of 1 means a zero bitRate still gives 1
     * rather than 0.
     */
    private fun targetRate(): Int = (bitRate * ratio / 100).toInt().coerceAtLeast(1)

    private fun showTargetRate() {
        findViewById<TextView>(R.id.tv_rate).text = "目标码率：" + targetRate() + " kb/s（原码率的 $ratio%）"
    }

    private fun compress(model: MediaModel) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val out = File(dir, "compress_" + System.currentTimeMillis() + ".mp4")
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        val tvResult = findViewById<TextView>(R.id.tv_result)
        tvResult.text = "正在压缩..."
        // -y lets ffmpeg overwrite the output, -b:v sets the video bit rate in kbit/s, and the
        // container follows the .mp4 extension.
        val command = arrayOf("ffmpeg", "-y", "-i", model.path, "-b:v", targetRate().toString() + "k", out.absolutePath)
        Thread {
            RxFFmpegInvoke.getInstance().runCommand(command, object : RxFFmpegInvoke.IFFmpegListener {
                override fun onFinish() {
                    // Registers the new file with the media scanner so galleries can list it; this
                    // runs on the ffmpeg thread, and only the view updates go to the UI thread.
                    MediaUtils.scanFile(this@CompressVidActivity, out.absolutePath)
                    runOnUiThread {
                        progressBar.progress = 100
                        tvResult.text = "压缩完成：" + FileUtils.formatFileSize(out.length()) + "\n已保存到 " + out.absolutePath
                    }
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    runOnUiThread { progressBar.progress = progress }
                }

                override fun onError(message: String) {
                    runOnUiThread { tvResult.text = "压缩失败：$message" }
                }
            })
        }.start()
    }
}

/*
 * Re-encodes one picture file as a JPEG at a chosen quality. initViews loads the preview with
 * Glide, shows the file size and wires the seek bar to quality. compress decodes, writes and
 * media-scans on a background thread, then posts the new size and path, or a failure message, to
 * the UI thread.
 */
package com.fenlanex.black.rdebp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fenlanex.black.rdebp.ad.AdActivity
import com.fenlanex.black.rdebp.common.FileUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.MediaUtils

import java.io.File
import java.io.FileOutputStream

import fenlanex.com.rdebp.R

/**
 * Shows a picture and its size, and compresses it to a JPEG at the picked quality in the pictures folder.
 */
class PicCompressActivity : AdActivity() {
    companion object {
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, PicCompressActivity::class.java).putExtra("path", path))
        }
    }

    /**
     * JPEG quality, 10 at the lowest; seek progress p maps to p + 10.
     */
    private var quality = 60

    override fun getLayoutId(): Int = R.layout.activity_pic_compress

    override fun initViews() {
        // The !! throws if the extra is missing, so this screen has to be opened through start.
        val path = intent.getStringExtra("path")!!
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("图片压缩")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        Glide.with(this).load(path).into(findViewById<ImageView>(R.id.iv))
        findViewById<TextView>(R.id.tv_size).text = "原图大小：" + FileUtils.formatFileSize(File(path).length())
        val tvQuality = findViewById<TextView>(R.id.tv_quality)
        findViewById<SeekBar>(R.id.seek).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    quality = progress + 10
                    tvQuality.text = "压缩质量：$quality"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // Progress 50 gives the default quality of 60.
            progress = quality - 10
        }
        findViewById<View>(R.id.btn_compress).setOnClickListener { compress(path) }
    }

    private fun compress(path: String) {
        showProgress("正在压缩...")
        Thread {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            // Named by the current time in milliseconds, so each run writes a new file.
            val out = File(dir, "compress_" + System.currentTimeMillis() + ".jpg")
            val bitmap = BitmapFactory.decodeFile(path)
            // decodeFile gives null for an unreadable image, and the && then skips opening the
            // output, so no empty file is made; use closes the stream even when compress throws.
            val success = bitmap != null && FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            if (success) MediaUtils.scanFile(this, out.absolutePath)
            runOnUiThread {
                hideProgress()
                findViewById<TextView>(R.id.tv_result).text =
                    if (success) "压缩后大小：" + FileUtils.formatFileSize(out.length()) + "\n已保存到 " + out.absolutePath else "压缩失败"
            }
        }.start()
    }
}

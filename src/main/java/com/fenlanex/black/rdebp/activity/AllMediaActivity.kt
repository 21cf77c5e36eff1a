/*
 * Shows one kind of media file (images, videos, audio or archives), chosen by the int passed to
 * start, as a tappable list with ads below it. initViews reads the type and sets the title, click
 * action and loader from it. The media list is loaded on a background thread and handed to the
 * adapter on the UI thread. Tapping an archive opens a confirm dialog, and a ".zip" file is then
 * extracted on a worker thread while a progress indicator stays up until the result toast.
 */
package com.fenlanex.black.rdebp.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.fenlanex.black.rdebp.App
import fenlanex.com.rdebp.R.id
import com.fenlanex.black.rdebp.ad.AdActivity
import com.fenlanex.black.rdebp.adapter.MediasAdapter
import com.fenlanex.black.rdebp.common.FileOpener
import com.fenlanex.black.rdebp.common.ZipUtils
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaUtils

import java.io.File

import fenlanex.com.rdebp.R

class AllMediaActivity : AdActivity() {

    /**
     * Stays 1 when no "type" extra is sent. Only 2 (video), 3 (audio) and 4 (archive) are
     * special-cased, and any other value is treated as images.
     */
    private var mediaType = 1
    private var title = "图片"
    private lateinit var adapter : MediasAdapter
    companion object Launcher {
        /**
         * Puts the type under the key "type", which initViews reads back.
         */
        fun start(context: Context,type : Int){
            val intent = Intent(context,AllMediaActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int  = R.layout.activity_medias

    override fun initViews() {
        findViewById<QMUITopBarLayout>(id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        // The raw value goes unchanged to MediaUtils.loadMedia. So an unknown type such as 7 gets
        // the image title and opener but is still loaded as type 7.
        mediaType = intent.getIntExtra("type",mediaType)
        title = when(mediaType){
            2->"视频"
            3->"音频"
            4->"压缩包"
            else->"图片"
        }
        findViewById<QMUITopBarLayout>(id.topBar).setTitle(title)
        // Starts empty so the list can show at once. The background loader fills it later.
        adapter = MediasAdapter(arrayListOf())
        findViewById<RecyclerView>(id.recycler_picker_media).apply {
            layoutManager =LinearLayoutManager(activity)
            adapter = this@AllMediaActivity.adapter
        }
        adapter.setOnItemClickListener{_,_,position ->
            val item = adapter.getItem(position)
            when(mediaType){
                2-> FileOpener.openVideo(activity,File(item.path))//视频
                3-> FileOpener.openAudio(activity,File(item.path))//音频
                4-> showUnzipDialog(item)
                else->FileOpener.openImage(activity,File(item.path))//图片
            }
        }
        // Loading runs off the main thread. setList touches views, so it is posted back with
        // runOnUiThread.
        Thread {
            val medias = MediaUtils.loadMedia(activity, mediaType)
            runOnUiThread { adapter.setList(medias) }
        }.start()
        showAd(findViewById<FrameLayout>(id.firstAdContainer), findViewById<FrameLayout>(id.secondAdContainer))
    }

    /**
     * Shared by the "no" button and only closes the dialog.
     */
    private object DismissListener :
        QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog?, index: Int) {
            dialog!!.dismiss()
        }
    }

    private fun showUnzipDialog(model: MediaModel){
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setMessage("是否需要解压此文件？")
        builder.addAction("否",DismissListener)
        builder.addAction("是",QMUIDialogAction.ActionListener{ dialog, _ ->
                    dialog.dismiss()
                    // Splits at the last dot, so "a.b.zip" gives "a.b" and ".zip"; a name with no dot
                    // has no extension and is refused.
                    val dotIndex = model.name.lastIndexOf(".").let { if (it < 0) model.name.length else it }
                    val baseName = model.name.substring(0,dotIndex)
                    val extension = model.name.substring(dotIndex)
                    // Ignores case, so ".ZIP" is taken too.
                    if(!extension.equals(".zip", true)){
                        Toast.makeText(activity,"暂不支持此类型解压！", Toast.LENGTH_LONG).show()
                        return@ActionListener
                    }
                    // Shown before the worker starts and hidden only inside the UI callback, so it
                    // stays up for both success and failure.
                    showProgress("正在解压...")
                    // Extracts into a folder under documentsPath named after the part before the
                    // last dot.
                    val path = App.getContext().documentsPath + "/" + baseName

                    // Unzipping blocks, so it runs on its own thread. The boolean it returns only
                    // picks which toast is shown.
                    Thread {
                        val isSuccess = ZipUtils.unzip(model.path,path)
                        runOnUiThread {
                            Toast.makeText(activity,if(isSuccess) "解压成功，请至全部文件列表中查看" else "解压失败", Toast.LENGTH_LONG).show()
                            hideProgress()
                        }
                    }.start()
                })
        builder.show()
    }
}

/*
 * Describes one file entry for a list: name, time, count, folder path, the File itself, and a flag
 * plus icon resource that setFlagAndIcon derives from the name's extension. The four static
 * extension lists are shared by every instance and filled on first use by the matching isX helper.
 * setFileName must run before setFlagAndIcon, since the classification reads only fileName.
 */
package com.fenlanex.black.rdebp.entity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import fenlanex.com.rdebp.R;

public class HomeFileModel  {
    private String fileName;
    private String time;
    private String count;
    private String folderPath;
    private File file;
    private int icon;
    private int flag;
    /**
     * Empty at class load; each list is populated the first time its helper finds it empty, and
     * every entry includes the leading dot so it matches the suffix form taken by setFlagAndIcon.
     */
    private static final ArrayList<String> ZIP =new ArrayList<>();
    private static final ArrayList<String> VIDEO =new ArrayList<>();
    private static final ArrayList<String> MUSIC =new ArrayList<>();
    private static final ArrayList<String> PICTURE =new ArrayList<>();
    /**
     * Case-insensitive match of a suffix such as ".MP3" against the music list; returns false for
     * any suffix not listed.
     */
    private boolean isMusic(String suffix){
        ArrayList<String> data = MUSIC;
        if (data.isEmpty()){
            data.add(".mpeg");
            data.add(".mp3");
            data.add(".mpeg-4");
            data.add(".midi");
            data.add(".wma");
            data.add(".flac");
            data.add(".m4a");
            data.add(".mid");
            data.add(".xmf");
            data.add(".ogg");
            data.add(".wav");

        }
        for (String text : data) {
            if (text.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same fill-then-scan pattern as isMusic, over the picture list.
     */
    private boolean isPicture(String suffix){
        ArrayList<String> data = PICTURE;
        if (data.isEmpty()){
            data.add(".gif");
            data.add(".png");
            data.add(".jpg");
            data.add(".jpeg");
            data.add(".webp");
            data.add(".bmp");

        }
        for (String text : data) {
            if (text.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }
    private boolean isVideo(String suffix){
        ArrayList<String> data = VIDEO;
        if (data.isEmpty()){
            data.add(".avi");
            data.add(".mov");
            data.add(".rmvb");
            data.add(".rm");
            data.add(".flv");
            data.add(".mp4");
            data.add(".3gp");

        }
        for (String text : data) {
            if (text.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }
    private boolean isZip(String suffix){
        ArrayList<String> data = ZIP;
        if (data.isEmpty()){
            data.add(".7z");
            data.add(".zip");
            data.add(".rar");

        }
        for (String text : data) {
            if (text.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }

    public String getCount() {
        return count;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFlag() {
        return flag;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Sets flag 1 to 10 by testing the suffix in a fixed order: zip, PDF, Word, PowerPoint, Excel,
     * video, music, text, picture, and otherwise unknown (10). The first match sets the flag and
     * returns, so a suffix listed in two groups takes the earlier one.
     */
    public void setFlagAndIcon(){
        // A null or empty name is unknown.
        if (TextUtils.isEmpty(fileName)){
            setFlag(10);
            setIcon(R.mipmap.ic_file_unknown);
            return;
        }
        // lastIndexOf picks the last dot, so "a.tar.gz" gives ".gz"; an index of 0, as in
        // ".hidden", counts as no extension and yields unknown, as does a name with no dot (-1).
        int index = fileName.lastIndexOf(".");
        if (index<=0){
            setFlag(10);
            setIcon(R.mipmap.ic_file_unknown);
            return;
        }
        // The suffix keeps its dot, e.g. "Report.DOCX" gives ".DOCX", which equalsIgnoreCase
        // matches to ".docx" for flag 3.
        String suffix = fileName.substring(index);
        if (isZip(suffix)){
            setFlag(1);
            setIcon(R.mipmap.ic_file_zip);
            return;
        }
        // Types with one or two extensions are compared inline instead of through a list.
        if (suffix.equalsIgnoreCase(".PDF")){
            setFlag(2);
            setIcon(R.mipmap.ic_file_pdf);
            return;
        }
        if (suffix.equalsIgnoreCase(".doc")||suffix.equalsIgnoreCase(".docx")){
            setFlag(3);
            setIcon(R.mipmap.ic_file_word);
            return;
        }
        if (suffix.equalsIgnoreCase(".ppt")||suffix.equalsIgnoreCase(".pptx")){
            setFlag(4);
            setIcon(R.mipmap.ic_file_ppt);
            return;
        }
        if (suffix.equalsIgnoreCase(".xls")||suffix.equalsIgnoreCase(".xlsx")){
            setFlag(5);
            setIcon(R.mipmap.ic_file_excel);
            return;
        }
        if (isVideo(suffix)){
            setFlag(6);
            setIcon(R.mipmap.ic_file_video);
            return;
        }
        if (isMusic(suffix)){
            setFlag(7);
            setIcon(R.mipmap.ic_file_music);
            return;
        }
        if (suffix.equalsIgnoreCase(".txt")){
            setFlag(8);
            setIcon(R.mipmap.ic_file_text);
            return;
        }
        if (isPicture(suffix)) {
            setFlag(9);
        }else{
            setFlag(10);
            setIcon(R.mipmap.ic_file_unknown);
        }
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

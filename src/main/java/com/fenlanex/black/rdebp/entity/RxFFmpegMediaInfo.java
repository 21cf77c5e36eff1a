/*
 * Queries RxFFmpeg for a file's media info in the constructor and keeps the bit rate parsed from
 * it; duration stays at its default "00:00".
 */
package com.fenlanex.black.rdebp.entity;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * 可以获得视频的一些参数信息
 * 比如比特率，时长，路径等
 */
public class RxFFmpegMediaInfo {

    private final static String BIT_RATE_TITLE = "videostream_codecpar_bit_rate" ;// 比特率标题
    private final static String DURATION_TITLE = "duration" ;// 时长标题
    private final String path ;
    private String duration = "00:00" ;// 时长
    /**
     * 400 is kept when the info has no bit-rate entry.
     */
    private float bitRate = 4 * 100  ;// 比特率

    // 获取视屏参数
    public RxFFmpegMediaInfo(String path){
        this.path = path;
        String mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        System.out.println(mediaInfo);
        // The info is read as "key=value" entries separated by ";"; an entry without "=" splits to
        // one part and is skipped by the length check.
        String[] entries = mediaInfo.split(";");
        for (String item : entries){
            String[] pair = item.split("=");
            if (pair.length > 1){
                if (pair[0].equals(DURATION_TITLE)){
                    // 时长暂不解析
                }else if (pair[0].equals(BIT_RATE_TITLE)){
                    // Drops everything from the last space on, so "1200 kb/s" parses as 1200.0; a
                    // value with no space makes substring throw StringIndexOutOfBoundsException.
                    this.bitRate = Float.parseFloat(pair[1].substring(0,pair[1].lastIndexOf(" ")));
                }
            }
        }
    }

    /**
     * 获取视频比特率
     */
    public float getBitRate() {
        return bitRate;
    }

    /**
     * 获取时长
     */
    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void print(){
        System.out.println("RxFFmpegMediaInfo{" +
                "bitRate=" + bitRate +
                ", duration='" + duration + '\'' +
                '}');
    }
}

/*
 * Plain entity for one row of VIDEO_PARSE: a name, path, cover and source string per video. Its
 * Long id stays null until VideoParseDao inserts the row and writes the generated rowid back.
 */
package com.fenlanex.black.rdebp.util.db;

import java.io.Serializable;

public class VideoParse implements Serializable {
	/**
	 * Boxed so that null can mean not yet stored; hasKey in the DAO tests exactly this.
	 */
	private Long id;
	private String videoName;
	private String videoPath;
	private String videoCover;
	private String videoSource;

	public VideoParse() {
	}

	public VideoParse(Long id, String videoName, String videoPath, String videoCover, String videoSource) {
		this.id = id;
		this.videoName = videoName;
		this.videoPath = videoPath;
		this.videoCover = videoCover;
		this.videoSource = videoSource;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}
}

/*
 * Plain record for one remote file entry: file name, display name, size, modification time and a
 * download flag. Each has an unchecked getter and setter.
 */
package com.caltaren.mivsn.entity;

public class OnlineEntity {

	public String fileName; //文件名
	public String name; //显示名
	public int filesize; //文件大小
	public String filetime; //文件修改时间
	public boolean needsDownload;



	public String getfileName() {

		return fileName;

	}

	public void setfileName(String fileName) {

		this.fileName = fileName;

	}




	public String getname() {

		return name;

	}

	public void setname(String name) {

		this.name = name;

	}

	/**
	 * The size is an int, so values above Integer.MAX_VALUE cannot be held.
	 */
	public int getfilesize() {

		return filesize;

	}

	public void setfilesize(int filesize) {

		this.filesize = filesize;

	}


	public String getfiletime() {

		return filetime;

	}

	public void setfiletime(String filetime) {

		this.filetime = filetime;

	}


	/**
	 * Returns false until setNeedsDownload(true) is called.
	 */
	public boolean getNeedsDownload() {

		return needsDownload;

	}

	public void setNeedsDownload(boolean needsDownload) {

		this.needsDownload = needsDownload;

	}

}

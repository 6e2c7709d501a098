/*
 * Wraps a single photo path; AddCheckInfosdeviceInfo keeps these in an array.
 */
package com.quasatia.yunzichan.entity.model.check;

public class PicPathMessage {
	public String picPath;// 照片访问路径
}

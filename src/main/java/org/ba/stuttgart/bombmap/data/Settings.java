/*
 * Holds global display settings as static fields: a graphic size that starts at 0, and an image
 * height and width that stay 0 until set.
 */
package org.ba.stuttgart.bombmap.data;

public class Settings {
	private static int graphicSize=0;
	private static int imageHeight;
	private static int imageWidth;
	
	public static void setGraphicSize(int size){
		graphicSize=size;
	}
	public static int getGraphicSize(){
		return (graphicSize);
	}
	public static void setImageHeight(int height){
		imageHeight=height;
	}
	public static int getImageHeight(){
		return imageHeight;
	}
	public static void setImageWidth(int Width){
		imageWidth=Width;
	}
	public static int getImageWidth(){
		return imageWidth;
	}
	
}

/*
 * Runs ZipImages.zipFolder once on a fixed local image folder, after marking that folder readable
 * and writable, and passes the same folder path as the second argument.
 */
package com.seltavik.game.theme.ImageZip;

import java.io.File;

public class MainClass {
	public static void main(String[] args) {
		ZipImages zipObj = new ZipImages();
	File inputFolder =	new File("/Users/devuser/Documents/Sample Studio/Jigsaw/Jigsaw New/Actors/JIgsaw-Actors/android/src/dataset/assets/Image/game_images");
	inputFolder.setReadable(true);
	inputFolder.setWritable(true);
		zipObj.zipFolder(inputFolder,"/Users/devuser/Documents/Sample Studio/Jigsaw/Jigsaw New/Actors/JIgsaw-Actors/android/src/dataset/assets/Image/game_images");
	}
}

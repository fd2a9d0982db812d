package com.seltavik.game.theme.ImageZip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes every regular file of a folder (not recursive) into outputPath + ".zip",
 * each entry named by the plain file name. Errors are printed, not thrown.
 */
public class ZipImages {
	public void zipFolder(File inputFolder, String outputPath) {
		try {
			if (!inputFolder.isDirectory()) {
				throw new FileNotFoundException(inputFolder.getPath());
			}
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(outputPath + ".zip"))) {
				for (File file : inputFolder.listFiles()) {
					if (!file.isFile()) {
						continue;
					}
					zip.putNextEntry(new ZipEntry(file.getName()));
					Files.copy(file.toPath(), zip);
					zip.closeEntry();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

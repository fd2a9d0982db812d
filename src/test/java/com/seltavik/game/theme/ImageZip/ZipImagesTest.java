/*
 * Tests the folder zipper on real files in a JUnit temp directory. A zip written beside the folder
 * must hold each top-level file with identical bytes and nothing from a subfolder. A missing
 * folder must produce no zip and only an error report on standard error.
 */
package com.seltavik.game.theme.ImageZip;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipImagesTest {

	@TempDir
	File temp;

	@Test
	void eachFileOfTheFolderIsZippedBesideIt() throws Exception {
		File folder = new File(temp, "game_images");
		File nested = new File(folder, "nested");
		nested.mkdirs();
		Files.write(new File(nested, "inner.png").toPath(), new byte[] { 1 });
		// 3000 bytes from a fixed seed give content that compresses poorly but is the same on
		// every run.
		byte[] image = new byte[3000];
		new Random(7).nextBytes(image);
		Map<String, byte[]> files = Map.of("entity_01.png", image, "notes.txt",
				"two\nlines".getBytes(StandardCharsets.UTF_8));
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			Files.write(new File(folder, file.getKey()).toPath(), file.getValue());
		}
		// The second argument is the output path without extension; the zip is opened below at
		// that path plus .zip.
		new ZipImages().zipFolder(folder, folder.getPath());
		Map<String, byte[]> zipped = new HashMap<>();
		try (ZipFile zip = new ZipFile(folder.getPath() + ".zip")) {
			for (ZipEntry entry : Collections.list(zip.entries())) {
				zipped.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
			}
		}
		// Equal key sets rule out both the nested file and any directory entry, as well as any
		// lost file.
		assertEquals(files.keySet(), zipped.keySet());
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			assertArrayEquals(file.getValue(), zipped.get(file.getKey()), file.getKey());
		}
	}

	@Test
	void aMissingFolderWritesNoZipAndReportsTheError() {
		File missing = new File(temp, "missing");
		// Standard error is swapped for a buffer and restored in finally, so a failing call cannot
		// leave later tests writing into the buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			new ZipImages().zipFolder(missing, missing.getPath());
		} finally {
			System.setErr(err);
		}
		assertFalse(new File(missing.getPath() + ".zip").exists());
		// The report must carry the exception's class name followed by the missing path, as
		// printed for a FileNotFoundException.
		assertTrue(captured.toString().contains("FileNotFoundException: " + missing.getPath()), captured.toString());
	}
}

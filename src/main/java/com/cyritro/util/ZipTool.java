/*
 * Extracts every entry of a zip file into a target folder with java.util.zip, streaming each file
 * through a 4 KB buffer.
 */
package com.cyritro.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * zip 解压
 */
public class ZipTool {

	/**
	 * 把 zipPath 解压到 folder，目录按需创建
	 */
	public void execute(String zipPath, String folder) throws ZipException, IOException {
		ZipFile zip = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parents are created for every file because an archive need not list directory
				// entries first, or at all.
				file.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buf = new byte[4 * 1024];
					int len;
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
				} finally {
					// If copying fails, both streams and the ZipFile are still closed and the
					// exception reaches the caller; files already written are kept.
					in.close();
					out.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}

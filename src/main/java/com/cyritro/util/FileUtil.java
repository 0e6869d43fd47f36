/*
 * File helpers: an existence check, and a copy from a stream to a file that closes the streams and
 * removes a partly written file on failure.
 */
package com.cyritro.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	public static boolean isFileExist(String path) {
		return new File(path).exists();
	}

	/** 把输入流写入 path 下的 fileName，失败时返回 null */
	public File writeToSDfromInput(String path, String fileName, InputStream input) {
		if (input == null) {
			return null;
		}
		File file = new File(path, fileName);
		OutputStream output = null;
		try {
			// The mkdirs result is not checked, so a failure to create the folder shows up as an
			// IOException from FileOutputStream.
			file.getParentFile().mkdirs();
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4 * 1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// Deleting the partial file and returning null keeps a truncated file from looking
			// like success.
			file.delete();
			file = null;
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}

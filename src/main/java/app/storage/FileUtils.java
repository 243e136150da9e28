/*
 * Static file helpers: find the app's files directory, test whether a path exists, read a whole
 * file into memory, and write a byte array to a named file. Both I/O methods log failures instead
 * of throwing, so callers spot failure by an empty array or a null path.
 */
package app.storage;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.logging.Logger;

public class FileUtils {

	/**
	 * Returns null when the context or its files directory is null.
	 */
	public static String getFilesDirPath(Context context) {
		return context != null && context.getFilesDir() != null ?
				context.getFilesDir().getAbsolutePath() :
				null;
	}

	public static boolean exists2(String file) {
		File archive = new File(file);
		return archive.exists();
	}

	public static byte[] readBytes(String filePath) {
		File file = new File(filePath);
		try (InputStream inputStream = new FileInputStream(file)) {
			long fileLength = file.length();
			if (fileLength > Integer.MAX_VALUE) {
				throw new IOException("Could not completely read file " + file.getName() + " as it is too long (" + fileLength + " bytes, max supported " + Integer.MAX_VALUE + ")");
			}

			byte[] bytes = new byte[(int) fileLength];
			int offset = 0;
			int numRead;
			// Loops because one read may return fewer bytes than asked. A negative count means end
			// of file, which leaves offset short and triggers the exception below.
			while (offset < bytes.length && (numRead = inputStream.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}

			if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file.getName());
			}

			return bytes;
		} catch (Exception e) {
			Logger.logError(e.getMessage());
		}

		return new byte[0];
	}

	public static String writeBytes(byte[] data, String filePath, String fileName) {
		String filePathResult = null;
		try {
			File file = new File(filePath);
			// Creates any missing parent directories. Its boolean result is ignored, since it is
			// also false when the directory already exists.
			file.mkdirs();
			File fileToWrite = new File(file, fileName);
			try (FileOutputStream fos = new FileOutputStream(fileToWrite); BufferedOutputStream bos = new BufferedOutputStream(fos)) {
				bos.write(data);
				filePathResult = fileToWrite.getAbsolutePath();
				bos.flush();
				fos.flush();
			}

		} catch (Exception e) {
			Logger.logError(e.getMessage());
		}
		return filePathResult;
	}


}

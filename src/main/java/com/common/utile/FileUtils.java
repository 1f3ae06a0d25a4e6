package com.common.utile;

import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/** Closes the stream if there is one; a failure to close is ignored. */
	public static void closeInputStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}

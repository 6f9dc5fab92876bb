/*
 * Deletes a file or a whole directory tree given a path string and reports whether it succeeded.
 * deletePath picks deleteFile or deleteDirectory, and deleteDirectory calls both again for each
 * child.
 */
package org.lorvono;

import java.io.File;

public class FileDeleter {
	
	public static boolean deletePath(String pathName) {
		File path = new File(pathName);
		if (!path.exists())
			return false;
		
		if (path.isFile())
			return deleteFile(pathName);
		
		return deleteDirectory(pathName);
	}
	
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		
		if (!file.isFile() || !file.exists())
			return false;
		
		return file.delete();
	}

	/**
	 * Empties the directory depth-first before removing it, because File.delete fails on a
	 * non-empty directory. The first child that cannot be deleted stops the walk and returns
	 * false, and the remaining entries stay in place.
	 */
	public static boolean deleteDirectory(String directoryPath) {
		boolean flag = false;
		String sep = File.separator;
		if (!directoryPath.endsWith(sep))
			directoryPath = directoryPath + sep;

		File directory = new File(directoryPath);
		if (!directory.exists() || !directory.isDirectory())
			return flag;

		File[] files = directory.listFiles();
		boolean done = true;
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					done = deleteFile(files[i].getAbsolutePath());
					if (!done) {
						break;
					}
				} else {
					done = deleteDirectory(files[i].getAbsolutePath());
					if (!done) {
						break;
					}
				}
			}
		}

		if (!done)
			return false;

		if (directory.delete())
			flag = true;

		return flag;
	}
}

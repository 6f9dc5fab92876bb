package org.lorvono;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeCalculator
{
	
	private static double formatToUnit(long size, int unit) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
		DecimalFormat df = new DecimalFormat("#.00", symbols);
		double result = 0F;
		switch (unit) {
		case 1:
			result = Double.valueOf(df.format((double) size));
			break;
		case 2:
			result = Double.valueOf(df.format(size / 1024.0));
			break;
		case 3:
			result = Double.valueOf(df.format(size / 1048576.0));
			break;
		case 4:
			result = Double.valueOf(df.format(size / 1073741824.0));
			break;
		}
		return result;
	}

	/**
	 * Get specified path size in some unit
	 * 
	 * @param path
	 *            to calculate size
	 * @param unit
	 *            of calculated size
	 * @return calculated size in specified unit of directory or file
	 */
	public static double getSizeInUnit(String path, int unit) {
		File file = new File(path);
		long size = 0;
		try {
			size = file.isDirectory() ? getDirectorySize(file)
					: getFileLength(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return formatToUnit(size, unit);
	}

	private static long getFileLength(File file) {
		return file.exists() ? file.length() : 0;
	}

	public static String getDecimalPattern(double size) {
		if (size < 10) {
			return "0.00";
		} else if (size < 100) {
			return "##.0";
		} else {
			return "###";
		}
	}

	public static String[] formatSize(long size) {
		String[] result = { "0", "B" };
		if (size != 0) {
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
			if (size < 1024L) {
				DecimalFormat df = new DecimalFormat(
						getDecimalPattern(size), symbols);
				result[0] = df.format((double) size);
				result[1] = "B";
			} else if (size < 1048576L) {
				DecimalFormat df = new DecimalFormat(
						getDecimalPattern(size / 1024.0), symbols);
				result[0] = df.format(size / 1024.0);
				result[1] = StringTable.UNIT_KB;
			} else if (size < 1073741824L) {
				DecimalFormat df = new DecimalFormat(
						getDecimalPattern(size / 1048576.0), symbols);
				result[0] = df.format(size / 1048576.0);
				result[1] = StringTable.UNIT_MB;
			} else {
				DecimalFormat df = new DecimalFormat(
						getDecimalPattern(size / 1073741824.0), symbols);
				result[0] = df.format(size / 1073741824.0);
				result[1] = StringTable.UNIT_GB;
			}
		}
		return result;
	}

	/**
	 * Counts one 4096-byte block for every directory plus the lengths of
	 * all contained files.
	 * 
	 * @param directory
	 *            to calculate size
	 * @return summary size of elements of specified directory.
	 */
	private static long getDirectorySize(File directory) {
		long size = 4096;// minimal size of directory
		File[] files = directory.listFiles();
		if (files != null)
			for (int i = 0; i < files.length; i++)
				size += files[i].isDirectory() ? getDirectorySize(files[i])
						: getFileLength(files[i]);
		return size;
	}
}

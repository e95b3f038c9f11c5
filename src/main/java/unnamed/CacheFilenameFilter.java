/*
 * Accepts a directory entry only when its name starts with the prefix given at construction; the
 * directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 缓存文件名过滤器
 */
final class CacheFilenameFilter implements FilenameFilter {

	private String mFilenamePrefix;

	CacheFilenameFilter(String prefix) {
		this.mFilenamePrefix = prefix;
	}

	@Override
	public final boolean accept(File file, String filename) {
		return filename.startsWith(this.mFilenamePrefix);
	}

}

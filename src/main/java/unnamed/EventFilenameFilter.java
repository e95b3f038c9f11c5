/*
 * Passes only file names beginning with the stored prefix, ignoring the directory; appendEvent
 * uses it to count session files.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 事件文件名过滤器
 */
final class EventFilenameFilter implements FilenameFilter {
	private String fileNamePrefix;

	EventFilenameFilter(String startStr) {
		this.fileNamePrefix = startStr;
	}

	@Override
	public final boolean accept(final File dir, final String filename) {
		return filename.startsWith(this.fileNamePrefix);
	}
}

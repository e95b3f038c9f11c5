/*
 * Keeps tracked events on disk as one file per session, one JSON array per line, with a
 * session-start event as each new file's first line. appendEvent adds lines to the current
 * session's file; loadPendingEvents rereads a waiting batch file or, if none exists, has
 * gatherEvents merge earlier session files into it and delete them. clearPendingEvents removes the
 * batch so the next load gathers again. The public methods are synchronized on the class, so their
 * file reads, writes and deletions do not interleave.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件缓存类
 */
class EventCache {
	/**
	 * Last session-start event built by buildSessionStartEvent; null until the first one is built.
	 */
	static JSONArray sessionStartEvent;

	/**
	 * 获取缓存数据
	 */
	public synchronized static JSONArray loadPendingEvents() {
		File tempFile = TrackerState.context.getFileStreamPath("CNZZSendEvents");
		if (!tempFile.exists()) {
			return gatherEvents("CNZZSendEvents", "CNZZEvents");
		}
		FileInputStream fInputStream = null;
		try {
			fInputStream = TrackerState.context.openFileInput("CNZZSendEvents");
			byte[] buf = new byte[fInputStream.available()];
			fInputStream.read(buf);
			try {
				return new JSONArray(new String(buf));
			} catch (JSONException e) {
				Log.d("CNZZ", "exception " + e.toString());
				// A batch that no longer parses is deleted, so the next call gathers from the
				// session files again.
				tempFile.delete();
				return null;
			} finally {
				if (fInputStream != null) {
					fInputStream.close();
				}
				fInputStream = null;
			}
		} catch (IOException e) {
			Log.d("CNZZ",
					"Fail to read " + "CNZZSendEvents" + ".");
		} finally {
			try {
				if (fInputStream != null) {
					fInputStream.close();
				}
			} catch (Exception e1) {
			}
		}
		return null;
	}
	
	/**
	 * 收集需要发送的事件
	 * 
	 * @param sendFileName
	 *            先要写向的文件(待发送)名称
	 * @param fileNamePrefix
	 *            目录里需要遍历的文件名前缀(当前缓存)
	 */
	private static JSONArray gatherEvents(String sendFileName, String fileNamePrefix) {
		String[] necessarySendFiles = TrackerState.context.getFilesDir().list(
				new CacheFilenameFilter(fileNamePrefix));
		if (necessarySendFiles == null || necessarySendFiles.length == 0) {
			return null;
		}
		// Sorting by name orders files by the text after the underscore, the session start time.
		Arrays.sort(necessarySendFiles);
		long totalFileSize = 0;
		JSONArray tempJSON = new JSONArray();

		for (int i = 0; i < necessarySendFiles.length; ++i) {
			String[] tempElements = necessarySendFiles[i].split("_");
			// A name that does not split into exactly two parts is deleted and aborts the whole
			// gather with null, leaving the remaining files in place.
			if (tempElements.length != 2) {
				Log.d("CNZZ", "Read cache file error!");
				TrackerState.context.deleteFile(necessarySendFiles[i]);
				return null;
			}
			// Reaching the current session's file stops the loop, since that file is still being
			// appended to; files sorted after it are left too.
			if (Long.parseLong(tempElements[1]) == TrackerState.sessionStartTime) {
				break;
			}

			FileInputStream fInputStream = null;
			try {
				long fileStreamPathSize = TrackerState.context.getFileStreamPath(
						necessarySendFiles[i]).length();
				// One file above 573440 bytes is deleted unread. Smaller files add to a running
				// total; once it passes 573440 the loop stops before reading or deleting that
				// file, e.g. 300000 then 300000 bytes reads the first and keeps the second.
				if (fileStreamPathSize > 573440L) {
					String log = "File size is " + fileStreamPathSize
							+ "byte! Too Large to delete";
					TrackerState.context.deleteFile(necessarySendFiles[i]);
					continue;
				}
				totalFileSize += fileStreamPathSize;
				if (totalFileSize > 573440L) {
					break;
				}
				fInputStream = TrackerState.context.openFileInput(necessarySendFiles[i]);
				BufferedReader tempEventsFile = new BufferedReader(new InputStreamReader(
						fInputStream));
				String tempEvent;
				int count = 0;
				while ((tempEvent = tempEventsFile.readLine()) != null) {
					JSONArray tempEventJson = null;
					++count;
					try {
						// A line that fails to parse is dropped while the rest of the file is
						// still read.
						tempEventJson = new JSONArray(tempEvent);
					} catch (JSONException e) {
						String log = "prepareSendFile : " + e;
					}
					if (tempEventJson != null) {
						tempJSON.put(tempEventJson);
					}

					if (count % 10 == 0) {
						System.gc();
					}
				}
			} catch (Exception e) {
				Log.d("CNZZ", "Fail to read " + necessarySendFiles[i] + ".");
			} finally {
				try {
					if (fInputStream != null) {
						fInputStream.close();
					}
				} catch (Exception e) {
				}
				System.gc();
			}
			
			// 已读入（或读取失败）的缓存文件删除
			if (TrackerState.context.getFileStreamPath(necessarySendFiles[i]).exists()) {
				TrackerState.context.deleteFile(necessarySendFiles[i]);
			}
		}
		
		// With nothing collected, no batch file is written and null is returned.
		if (tempJSON.length() <= 0) {
			return null;
		}
		
		FileOutputStream out = null;
		try {
			out = TrackerState.context.openFileOutput(sendFileName, Context.MODE_PRIVATE);
			out.write(tempJSON.toString().getBytes());
			out.flush();
		} catch (IOException e) {
			Log.d("CNZZ", "Write " + sendFileName + " error!");
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
			System.gc();
		}
		
		return tempJSON;
	}

	/**
	 * 添加缓存事件
	 */
	public synchronized static void appendEvent(String event) {
		if (event == null) {
			return;
		}
		String[] necessaryDelFiles = TrackerState.context.getFilesDir().list(
				new EventFilenameFilter("CNZZEvents"));
		if (necessaryDelFiles != null && necessaryDelFiles.length != 0) {
			Arrays.sort(necessaryDelFiles);
			// At 100 or more session files, the first by name is deleted; one per call.
			if (necessaryDelFiles.length >= 100) {
				TrackerState.context.deleteFile(necessaryDelFiles[0]);
			}
		}
		String tempString = "CNZZEvents" + "_" + TrackerState.sessionStartTime;
		// A file that does not exist yet starts with the session-start line, so every session file
		// opens with it.
		if (!TrackerState.context.getFileStreamPath(tempString).exists()) {
			event = buildSessionStartEvent() + '\n' + event;
		}

		FileOutputStream fOutputStream = null;
		try {
			fOutputStream = TrackerState.context
					.openFileOutput(tempString, Context.MODE_APPEND);
			fOutputStream.write(event.getBytes());
			// The newline keeps one event per line, as gatherEvents reads them.
			fOutputStream.write('\n');
		} catch (IOException e) {
			Log.d("CNZZ", "Can't write file!");
		} finally {
			try {
				if (fOutputStream != null) {
					fOutputStream.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 清空缓存数据
	 */
	public static synchronized void clearPendingEvents() {
		if (TrackerState.context.getFileStreamPath("CNZZSendEvents")
				.exists()) {
			TrackerState.context.deleteFile("CNZZSendEvents");
		}
	}

	/**
	 * 创建会话开始事件
	 */
	private static String buildSessionStartEvent() {
		// Builds [code 0, "SessionStartEvent", session start time, {Loc, Net}]; a JSONException
		// leaves the object with whatever keys were set.
		JSONArray event = new JSONArray();
		event.put(EventType.SESSION_START.getCode());
		event.put("SessionStartEvent");
		event.put(TrackerState.sessionStartTime);
		JSONObject temp = new JSONObject();

		try {
			temp.put("Loc", DeviceInfo.getLocation());
			temp.put("Net", DeviceInfo.getNetworkInfo(TrackerState.context));
		} catch (JSONException e) {
		}

		event.put(temp);
		sessionStartEvent = event;
		return event.toString();
	}
}

package com.calnovel.yzms.client1872795;

import android.os.Bundle;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.AppUtils;
import unnamed.FileListView;
import unnamed.FileListAdapter;

/**
 * Picks a file for a form: lists a folder of the device, starting at the root, with a row for the
 * folder above first. Choosing a file returns RESULT_OK with the file's path as the result
 * intent's action.
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private boolean innerMode = false;
	/**
	 * Full path of every row: the listed folder itself at 0 (the "up" row), its entries after it.
	 */
	private ArrayList paths = new ArrayList();
	/**
	 * Name of every row, in the same order as paths.
	 */
	private ArrayList names = new ArrayList();

	public static ArrayList getPaths(FileListActivity activity) {
		return activity.paths;
	}

	public static boolean isInnerMode(FileListActivity activity) {
		return activity.innerMode;
	}

	/**
	 * Returns the value it stores, so a call can sit inside an expression.
	 */
	public static boolean setInnerMode(FileListActivity activity, boolean innerMode) {
		activity.innerMode = innerMode;
		return innerMode;
	}

	/**
	 * Lists the folder at path with its entries, folders first, each group by name. files is null
	 * for a folder that cannot be read, which then lists as empty.
	 */
	public static void loadDirectory(FileListActivity activity, String path, File[] files) {
		activity.paths.clear();
		activity.names.clear();
		// Row 0 is the listed folder itself, shown as "..", so the entry at sorted[i] lands in row
		// i + 1 of both lists.
		activity.paths.add(path);
		activity.names.add("..");
		if (files != null) {
			// Sorts a copy, so the array the caller passed in keeps its own order.
			File[] sorted = files.clone();
			Arrays.sort(sorted, new Comparator() {
				public int compare(Object a, Object b) {
					File f1 = (File) a;
					File f2 = (File) b;
					// Folders come before files whatever their names. Only within a group are
					// names compared, ignoring case, so "apple" sorts before "Banana".
					if (f1.isDirectory() != f2.isDirectory())
						return f1.isDirectory() ? -1 : 1;
					return f1.getName().compareToIgnoreCase(f2.getName());
				}
			});
			for (int i = 0; i < sorted.length; i++) {
				activity.paths.add(sorted[i].getPath());
				activity.names.add(sorted[i].getName());
			}
		}
		// Without a title view the list still fills; only the path in the title is skipped.
		if (activity.titleText != null)
			activity.titleText.setText(path);
		// Each call builds a fresh adapter over names, which was just rebuilt above.
		activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.names));
	}

	public static void showFiles(FileListActivity activity, String path, File[] files) {
		loadDirectory(activity, path, files);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Type "2" statistics also need the create call; type "1" only opens and closes sessions
		// in onResume and onPause.
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnCreate(this);
		}
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new FileListView(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.AnalyticsType).equals("2")) {
				AppUtils.statsOnResume(this);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.statsOnPause(this);
		}
	}
}

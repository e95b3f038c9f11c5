/*
 * Adapter that renders a file browser list for the file list activity. The files list gives the
 * row count and items, while each row's icon, name and summary are read from the activity's path
 * list at the same position, so both lists must line up. Position 0 is drawn as a back-to-parent
 * row; later positions show a folder icon, or a file icon with modified time and size. Each bound
 * row gets alternating background colours, a touch listener that shows a pressed colour and a
 * click listener that navigates or prompts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.FileListActivity;
import com.calnovel.yzms.client1872795.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	/**
	 * Package-visible so the row click listener can reach the activity's path list through the
	 * adapter.
	 */
	final FileListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Entries are cast to String when rows are bound; a null entry skips all binding, so a
	 * recycled view keeps its old content.
	 */
	private ArrayList files;
	private int rowLayout;

	public FileListAdapter(FileListActivity activity, Context context,
			ArrayList files) {
		super();
		this.activity = activity;
		this.files = files;
		rowLayout = R.layout.listitem;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.files.size();
	}

	public final Object getItem(int position) {
		return this.files.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift whenever the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Rows are recycled, so every branch below resets what it shows, such as the icon and
		// summary visibility.
		if (convertView == null) {
			view = inflater.inflate(rowLayout, parent, false);
		} else {
			view = convertView;
		}

		String file = (String) files.get(position);
		if (file != null) {
			// Odd positions use the first colour and even ones the second, so row 3 gets
			// listcolor1 and row 4 listcolor2; the touch listener restores the same pick.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.listcolor2));
			}

			// A new listener is attached on each bind, so a reused view always carries its current
			// position.
			view.setOnTouchListener(new RowTouchListener(this, position));

			TextView title = (TextView) view.findViewById(R.id.title);
			title.setVisibility(View.VISIBLE);
			if (position > 0) {
				File fileData = new File(
						(String) FileListActivity.getPaths(activity).get(position));
				if (fileData.isDirectory()) {
					ImageView icon = (ImageView) view
							.findViewById(R.id.listicon);
					icon.setImageDrawable(view.getResources().getDrawable(
							R.drawable.icon_dir));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					ImageView icon = (ImageView) view
							.findViewById(R.id.listicon);
					icon.setImageDrawable(view.getResources().getDrawable(
							R.drawable.icon_file));
					TextView summary = (TextView) view
							.findViewById(R.id.summary);
					Date modifyDate = new Date(fileData.lastModified());
					Calendar cal = Calendar.getInstance();
					cal.setTime(modifyDate);
					// Fields are zero-padded as year-month-day hour:minute; Calendar months start
					// at 0, hence the +1 that turns January into 01.
					String timeStr = String.format(
							"%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
							Integer.valueOf(cal.get(Calendar.YEAR)),
							Integer.valueOf(cal.get(Calendar.MONTH) + 1),
							Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
							Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
							Integer.valueOf(cal.get(Calendar.MINUTE)));
					long fileSize = fileData.length();
					// Below 1024 bytes the size shows in bytes, below 1048576 in whole KB,
					// otherwise in whole MB, each truncated by integer division; 1536 bytes shows
					// 1KB and 5000000 shows 4MB.
					summary.setText(timeStr
							+ "    "
							+ ((fileSize < 1024) ? String.format("%d字节",
									Long.valueOf(fileSize))
									: ((fileSize >= 1024) && (fileSize < 1048576)) ? String
											.format("%dKB", Long
													.valueOf(fileSize / 1024))
											: (fileSize >= 1048576) ? String
													.format("%dMB", Long
															.valueOf(fileSize
																	/ 1024
																	/ 1024))
													: ""));
					// Shown again because a recycled directory or back row may have hidden it.
					summary.setVisibility(View.VISIBLE);
				}
				title.setText(fileData.getName());
			} else {
				ImageView icon = (ImageView) view.findViewById(R.id.listicon);
				icon.setImageDrawable(view.getResources().getDrawable(
						R.drawable.icon_dirback));
				// Row 0 is always the parent entry, so its label comes from a string resource and
				// not from the path.
				title.setText(R.string.prev);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			title.setMinLines(2);
			// The action-items area of the shared row layout is hidden for every file row.
			view.findViewById(R.id.actionitems).setVisibility(View.GONE);

			view.setOnClickListener(new RowClickListener(this, position));
		}
		return view;
	}
}

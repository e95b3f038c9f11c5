package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.FileListActivity;
import com.calnovel.yzms.client1872795.R;

import java.io.File;

/**
 * Root view of the file list screen: inflates the catalog layout, wires the title bar or inner
 * mode, then lists the root directory.
 */
public final class FileListView extends RelativeLayout {
	final FileListActivity activity;
	
	public FileListView(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(getContext(), R.layout.catalog, this);
		
		// Inner mode has to be read from the intent before the mode check below.
		FileListActivity.setInnerMode(this.activity, this.activity.getIntent().getBooleanExtra("InnerMode", false));
		this.activity.listView = (ListView) findViewById(R.id.catalist);
        if (FileListActivity.isInnerMode(this.activity)) {
        	this.activity.listView.setOnTouchListener(new FileListTouchListener(this, this.activity));
            // In inner mode the content group is given a null adapter for this activity, and no
            // title bar is set up.
            ContentActivityGroup.instance.setlistAdapter(this.activity, null);
        } else {
        	// initView() must run before the title bar fields below are used.
        	this.activity.initView();
        	// set title icon
        	this.activity.leftLayout.setVisibility(View.VISIBLE);
        	this.activity.titlebar.setVisibility(View.VISIBLE);
        	this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
            this.activity.btn_left.setOnClickListener(new FileListBackListener(this, this.activity));
        	// set menu icon
            this.activity.btn_menu.setOnClickListener(new FileListMenuClickListener(this, this.activity));
            this.activity.titlebar.setOnTouchListener(new FileListMenuTouchListener(this, this.activity));
            this.activity.listView.setOnTouchListener(new FileListMenuHideListener(this, this.activity));
        }
        
        this.activity.menuBar.setlistAdapter(this.activity, null);

        // list the root directory
        FileListActivity.loadDirectory(this.activity, "/", new File("/").listFiles());
	}
}

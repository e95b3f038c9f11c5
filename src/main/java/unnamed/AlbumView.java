/*
 * Builds the album screen from the album layout and wires it to its AlbumActivity. It reads the
 * InnerMode flag and the piclist array from the launching intent and stores them, with the gallery
 * and counter views, on the activity. It then sets up either inner-mode or standalone handlers. In
 * inner mode the screen uses ContentActivityGroup's shared menu bar; otherwise it shows the
 * activity's own title bar with back and menu buttons. The counter starts at 1 over the picture
 * count before the adapter and selection listener are attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.AlbumActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

public final class AlbumView extends RelativeLayout {
	
	final AlbumActivity activity;
	
	public AlbumView(AlbumActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		// Inflation must come first, because the findViewById calls below search this layout.
		inflate(context, R.layout.album, this);
		
		// 判断嵌套
		AlbumActivity.setInnerMode(activity,activity.getIntent().getBooleanExtra("InnerMode", false));
		
		// 获取图片地址
		AlbumActivity.setItems(activity,activity.getIntent().getStringArrayExtra("piclist"));
		
		// 相册浏览
		AlbumActivity.setGallery(activity,(Gallery)findViewById(R.id.bigpic));
		
		// 图片序号
		AlbumActivity.setTitleView(activity,(TextView)findViewById(R.id.number));
		
		// 嵌套在栏目分组中时，不单独显示标题栏
		if(AlbumActivity.isInnerMode(activity)){
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumTouchListener(this,activity));
			
			ContentActivityGroup.menuBar.setlistAdapter(activity,null);
			
		}else{
			// The lines below read activity fields after initView, so this call must stay ahead of
			// them.
			activity.initView();

			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			
			// 设置返回按钮
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));			
			activity.btn_left.setOnClickListener(new AlbumBackListener(this,activity));
		
			// 设置菜单按钮
			activity.btn_menu.setOnClickListener(new AlbumMenuListener(this,activity));
			activity.titlebar.setOnTouchListener(new AlbumMenuTouchListener(this,activity));

			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumBarTouchListener(this,activity));	
			
			// 设置菜单
			activity.menuBar.setlistAdapter(activity,null);
		}
		
		// 图片序号
		AlbumActivity.getTitleView(activity).setText("1/"+AlbumActivity.getItems(activity).length);
		
		// 设置相册适配器
		AlbumActivity.setAdapter(activity,new AlbumThumbAdapter(activity,activity,AlbumActivity.getItems(activity)));
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		// The counter text set above covers the first picture; this listener rewrites it, along
		// with the touch state, on each later selection.
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this,activity));
	}
    
}

package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.ImageViewDialogActivity;
import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.FrameTextView;
import com.calnovel.yzms.client1872795.component.MyListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtils;
import unnamed.ColorSchema;
import unnamed.DisplayUtil;
import unnamed.ImageDownloader;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.ModuleStyle;
import unnamed.PageModule;
import unnamed.WallData;

/**
 * Vertical layout that builds a module page natively: for each module an optional title, then
 * its labels, links, image-text rows or wall rows. Its nested parts
 * read screenWidth, colorSchema, graybmp and imageDownloader from here.
 */
public class ModulePageLayout extends LinearLayout {
	public ColorSchema colorSchema;
	public Bitmap graybmp;
	public ImageDownloader imageDownloader;
	public int screenWidth;

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Read once at construction; labels built later use this width even if the screen size
		// changes.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageDownloader = new ImageDownloader(context);
		// A gray copy of the app icon, shared as the placeholder for every image on the page.
		graybmp = DisplayUtil.toGrayBitmap(DisplayUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
		colorSchema = new ColorSchema(getResources());
	}

	/**
	 * Appends the page's modules below what the layout already holds. Returns false, with the
	 * modules added so far left in place, when one of them cannot be built.
	 */
	public boolean addModules(ModulePage page) {
		try {
			for (int i = 0; i < page.modules.size(); i++) {
				PageModule module = (PageModule) page.modules.get(i);
				// module.title must not be null; an empty title adds no title row.
				if (!module.title.equals("")) {
					TextTitle title = new TextTitle(this, getContext());
					title.text.setText(Html.fromHtml(module.title));
					title.text.setTextColor(module.style.textColor);
					title.text.setTypeface(Typeface.DEFAULT_BOLD);
					title.text.setPadding(10, 10, 10, 5);
					addView(title);
				}
				// An unknown type adds nothing beyond its title.
				switch (module.type) {
				case PageModule.TYPE_NAV:
					addLabels(module, true);
					break;
				case PageModule.TYPE_LABEL:
					addLabels(module, false);
					break;
				case PageModule.TYPE_LIST: {
					// List modules reuse the wall container but bind it with the plain row
					// adapter.
					WeiboWall wall = new WeiboWall(this, getContext());
					// The rows draw their own dividers when the style asks for them.
					wall.list.setDividerHeight(0);
					wall.list.setAdapter(new TxtImageCItemAdapter(this, getContext(), module.items, module.style));
					addView(wall);
					break;
				}
				case PageModule.TYPE_WALL: {
					WeiboWall wall = new WeiboWall(this, getContext());
					// Wall rows keep the list's default divider.
					wall.list.setAdapter(new WeiboWallAdapter(this, getContext(), module.items, module.style));
					addView(wall);
					break;
				}
				case PageModule.TYPE_LINK:
					for (int j = 0; j < module.items.size(); j++) {
						ModuleItem item = (ModuleItem) module.items.get(j);
						TextLink link = new TextLink(this, getContext());
						// The title is read as HTML, so its own markup applies inside the
						// underline.
						link.text.setText(Html.fromHtml("<u>" + item.title + "</u>"));
						link.text.setTextColor(module.style.textColor);
						link.text.setPadding(10, 5, 10, 5);
						link.text.setOnClickListener(new ItemOpener(item));
						addView(link);
					}
					break;
				default:
					break;
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Labels go in rows of columnCount when the style has columns and a display mode above 1;
	 * otherwise each label takes a row of its own.
	 */
	private void addLabels(PageModule module, boolean isNav) {
		ModuleStyle style = module.style;
		// For example, columnCount 3 with displayMode 2 gives 3 per row; displayMode 1 or
		// columnCount 0 gives 1.
		int perRow = (style.columnCount > 0 && style.displayMode > 1) ? style.columnCount : 1;
		LinearLayout row = null;
		for (int i = 0; i < module.items.size(); i++) {
			// A new row starts at i = 0, perRow, 2*perRow and so on. Seven labels at 3 per row
			// give rows of 3, 3 and 1. Because i = 0 always starts a row, row is never null below.
			if (i % perRow == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				row.setPadding(10, 0, 10, 0);
				addView(row);
			}
			ModuleItem item = (ModuleItem) module.items.get(i);
			TextLabel label = new TextLabel(this, getContext(), style, isNav);
			label.text.setText(Html.fromHtml(item.title));
			label.text.setOnClickListener(new ItemOpener(item));
			// A single label fills its row. In columns, the width comes from TextLabel.
			row.addView(label, new LinearLayout.LayoutParams(perRow == 1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Paints the background of a background style on the view and returns the text colour for it.
	 */
	int setBGColor(View view, int backgroundStyle) {
		return colorSchema.applyBackground(view, backgroundStyle);
	}

	/**
	 * Opens an item as the list rows do: several actions go to ContentActivityGroup as tabs, a
	 * single one is launched.
	 */
	private final class ItemOpener implements OnClickListener {
		private ModuleItem item;

		ItemOpener(ModuleItem item) {
			this.item = item;
		}

		public void onClick(View v) {
			ArrayList actions = item.actions;
			// An item without actions does nothing on click.
			if (actions == null || actions.size() == 0)
				return;
			// Unlike the list rows' click listener, isDefault is not consulted here; a single
			// action is simply launched.
			if (actions.size() > 1) {
				Intent intent = new Intent(getContext(), ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				getContext().startActivity(intent);
			} else {
				ActionLauncher.launchActionFromContext(getContext(), (ActionItem) actions.get(0));
			}
		}
	}

	/**
	 * Title row inflated from the same layout as the label, with no styling applied here.
	 */
	static class TextTitle extends LinearLayout {
		FrameTextView text;
		final ModulePageLayout layout;

		public TextTitle(ModulePageLayout layout,Context context)
		{
			super(context);
			this.layout=layout;
			// The inflated layout is attached to this row, so text is found inside it.
			inflate(context,R.layout.module_text,this);
			text=(FrameTextView)findViewById(R.id.moduleimage_text);
		}
	}

	/**
	 * Label row for a module; holds the outer layout so it can read screen width and colour schema.
	 */
	static class TextLabel extends LinearLayout {
		FrameTextView text;
		final ModulePageLayout layout;

		public TextLabel(ModulePageLayout layout,Context context,ModuleStyle moduleStyle,boolean isNav)
		{
			super(context);
			this.layout=layout;
			inflate(context,R.layout.module_text,this);
			text=(FrameTextView)findViewById(R.id.moduleimage_text);
			// This is the same condition addLabels uses for perRow, so label widths and labels per
			// row agree.
			if(moduleStyle.columnCount>0&&moduleStyle.displayMode>1)
			{
				// Width splits the screen less 10px margin on each side across columns, minus 3px; e.g.
				// 720px, 3 columns gives (720-20)/3-3 = 230.
				text.getLayoutParams().width=(layout.screenWidth-10*2)/moduleStyle.columnCount-3;
				// displayMode 3 keeps each label to one line.
				if(moduleStyle.displayMode==3)
					text.setSingleLine(true);
			}
			// The colour, size and padding set after applyStyle override whatever it sets for
			// them.
			text.applyStyle(moduleStyle,isNav?1:2,layout.colorSchema);
			if(isNav)
				text.setTextColor(moduleStyle.navTextColor);
			else
				text.setTextColor(moduleStyle.textColor);
			text.setTextSize(15F);
			text.setPadding(10, 10, 10, 10);
			switch(moduleStyle.alignment)
			{
			default:
				break;

			case 1:
				// Other alignment values keep the layout default.
				text.setGravity(Gravity.CENTER);
				break;

			case 2:
				text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				break;

			case 3:
				text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
			}
		}
	}

	/**
	 * Link row inflated from the same layout as the label, with no styling applied here.
	 */
	static class TextLink extends LinearLayout {
		FrameTextView text;
		final ModulePageLayout layout;

		public TextLink(ModulePageLayout layout,Context context)
		{
			super(context);
			this.layout=layout;
			inflate(context,R.layout.module_text,this);
			text=(FrameTextView)findViewById(R.id.moduleimage_text);
		}
	}

	/**
	 * List container for the wall module, inflated from the module list layout.
	 */
	static class WeiboWall extends LinearLayout {
		MyListView list;
		final ModulePageLayout layout;

		public WeiboWall(ModulePageLayout layout,Context context)
		{
			super(context);
			this.layout=layout;
			inflate(context,R.layout.module_list,this);
			// A MyListView grows to its full height, so the rows scroll with the page's scroll
			// view.
			list=(MyListView)findViewById(R.id.modulelist_list);
		}
	}

	/**
	 * List adapter for rows with an optional image, title, summary and date.
	 */
	static class TxtImageCItemAdapter extends BaseAdapter {
		private ArrayList mData;
		private LayoutInflater mInflater;
		Context context;
		ModuleStyle moduleStyle;
		final ModulePageLayout layout;
		private int imageWidth;

		TxtImageCItemAdapter(ModulePageLayout layout, Context context, ArrayList arraylist, ModuleStyle modulestyle)
		{
			super();
			this.layout = layout;
			mData = arraylist;
			this.context = context;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			moduleStyle = modulestyle;
			// Image side in dp: 1 gives 32, 2 gives 64, 3 and any other value give 96.
			switch(moduleStyle.imageSize)
			{
			case 1:
				imageWidth = DisplayUtil.dipToPx(this.context, 32F);
				break;

			case 2:
				imageWidth = DisplayUtil.dipToPx(this.context, 64F);
				break;

			case 3:
				imageWidth = DisplayUtil.dipToPx(this.context, 96F);
				break;

			default:
				imageWidth = DisplayUtil.dipToPx(this.context, 96F);
				break;
			}
		}

		public int getCount() {
			// mData must not be null.
			return mData.size();
		}

		public Object getItem(int i) {
			return mData.get(i);
		}

		public long getItemId(int i) {
			// Ids are positions, not stable ids.
			return i;
		}

		public View getView(int position, View view, ViewGroup viewgroup) {
			final ModuleItem item = (ModuleItem)mData.get(position);
			ViewHolder holder;
			// A recycled view without a tag is treated as new, since every row built here gets a holder
			// tag.
			if (view == null || view.getTag() == null) {
				// With no parent given, the root's layout_ attributes from XML are not applied;
				// the list supplies its own parameters.
				view = mInflater.inflate(R.layout.listitem, null);
				holder = new ViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.imgview = (ImageView)view.findViewById(R.id.listicon);
				holder.adddate = (TextView)view.findViewById(R.id.adddate);
				holder.summary = (TextView)view.findViewById(R.id.summary);
				// The colour returned is used as the text colour for title, summary and date.
				int i = layout.setBGColor(view, moduleStyle.backgroundStyle);
				holder.title.setTextColor(i);
				holder.summary.setTextColor(i);
				holder.adddate.setTextColor(i);
				// The divider is only looked up and shown when a style is set; otherwise holder.view stays
				// null.
				if (moduleStyle.dividerStyle != 0) {
					holder.view = view.findViewById(R.id.dividerview);
					holder.view.setVisibility(View.VISIBLE);
					if (moduleStyle.dividerStyle == 1) {
						holder.view.setBackgroundColor(layout.colorSchema.altDividerColor);
					} else {
						holder.view.setBackgroundColor(layout.colorSchema.dividerColor);
					}
				}
				view.setTag(holder);
			}else{
				holder = (ViewHolder)view.getTag();
			}
			// Stripes are painted on every bind, so a recycled row takes the parity of the position it
			// now shows.
			if (moduleStyle.backgroundStyle > 7) {
				if (moduleStyle.backgroundStyle == 8) {
					if (position % 2 == 0) {
						view.setBackgroundColor(layout.colorSchema.stripeEvenColor);
					} else {
						view.setBackgroundColor(layout.colorSchema.stripeOddColor);
					}
				} else {
					if (moduleStyle.backgroundStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(layout.colorSchema.altStripeEvenColor);
						} else {
							view.setBackgroundColor(layout.colorSchema.altStripeOddColor);
						}
					}
				}
			}
			// The loading indicator is always hidden for these rows.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			// imageUrl must not be null; an empty string hides the image, otherwise it is shown as a
			// square of imageWidth.
			if (!item.imageUrl.equals("")) {
				holder.imgview.setVisibility(View.VISIBLE);
				// Set on every bind, so the image square always matches imageWidth.
				holder.imgview.getLayoutParams().width = imageWidth;
				holder.imgview.getLayoutParams().height = imageWidth;
				// Requests an image sized to imageWidth, with the gray bitmap shown until it arrives.
				layout.imageDownloader.download(context, AppUtils.getImageUrl(context, item.imageUrl, imageWidth), holder.imgview, layout.graybmp,0,0,null,0);
			} else {
				holder.imgview.setVisibility(View.GONE);
			}
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
			if (item.summary != null && !item.summary.equals("")) {
				// Clears the two-line minimum a recycled row may carry from an item without a
				// summary.
				holder.title.setMinLines(0);
				holder.summary.setText(Html.fromHtml(item.summary));
				holder.summary.setVisibility(View.VISIBLE);
			} else {
				// Without a summary the title keeps at least two lines, so row height stays closer to rows
				// that have one.
				holder.title.setMinLines(2);
				holder.summary.setVisibility(View.GONE);
			}
			if (item.addDate != null && !item.addDate.equals("")) {
				holder.adddate.setText(Html.fromHtml(item.addDate));
				holder.adddate.setVisibility(View.VISIBLE);
			} else {
				holder.adddate.setVisibility(View.GONE);
			}
			// The row takes presses itself, so its own listeners run instead of the list's item
			// click.
			view.setClickable(true);
			// Listeners are replaced on every bind so they refer to this position and item.
			view.setOnTouchListener(new ItemTouchListener(this, position));
			view.setOnClickListener(new ItemClickListener(this, item));
			return view;
		}

		/**
		 * Cached child views of one list row, stored as the row's tag.
		 */
		static class ViewHolder {
			TextView adddate;
			ImageView imgview;
			TextView summary;
			TextView title;
			View view;
			final TxtImageCItemAdapter adapter;

			ViewHolder(TxtImageCItemAdapter adapter){
				this.adapter = adapter;
			}
		}

		/**
		 * Press feedback for a list row; position is captured so stripe colours can be restored.
		 */
		static class ItemTouchListener implements View.OnTouchListener {
			final TxtImageCItemAdapter adapter;
			final int position;

			@Override
			public boolean onTouch(View view, MotionEvent motionevent)
			{
				// ACTION_MOVE leaves the pressed colour in place, so every action but ACTION_DOWN and
				// ACTION_MOVE restores the row.
				if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
					// While pressed the row shows navitempressColor; the stripe or style colour
					// comes back on release.
					view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
				} else if (motionevent.getAction() != MotionEvent.ACTION_MOVE) {
					// With style 0, the restored background is left to setBGColor alone.
					if (adapter.moduleStyle.backgroundStyle != 0)
						view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
					// Reapplies the style background after the unpressed colour, so the style wins when it sets
					// one.
					adapter.layout.setBGColor(view, adapter.moduleStyle.backgroundStyle);
					// Styles 8 and 9 alternate colours by even and odd position, matching what getView painted.
					if (adapter.moduleStyle.backgroundStyle > 7)
						if (adapter.moduleStyle.backgroundStyle == 8) {
							if (position % 2 == 0) {
								view.setBackgroundColor(adapter.layout.colorSchema.stripeEvenColor);
								return false;
							} else {
								view.setBackgroundColor(adapter.layout.colorSchema.stripeOddColor);
								return false;
							}
						} else if (adapter.moduleStyle.backgroundStyle == 9) {
							if (position % 2 == 0) {
								view.setBackgroundColor(adapter.layout.colorSchema.altStripeEvenColor);
								return false;
							} else {
								view.setBackgroundColor(adapter.layout.colorSchema.altStripeOddColor);
								return false;
							}
						} else {
							return false;
						}
				}
				// Always returns false so the click listener still receives the event.
				return false;
			}

			ItemTouchListener(TxtImageCItemAdapter adapter, int position)
			{
				this.adapter = adapter;
				this.position = position;
			}
		}

		/**
		 * Opens an item: several actions go to a chooser screen, a single action launches directly.
		 */
		static class ItemClickListener implements View.OnClickListener {
			final TxtImageCItemAdapter adapter;
			final ModuleItem item;

			@Override
			public void onClick(View view)
			{
				if (item.actions != null && item.actions.size() > 0) {
					// The first action is the fallback when none is marked default; the first default one wins.
					ActionItem action = (ActionItem)item.actions.get(0);
					for(int i=0;i<item.actions.size();i++)
					{
						if(((ActionItem)item.actions.get(i)).isDefault)
						{
							action=(ActionItem)item.actions.get(i);
							break;
						}
					}
					// With more than one action the chosen default is ignored and the whole item is passed on.
					if (item.actions.size() > 1) {
						Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
						intent.putExtra("mitem", item);
						adapter.context.startActivity(intent);
						return;
					}
					// A null entry at the front of actions is never launched.
					if (item.actions.size() == 1 && action != null)
						ActionLauncher.launchActionFromContext(adapter.context, action);
				}
			}

			ItemClickListener(TxtImageCItemAdapter adapter, ModuleItem item)
			{
				this.adapter = adapter;
				this.item = item;
			}
		}
	}

	/**
	 * Adapter of a wall module. Each row is drawn by its item's wall data: a post with an optional
	 * retweet, a forum post, goods, or just image and title. A recycled row is reused only when its
	 * tag is the holder of the same kind.
	 */
	static class WeiboWallAdapter extends BaseAdapter {
		private ArrayList mData;
		private LayoutInflater mInflater;
		Context context;
		ModuleStyle moduleStyle;
		final ModulePageLayout layout;

		WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList arraylist, ModuleStyle modulestyle)
		{
			super();
			this.layout = layout;
			mData = arraylist;
			this.context = context;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			moduleStyle = modulestyle;
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem(int i) {
			return mData.get(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int position, View view, ViewGroup viewgroup) {
			ModuleItem item = (ModuleItem)mData.get(position);
			// A null wallData reads as type 0.
			int type = item.wallData != null ? item.wallData.type : 0;
			int textColor;
			// A post-type item whose weibo is null falls through to the later branches.
			if (type == WallData.TYPE_WEIBO && item.wallData.weibo != null) {
				view = bindWeibo(item, view);
				// The background and colours are applied after binding, since binding may return a
				// newly inflated row. The tag read next is the holder the bind just set.
				textColor = layout.setBGColor(view, moduleStyle.backgroundStyle);
				weiboViewHolder holder = (weiboViewHolder)view.getTag();
				holder.Name.setTextColor(textColor);
				holder.Content.setTextColor(textColor);
			} else if (type == WallData.TYPE_FORUM && item.wallData.post != null) {
				view = bindForum(item, view);
				textColor = layout.setBGColor(view, moduleStyle.backgroundStyle);
				forumViewHolder holder = (forumViewHolder)view.getTag();
				holder.title.setTextColor(textColor);
				holder.content.setTextColor(textColor);
				holder.date.setTextColor(textColor);
			} else if (type == WallData.TYPE_SHOP) {
				view = bindShop(item, view);
				textColor = layout.setBGColor(view, moduleStyle.backgroundStyle);
				taobaoViewHolder holder = (taobaoViewHolder)view.getTag();
				holder.title.setTextColor(textColor);
				holder.summary.setTextColor(textColor);
			} else {
				view = bindDefault(item, view);
				textColor = layout.setBGColor(view, moduleStyle.backgroundStyle);
				defaultViewHolder holder = (defaultViewHolder)view.getTag();
				holder.title.setTextColor(textColor);
			}
			// Styles 8 and 9 stripe the rows by position, as the press listener restores them.
			if (moduleStyle.backgroundStyle == 8) {
				view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.stripeEvenColor : layout.colorSchema.stripeOddColor);
			} else if (moduleStyle.backgroundStyle == 9) {
				view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.altStripeEvenColor : layout.colorSchema.altStripeOddColor);
			}
			view.setClickable(true);
			view.setOnTouchListener(new ItemTouchListener(this, position));
			view.setOnClickListener(new ItemClickListener(this, item));
			return view;
		}

		private View bindWeibo(ModuleItem item, View view) {
			weiboViewHolder holder;
			// A null or foreign tag fails instanceof, so such a row is rebuilt rather than reused.
			if (view != null && view.getTag() instanceof weiboViewHolder) {
				holder = (weiboViewHolder)view.getTag();
			} else {
				view = mInflater.inflate(R.layout.listitemfull_weibo, null);
				holder = new weiboViewHolder(this);
				holder.Avatar = (ImageView)view.findViewById(R.id.Avatar);
				holder.Picture = (ImageView)view.findViewById(R.id.Picture);
				holder.Name = (TextView)view.findViewById(R.id.Name);
				holder.CreateTime = (TextView)view.findViewById(R.id.CreateTime);
				holder.Content = (TextView)view.findViewById(R.id.Content);
				holder.CommentNumber = (TextView)view.findViewById(R.id.CommentNumber);
				holder.ForwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
				holder.reTweetlayout = (RelativeLayout)view.findViewById(R.id.reTweet);
				holder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
				holder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
				holder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
				view.setTag(holder);
			}
			WallData.Weibo weibo = item.wallData.weibo;
			setText(holder.Name, weibo.name);
			setText(holder.CreateTime, weibo.createTime);
			setText(holder.Content, weibo.content);
			// The count is appended straight after the label string, with no separator.
			holder.CommentNumber.setText(context.getString(R.string.comment) + weibo.commentCount);
			holder.ForwardNumber.setText(context.getString(R.string.forward) + weibo.forwardCount);
			// avatar must not be null. It is requested at 32dp, and its on-screen size comes from
			// the row layout.
			if (!weibo.avatar.equals("")) {
				holder.Avatar.setVisibility(View.VISIBLE);
				int width = DisplayUtil.dipToPx(context, 32F);
				layout.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.avatar, width), holder.Avatar, layout.graybmp, 0, 0, null, 0);
			} else {
				holder.Avatar.setVisibility(View.GONE);
			}
			// A retweet shows only the quoted post's picture; otherwise the post's own picture is shown.
			int pictureWidth = DisplayUtil.dipToPx(context, 150F);
			if (weibo.retweet != null) {
				holder.reTweetlayout.setVisibility(View.VISIBLE);
				holder.Picture.setVisibility(View.GONE);
				// The quoted author is shown as "@name:".
				holder.reTweetName.setText("@" + weibo.retweet.name + ":");
				holder.reTweetContent.setText(Html.fromHtml(weibo.retweet.content));
				if (!weibo.retweet.picture.equals("")) {
					holder.reTweetPicture.setVisibility(View.VISIBLE);
					layout.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.retweet.picture, pictureWidth), holder.reTweetPicture, layout.graybmp, 0, 0, null, 0);
					// The click listener is set only while the picture is visible; a hidden
					// picture cannot be clicked.
					holder.reTweetPicture.setOnClickListener(new RetweetPictureClickListener(this, item));
				} else {
					holder.reTweetPicture.setVisibility(View.GONE);
				}
			} else {
				holder.reTweetlayout.setVisibility(View.GONE);
				if (!weibo.picture.equals("")) {
					holder.Picture.setVisibility(View.VISIBLE);
					layout.imageDownloader.download(context, AppUtils.getImageUrl(context, weibo.picture, pictureWidth), holder.Picture, layout.graybmp, 0, 0, null, 0);
					holder.Picture.setOnClickListener(new PictureClickListener(this, item));
				} else {
					holder.Picture.setVisibility(View.GONE);
				}
			}
			return view;
		}

		private View bindForum(ModuleItem item, View view) {
			forumViewHolder holder;
			if (view != null && view.getTag() instanceof forumViewHolder) {
				holder = (forumViewHolder)view.getTag();
			} else {
				view = inflateRow();
				holder = new forumViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.content = (TextView)view.findViewById(R.id.summary);
				holder.date = (TextView)view.findViewById(R.id.adddate);
				holder.image = (ImageView)view.findViewById(R.id.listicon);
				view.setTag(holder);
			}
			WallData.Post post = item.wallData.post;
			setText(holder.title, post.title);
			setText(holder.content, post.content);
			setText(holder.date, post.date);
			// post.image must not be null.
			if (!post.image.equals("")) {
				showImage(holder.image, post.image);
				holder.image.setOnClickListener(new PostImageClickListener(this, item));
			} else {
				holder.image.setVisibility(View.GONE);
			}
			return view;
		}

		private View bindShop(ModuleItem item, View view) {
			taobaoViewHolder holder;
			if (view != null && view.getTag() instanceof taobaoViewHolder) {
				holder = (taobaoViewHolder)view.getTag();
			} else {
				view = inflateRow();
				holder = new taobaoViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.summary = (TextView)view.findViewById(R.id.summary);
				holder.image = (ImageView)view.findViewById(R.id.listicon);
				view.setTag(holder);
				// Hidden once at inflation. Only shop rows reuse this holder kind, so the date
				// stays hidden.
				view.findViewById(R.id.adddate).setVisibility(View.GONE);
			}
			setText(holder.title, item.title);
			setText(holder.summary, item.summary);
			// item.imageUrl must not be null; empty hides the image.
			if (!item.imageUrl.equals(""))
				showImage(holder.image, item.imageUrl);
			else
				holder.image.setVisibility(View.GONE);
			return view;
		}

		private View bindDefault(ModuleItem item, View view) {
			defaultViewHolder holder;
			if (view != null && view.getTag() instanceof defaultViewHolder) {
				holder = (defaultViewHolder)view.getTag();
			} else {
				view = inflateRow();
				holder = new defaultViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.image = (ImageView)view.findViewById(R.id.listicon);
				view.setTag(holder);
				// Hidden once at inflation; rows of this holder kind never show summary or date.
				view.findViewById(R.id.summary).setVisibility(View.GONE);
				view.findViewById(R.id.adddate).setVisibility(View.GONE);
			}
			setText(holder.title, item.title);
			if (!item.imageUrl.equals(""))
				showImage(holder.image, item.imageUrl);
			else
				holder.image.setVisibility(View.GONE);
			return view;
		}

		/**
		 * The plain list row, with its loading indicator hidden.
		 */
		private View inflateRow() {
			View view = mInflater.inflate(R.layout.listitem, null);
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			return view;
		}

		/**
		 * Shows the image as a 64dp square, the gray bitmap standing in until it arrives.
		 */
		private void showImage(ImageView image, String url) {
			// This is always 64dp, whatever the style's imageSize, unlike the plain row adapter.
			int width = DisplayUtil.dipToPx(context, 64F);
			image.setVisibility(View.VISIBLE);
			image.getLayoutParams().width = width;
			image.getLayoutParams().height = width;
			layout.imageDownloader.download(context, AppUtils.getImageUrl(context, url, width), image, layout.graybmp, 0, 0, null, 0);
		}

		/**
		 * Empty text hides the view, so a recycled row shows nothing of an earlier item.
		 */
		private static void setText(TextView view, String text) {
			// null counts as empty.
			if (text != null && !text.equals("")) {
				view.setVisibility(View.VISIBLE);
				view.setText(Html.fromHtml(text));
			} else {
				view.setVisibility(View.GONE);
			}
		}

		/**
		 * Cached views for a post row, including the nested retweet block.
		 */
		static class weiboViewHolder {
			ImageView Avatar;
			TextView CommentNumber;
			TextView Content;
			TextView CreateTime;
			TextView ForwardNumber;
			TextView Name;
			ImageView Picture;
			TextView reTweetContent;
			TextView reTweetName;
			ImageView reTweetPicture;
			RelativeLayout reTweetlayout;
			final WeiboWallAdapter adapter;

			weiboViewHolder(WeiboWallAdapter adapter)
			{
				this.adapter = adapter;
			}
		}

		/**
		 * Cached views for a row with title, content, date and image.
		 */
		static class forumViewHolder {
			TextView content;
			TextView date;
			ImageView image;
			TextView title;
			final WeiboWallAdapter adapter;

			forumViewHolder(WeiboWallAdapter adapter)
			{
				this.adapter = adapter;
			}
		}

		/**
		 * Cached views for a row with image, title and summary.
		 */
		static class taobaoViewHolder {
			ImageView image;
			TextView summary;
			TextView title;
			final WeiboWallAdapter adapter;

			taobaoViewHolder(WeiboWallAdapter adapter)
			{
				this.adapter = adapter;
			}
		}

		/**
		 * Cached views for a row with just an image and title.
		 */
		static class defaultViewHolder {
			ImageView image;
			TextView title;
			final WeiboWallAdapter adapter;

			defaultViewHolder(WeiboWallAdapter adapter)
			{
				this.adapter = adapter;
			}
		}

		/**
		 * Shows the retweeted post's image full screen by its source id.
		 */
		static class RetweetPictureClickListener implements View.OnClickListener {
			final WeiboWallAdapter adapter;
			final ModuleItem item;

			@Override
			public void onClick(View view)
			{
				// wallData, weibo and retweet must all be non-null when clicked.
				Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
				intent.putExtra("SourceID", item.wallData.weibo.retweet.imageSourceId);
				adapter.context.startActivity(intent);
			}

			RetweetPictureClickListener(WeiboWallAdapter adapter, ModuleItem item)
			{
				this.adapter = adapter;
				this.item = item;
			}
		}

		/**
		 * Shows the post's own picture full screen by its source id.
		 */
		static class PictureClickListener implements View.OnClickListener {
			final WeiboWallAdapter adapter;
			final ModuleItem item;

			@Override
			public void onClick(View view)
			{
				// wallData and weibo must be non-null when clicked.
				Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
				intent.putExtra("SourceID", item.wallData.weibo.pictureSourceId);
				adapter.context.startActivity(intent);
			}

			PictureClickListener(WeiboWallAdapter adapter, ModuleItem item)
			{
				this.adapter = adapter;
				this.item = item;
			}
		}

		/**
		 * Shows the image of a wall post full screen by its source id.
		 */
		static class PostImageClickListener implements View.OnClickListener {
			final WeiboWallAdapter adapter;
			final ModuleItem item;

			@Override
			public void onClick(View view)
			{
				// wallData and post must be non-null when clicked.
				Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
				intent.putExtra("SourceID", item.wallData.post.imageSourceId);
				adapter.context.startActivity(intent);
			}

			PostImageClickListener(WeiboWallAdapter adapter, ModuleItem item)
			{
				this.adapter = adapter;
				this.item = item;
			}
		}

		/**
		 * Press feedback for a wall row, restoring stripe colours by position.
		 */
		static class ItemTouchListener implements View.OnTouchListener {
			final WeiboWallAdapter adapter;
			final int position;

			@Override
			public boolean onTouch(View view, MotionEvent motionevent)
			{
				// ACTION_MOVE keeps the pressed colour; actions other than ACTION_DOWN and ACTION_MOVE
				// restore the row.
				if (motionevent.getAction() == MotionEvent.ACTION_DOWN){
					// While pressed the row shows navitempressColor; other actions restore it
					// below.
					view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
				} else if (motionevent.getAction() != MotionEvent.ACTION_MOVE) {
					// With style 0, the restored background is left to setBGColor alone.
					if (adapter.moduleStyle.backgroundStyle != 0)
						view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
					adapter.layout.setBGColor(view, adapter.moduleStyle.backgroundStyle);
					// Styles 8 and 9 alternate colours by even and odd position.
					if (adapter.moduleStyle.backgroundStyle > 7)
						if (adapter.moduleStyle.backgroundStyle == 8) {
							if (position % 2 == 0) {
								view.setBackgroundColor(adapter.layout.colorSchema.stripeEvenColor);
								return false;
							} else {
								view.setBackgroundColor(adapter.layout.colorSchema.stripeOddColor);
								return false;
							}
						} else if (adapter.moduleStyle.backgroundStyle == 9) {
							if (position % 2 == 0) {
								view.setBackgroundColor(adapter.layout.colorSchema.altStripeEvenColor);
								return false;
							} else {
								view.setBackgroundColor(adapter.layout.colorSchema.altStripeOddColor);
								return false;
							}
						} else {
							return false;
						}
				}
				// Always returns false so the click listener still receives the event.
				return false;
			}

			ItemTouchListener(WeiboWallAdapter adapter, int position)
			{
				this.adapter = adapter;
				this.position = position;
			}
		}

		/**
		 * Opens a wall item: several actions go to a chooser screen, one launches directly.
		 */
		static class ItemClickListener implements View.OnClickListener {
			final WeiboWallAdapter adapter;
			final ModuleItem item;

			@Override
			public void onClick(View view)
			{
				if (item.actions != null && item.actions.size() > 0) {
					// The first action is the fallback; the first one marked default replaces it.
					ActionItem action = (ActionItem)item.actions.get(0);
					for(int i=0;i<item.actions.size();i++)
					{
						if(((ActionItem)item.actions.get(i)).isDefault)
						{
							action=(ActionItem)item.actions.get(i);
							break;
						}
					}
					// With more than one action the default is ignored and the whole item is passed on.
					if (item.actions.size() > 1) {
						Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
						intent.putExtra("mitem", item);
						adapter.context.startActivity(intent);
						return;
					}
					// A null entry at the front of actions is never launched.
					if (item.actions.size() == 1 && action != null)
						ActionLauncher.launchActionFromContext(adapter.context, action);
				}
			}

			ItemClickListener(WeiboWallAdapter adapter, ModuleItem item)
			{
				this.adapter = adapter;
				this.item = item;
			}
		}
	}
}

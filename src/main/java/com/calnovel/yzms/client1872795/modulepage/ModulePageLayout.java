package com.calnovel.yzms.client1872795.modulepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ColorSchema;
import unnamed.DisplayUtil;
import unnamed.ImageDownloader;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.ModuleStyle;
import unnamed.PageModule;

/**
 * Vertical layout that builds a module page natively: for each module an optional title, then
 * its labels, links, image-text rows or wall rows. Its parts (the ModulePageLayout$ classes)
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
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageDownloader = new ImageDownloader(context);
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
				if (!module.title.equals("")) {
					ModulePageLayout$TextTitle title = new ModulePageLayout$TextTitle(this, getContext());
					title.text.setText(Html.fromHtml(module.title));
					title.text.setTextColor(module.style.textColor);
					title.text.setTypeface(Typeface.DEFAULT_BOLD);
					title.text.setPadding(10, 10, 10, 5);
					addView(title);
				}
				switch (module.type) {
				case PageModule.TYPE_NAV:
					addLabels(module, true);
					break;
				case PageModule.TYPE_LABEL:
					addLabels(module, false);
					break;
				case PageModule.TYPE_LIST: {
					ModulePageLayout$WeiboWall wall = new ModulePageLayout$WeiboWall(this, getContext());
					// The rows draw their own dividers when the style asks for them.
					wall.list.setDividerHeight(0);
					wall.list.setAdapter(new ModulePageLayout$TxtImageCItemAdapter(this, getContext(), module.items, module.style));
					addView(wall);
					break;
				}
				case PageModule.TYPE_WALL: {
					ModulePageLayout$WeiboWall wall = new ModulePageLayout$WeiboWall(this, getContext());
					wall.list.setAdapter(new ModulePageLayout$WeiboWallAdapter(this, getContext(), module.items, module.style));
					addView(wall);
					break;
				}
				case PageModule.TYPE_LINK:
					for (int j = 0; j < module.items.size(); j++) {
						ModuleItem item = (ModuleItem) module.items.get(j);
						ModulePageLayout$TextLink link = new ModulePageLayout$TextLink(this, getContext());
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
		int perRow = (style.columnCount > 0 && style.displayMode > 1) ? style.columnCount : 1;
		LinearLayout row = null;
		for (int i = 0; i < module.items.size(); i++) {
			if (i % perRow == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				row.setPadding(10, 0, 10, 0);
				addView(row);
			}
			ModuleItem item = (ModuleItem) module.items.get(i);
			ModulePageLayout$TextLabel label = new ModulePageLayout$TextLabel(this, getContext(), style, isNav);
			label.text.setText(Html.fromHtml(item.title));
			label.text.setOnClickListener(new ItemOpener(item));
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
			if (actions == null || actions.size() == 0)
				return;
			if (actions.size() > 1) {
				Intent intent = new Intent(getContext(), ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				getContext().startActivity(intent);
			} else {
				ActionLauncher.launchActionFromContext(getContext(), (ActionItem) actions.get(0));
			}
		}
	}
}

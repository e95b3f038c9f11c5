/*
 * Loads one page for a content display activity and turns it into screen content. A run claims the
 * activity's loading flag, reads display preferences and fetches the page through
 * AppUtils.loadShowPage. It then either reports the error status, or records history, builds title
 * markup and menus and posts UI work to the activity's handler. Pages with raw HTML go straight
 * into the web view with a base URL; otherwise each text segment becomes styled HTML appended to
 * the activity's htmlBuilder, which is handed to SegmentHtmlLoadTask. The loading flag is cleared
 * at the end of either success branch or on any exception.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

import java.util.ArrayList;
import java.util.List;

public final class HtmlLoadTask implements Runnable {
	final ContentShowActivity activity;

	public HtmlLoadTask(ContentShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Escapes the text first so the tags added here stay intact, then turns each CRLF pair into a
	 * line break and each space into a non-breaking space: "a b", CRLF, "c" becomes
	 * a&nbsp;b<br/>c, while a lone LF is left as is.
	 */
	private static String textToHtml(String text) {
		return TextUtils.htmlEncode(text).replaceAll("\r\n", "<br/>")
				.replaceAll(" ", "&nbsp;");
	}

	@Override
	public final void run() {
		try {
			int screenwidth = 0;
			// A run while another is loading returns at once; the flag is taken here and released
			// at the end of either success branch or in the catch.
			if (activity.loading == false) {
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

				screenwidth = dm.widthPixels;
				// The image width limit is the screen width minus 40: 720 pixels gives 680, and a
				// width of exactly 40 would give 0, which falls back to 280.
				screenwidth = screenwidth - 40;
				if (screenwidth == 0)
					screenwidth = 280;
				AppUtils.logDebug("AppDebug", "screenwidth" + screenwidth
						+ ":");

				activity.loading = true;
			} else {
				return;
			}

			// Page 1 starts a fresh builder; later page indexes append to the markup earlier pages
			// built.
			if (activity.pageIndex == 1)
				activity.htmlBuilder = new StringBuilder();
			// NoOptimize, NightMode and later ShowImg are read from the htmlshow preferences on
			// each run, defaulting to 0, false and 1.
			SharedPreferences sp = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
			int noOptimize = sp.getInt("NoOptimize", 0);
			activity.nightMode = sp.getBoolean("NightMode", false);
			activity.showPage = AppUtils.loadShowPage(activity, activity.contentItem.zid, activity.contentItem.actionId,
					activity.pageUrl, activity.contentItem.actionParam, activity.pageIndex, noOptimize,
					activity.requestExtra, activity.refreshMode, screenwidth, activity.contentItem, activity.refreshMode == "1");
			// Reset right after the load, so a requested refresh applies to this one load only.
			activity.refreshMode = "0";
			activity.progressDialog.dismiss();
			
			AppUtils.logDebug("AppDebug", "EndLoadingHtml");

			// On failure the error status is shown, and no history entry or menu update is made.
			if (activity.showPage.status.success == false) {
				activity.progressDialog.dismiss();
				activity.showError(activity, activity.showPage.status);
			} else {
				// The page URL is pushed with the current history flag; both history and reload
				// flags are then cleared for the next load.
				activity.historyStack.push(new TaggedText(activity.pageUrl, activity.historyFlag, false));
				activity.historyFlag = false;
				activity.reloadFlag = false;
				activity.pageId = activity.showPage.pageId;
				activity.currentUrl = activity.showPage.baseUrl;

				boolean ifTitleShow = false;
				// A non-empty headline replaces the page title and, like subtitle and source, adds
				// an escaped centered block; any of the three adds a 20px spacer after them, so a
				// page with only a source gets the source line plus the spacer.
				if (!activity.showPage.headline.equals("")) {
					activity.showPage.title = activity.showPage.headline;
					ifTitleShow = true;
					activity.htmlBuilder
							.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">"
									+ TextUtils.htmlEncode(activity.showPage.headline) + "</div>");
				}
				if (!activity.showPage.subtitle.equals("")) {
					ifTitleShow = true;
					activity.htmlBuilder
							.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">"
									+ TextUtils.htmlEncode(activity.showPage.subtitle) + "</div>");
				}

				if (!activity.showPage.source.equals("")) {
					ifTitleShow = true;
					activity.htmlBuilder
							.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">"
									+ activity.getString(R.string.source)
									+ ":" + TextUtils.htmlEncode(activity.showPage.source) + "</div>");
				}
				if (ifTitleShow)
					activity.htmlBuilder.append("<div style='height:20px;'></div>");

				if (!activity.showPage.html.equals(""))
					activity.hasHtmlContent = true;

				// A copy: the menu list below may gain an entry at 0, while "action:" links index
				// the page's own list.
				activity.actionItems = new ArrayList(activity.showPage.menuItems);
				activity.menuItems = activity.showPage.menuItems;
				// With no HTML content, an ActionItem of type 101 is inserted at position 0 of the
				// menu shown.
				if (!activity.hasHtmlContent) {
					ActionItem newItem = new ActionItem();
					newItem.type = 101;
					activity.menuItems.add(0, newItem);
				}
				// The menu and title refresh is posted ahead of the content work, so the handler
				// runs it first.
				activity.handler.post(new TabUpdateRunnable(this));

				activity.baseUrl = activity.showPage.baseUrl;

				if (!activity.showPage.html.equals("")) {
					String baseurl = activity.showPage.baseUrl;
					// Without a page base URL, the API URL resolved for an empty path serves as
					// the base for relative links.
					if (baseurl.equals(""))
						baseurl = ApiParams.resolveApiUrl(activity, "");
					final String pageBaseUrl = baseurl;
					final String pageHtml = activity.showPage.html;
					// The web view is only used on the thread that made it.
					activity.handler.post(new Runnable() {
						public void run() {
							activity.webView.getSettings().setSupportZoom(false);
							activity.webView.getSettings()
									.setJavaScriptCanOpenWindowsAutomatically(false);
							activity.webView.getSettings().setSupportMultipleWindows(false);
							activity.webView.getSettings().setUseWideViewPort(false);

							activity.webView
									.getSettings()
									.setLayoutAlgorithm(
											WebSettings.LayoutAlgorithm.NORMAL);
							// Network image loading is turned off, so remote images in this HTML
							// are not fetched.
							activity.webView.getSettings().setBlockNetworkImage(true);
							activity.webView.loadDataWithBaseURL(pageBaseUrl, pageHtml,
									"text/html", "utf-8", "");
						}
					});
					activity.hasHtmlContent = true;
					activity.handler.post(new ContentTitleUpdateRunnable(
							this));
					// loading is cleared once the posts are queued, before the handler has run
					// them, so a new run can start while the web view is still loading.
					activity.loading = false;
				} else {
					activity.refreshMode = "";
					activity.handler.post(new Runnable() {
						public void run() {
							activity.webView.getSettings().setLayoutAlgorithm(
									WebSettings.LayoutAlgorithm.NORMAL);
							activity.webView.getSettings().setUseWideViewPort(false);
						}
					});

					List<TextSegment> htmlPieces = activity.showPage.segments;
					int htmlPiecesCount = htmlPieces.size();

					// Each segment becomes a div when block, else a span, with escaped color and
					// background styles, an optional strong and a body chosen by type; a bold
					// block red type-0 segment "Hi" gives <div
					// style="color:red;"><strong>Hi</strong></div>. A type not listed below leaves
					// an empty wrapper.
					for (int j = 0; j < htmlPiecesCount; j++) {
						TextSegment htmlPiece = htmlPieces.get(j);
						if (htmlPiece.block)
							activity.htmlBuilder.append("<div style=\"");
						else
							activity.htmlBuilder.append("<span style=\"");
						if (!htmlPiece.color.equals(""))
							activity.htmlBuilder.append("color:" + TextUtils.htmlEncode(htmlPiece.color)
									+ ";");
						if (!htmlPiece.backgroundColor.equals(""))
							activity.htmlBuilder.append("background-color:"
									+ TextUtils.htmlEncode(htmlPiece.backgroundColor) + ";");
						activity.htmlBuilder.append("\">");
						if (htmlPiece.bold)
							activity.htmlBuilder.append("<strong>");
						// Link types are told apart by the href scheme they emit: nav:, link:,
						// actionitem:, innerurl:, actionitems:, img:, down:, action: and video:.
						switch (htmlPiece.type) {
						case 0:
							activity.htmlBuilder.append(textToHtml(htmlPiece.text));
							break;
						case -1:
							activity.htmlBuilder
									.append("<a href=\"nav:"
											+ TextUtils.htmlEncode(htmlPiece.navTarget)
											+ "\">"
											+ textToHtml(htmlPiece.text)
											+ "</a>");
							break;
						case -2:
							activity.htmlBuilder
									.append("<hr style=\"border:1px solid black\"/>");
							break;
						case 1:
							activity.htmlBuilder
									.append("<a href=\"link:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">"
											+ textToHtml(htmlPiece.text)
											+ "</a>");
							break;
						// Types -5, 8 and -4 emit nothing inside the wrapper when link is empty;
						// otherwise the link shows the image if one is given, else the text.
						case -5:
							if (!htmlPiece.link.equals("")) {
								activity.htmlBuilder
										.append("<a href=\"actionitem:"
												+ TextUtils.htmlEncode(htmlPiece.link)
												+ "\">");
								if (!htmlPiece.imageUrl.equals("")) {
									activity.htmlBuilder
											.append("<img src=\""
													+ TextUtils.htmlEncode(htmlPiece.imageUrl)
													+ "\"/> </a>");
								} else {
									activity.htmlBuilder
											.append(textToHtml(htmlPiece.text)
													+ "</a>");
								}
							}
							break;
						case 8:
							if (!htmlPiece.link.equals("")) {
								activity.htmlBuilder
										.append("<a href=\"innerurl:"
												+ TextUtils.htmlEncode(htmlPiece.link)
												+ "\">");
								if (!htmlPiece.imageUrl.equals("")) {
									activity.htmlBuilder
											.append("<img src=\""
													+ TextUtils.htmlEncode(htmlPiece.imageUrl)
													+ "\"/> </a>");
								} else {
									activity.htmlBuilder
											.append(textToHtml(htmlPiece.text)
													+ "</a>");
								}
							}
							break;
						case -4:
							if (!htmlPiece.link.equals("")) {
								activity.htmlBuilder
										.append("<a href=\"actionitems:"
												+ TextUtils.htmlEncode(htmlPiece.link)
												+ "\">");
								if (!htmlPiece.imageUrl.equals("")) {
									activity.htmlBuilder
											.append("<img src=\""
													+ TextUtils.htmlEncode(htmlPiece.imageUrl)
													+ "\"/> </a>");
								} else {
									activity.htmlBuilder
											.append(textToHtml(htmlPiece.text)
													+ "</a>");
								}
							}
							break;
						case 2:
							// With ShowImg at 1 the image is fetched through ImageShow.ashx
							// limited to screenwidth, for example LimitWidth=680; any other value
							// shows a bracketed image label that still links to img:.
							int showImg2 = sp.getInt("ShowImg", 1);
							String imgurl2 = TextUtils.htmlEncode(htmlPiece.imageUrl);
							if (showImg2 == 1) {
								activity.htmlBuilder
										.append("<a href=\"img:"
												+ imgurl2
												+ "\"><img src=\"" + ApiParams.resolveApiUrl(activity, activity.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?LimitWidth="
												+ screenwidth
												+ "&U="
												+ imgurl2
												+ ApiParams.buildQueryString(activity)
												+ "\"/></a>");
							} else
								activity.htmlBuilder
										.append("<a href=\"img:"
												+ imgurl2
												+ "\">【"
												+ activity
														.getString(R.string.img)
												+ "】</a>");
							break;
						case 3:
							int showImg3 = sp.getInt("ShowImg", 1);
							String imgurl3 = TextUtils.htmlEncode(htmlPiece.imageUrl);
							// The link is opened before the image choice and closed after it, so
							// both the image and the placeholder label are clickable.
							activity.htmlBuilder.append("<a href=\"link:"
									+ TextUtils.htmlEncode(htmlPiece.link) + "\">");
							if (showImg3 == 1) {
								activity.htmlBuilder
										.append("<img src=\"" + ApiParams.resolveApiUrl(activity, activity.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?LimitWidth="
												+ screenwidth
												+ "&U="
												+ imgurl3
												+ ApiParams.buildQueryString(activity)
												+ "\"/> ");
							} else
								activity.htmlBuilder.append("【"
										+ activity
												.getString(R.string.img)
										+ "】");
							activity.htmlBuilder.append("</a>");
							break;
						case 4:
							activity.htmlBuilder
									.append("<a href=\"link:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">【"
											+ activity
													.getString(R.string.inlinepage)
											+ "】</a>");
							break;
						// Types 5 and 7 both emit down: links; only 5 adds a line break after.
						case 5:
							activity.htmlBuilder
									.append("<a href=\"down:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">"
											+ textToHtml(htmlPiece.text)
											+ "</a><br />");
							break;
						case -3:
							// Type -3 is a centered action: link showing the text when there is no
							// image URL, else the width-limited image.
							activity.htmlBuilder
									.append("<center><a href=\"action:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">");
							if (htmlPiece.imageUrl.equals("")) {
								activity.htmlBuilder
								.append(textToHtml(htmlPiece.text));
							}
							else {
								activity.htmlBuilder
								.append("<img src=\"" + ApiParams.resolveApiUrl(activity, activity.getString(R.string.ImgURL)) + "/utility/ImageShow.ashx?LimitWidth="
										+ screenwidth
										+ "&U="
										+ TextUtils.htmlEncode(htmlPiece.imageUrl)
										+ ApiParams.buildQueryString(activity)
										+ "\"/> ");
							}
							activity.htmlBuilder.append("</a></center>");
							break;
						case 6:
							activity.htmlBuilder
									.append("<a href=\"video:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">"
											+ textToHtml(htmlPiece.text)
											+ "</a>");
							break;
						case 7:
							activity.htmlBuilder
									.append("<a href=\"down:"
											+ TextUtils.htmlEncode(htmlPiece.link)
											+ "\">"
											+ textToHtml(htmlPiece.text)
											+ "</a>");
							break;
						}
						if (htmlPiece.bold)
							activity.htmlBuilder.append("</strong>");

						if (htmlPiece.block)
							activity.htmlBuilder.append("</div>");
						else
							activity.htmlBuilder.append("</span>");
					}
					// The built markup is handed to SegmentHtmlLoadTask on the handler thread.
					activity.handler.post(new SegmentHtmlLoadTask(this));

					activity.loading = false;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.loading = false;
			activity.progressDialog.dismiss();
		}
	}
}

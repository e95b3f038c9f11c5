package unnamed;

import java.util.ArrayList;

/**
 * One content page (/content/Show): its status, title, menu actions and body, either as HTML or as
 * text segments, and on a detail page the post, person or goods shown. Missing strings stay "",
 * missing lists empty, a missing detail null; StatusInfo is always built, from null when the key
 * is missing.
 * <p>
 * The post part is content and the person part info, each a Part whose detail is the parsed
 * object.
 */
public final class ShowPage {
	public ChoiceDialogData status;
	public String title="";
	/**
	 * This is a raw list that holds ActionItem objects.
	 */
	public ArrayList menuItems=new ArrayList();
	public int pageId=0;
	public String baseUrl="";
	public String headline="";
	public String subtitle="";
	public String source="";
	public String html="";
	public ArrayList<TextSegment> segments=new ArrayList<TextSegment>();
	public Part<WeiboDetail> content;
	public Part<PersonDetailResult> info;
	public CommodityDetail detail;

	/**
	 * The detail a detail screen binds, read by it as part.detail; detail is null when the page
	 * does not carry one.
	 */
	public static final class Part<T> {
		public final T detail;

		Part(T detail) {
			this.detail=detail;
		}
	}

	public ShowPage(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		status=new ChoiceDialogData(statusInfo_data);
		title=src.has("Title") ? src.getString("Title") : "";
		if(src.has("MenuActionItems")) {
			JsonArrayWrapper arrayWrapper=src.getArray("MenuActionItems");
			// One ActionItem is built per array entry, in array order.
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				menuItems.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
		pageId=src.has("PageID") ? src.getInt("PageID") : 0;
		baseUrl=src.has("BaseURL") ? src.getString("BaseURL") : "";
		headline=src.has("Headline") ? src.getString("Headline") : "";
		subtitle=src.has("SubTitle") ? src.getString("SubTitle") : "";
		source=src.has("Source") ? src.getString("Source") : "";
		// html and segments are both read, and neither is cleared when the other is present.
		html=src.has("HTML") ? src.getString("HTML") : "";
		if(src.has("Segments")) {
			JsonArrayWrapper arrayWrapper=src.getArray("Segments");
			for(int i=0,count=arrayWrapper.list.size();i<count;i++){
				segments.add(new TextSegment(arrayWrapper.getObject(i)));
			}
		}
		// The Part is always made, so callers test content.detail and info.detail for null, not
		// content or info.
		content=new Part<WeiboDetail>(src.has("PostDetail") ? new WeiboDetail(src.getObject("PostDetail")) : null);
		info=new Part<PersonDetailResult>(src.has("PersonDetail") ? new PersonDetailResult(src.getObject("PersonDetail")) : null);
		// Unlike content and info, detail is not wrapped, so callers must check detail itself for
		// null.
		detail=src.has("GoodsDetail") ? new CommodityDetail(src.getObject("GoodsDetail")) : null;

	}
}

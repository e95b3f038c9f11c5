package unnamed;

/**
 * A further page of a post's replies or comments (/content/List): its status, its rows under
 * content.list and its paging. The no-argument constructor gives the empty page a detail screen
 * holds before its first load; every field is then null.
 */
public final class SimpleListPage {
	public ChoiceDialogData status;
	public Content content;
	public PageInfo paging;

	/**
	 * The rows of the page: its "Items" and its "ActionItem" for the next page, read from the page
	 * object itself.
	 */
	public static final class Content {
		public ListSection list;
	}

	/**
	 * After this constructor, callers must check content before reading content.list.
	 */
	public SimpleListPage(){

	}

	public SimpleListPage(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		// status is always built, from null when StatusInfo is missing.
		status=new ChoiceDialogData(statusInfo_data);
		content=new Content();
		content.list=new ListSection(src, false);
		JsonObject pageInfo_data=null;
		if(src.has("PageInfo")){
			pageInfo_data=src.getObject("PageInfo");
		}
		// PageInfo is always built, from null when the key is missing, so paging is never null
		// after parsing.
		paging=new PageInfo(pageInfo_data);
	}
}

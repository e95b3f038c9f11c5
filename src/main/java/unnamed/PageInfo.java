package unnamed;

/**
 * The paging part of a list answer (key "PageInfo"): the page the server returned and how many
 * pages there are. A missing PageInfo (src null) or missing key means page 1 of 1.
 */
public final class PageInfo {
	public int page=1;
	public int pageCount=1;

	public PageInfo(JsonObject src) throws WrappedException{
		// Each key falls back on its own; CurrentPage 3 alone gives page 3 of 1.
		if(src!=null){
			page=src.has("CurrentPage") ? src.getInt("CurrentPage") : 1;
			pageCount=src.has("TotalPage") ? src.getInt("TotalPage") : 1;
		}
	}
}

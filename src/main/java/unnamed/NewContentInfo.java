package unnamed;

/**
 * News of new content for the user: the push or poll ids, the new last id, the text to show and
 * what it opens (zhuiType 1 an action item, 2 a zone, by zhuiId). The no-argument constructor
 * leaves the fields for the caller to fill; the JSON one reads the keys of the same names that
 * the notification extras use.
 */
public final class NewContentInfo {
	public int scid=0;
	public int softId=0;
	/**
	 * A long, so ids past the int range still fit; 3000000000 is one such id.
	 */
	public long newLastId=0;
	public String newContent="";
	public int zhuiType=0;
	public int zhuiId=0;

	public NewContentInfo(){

	}

	/**
	 * Missing keys give 0 and "". NewLastID may be sent as a number or as a string of digits.
	 */
	public NewContentInfo(JsonObject src) throws WrappedException{
		scid=src.has("SCID") ? src.getInt("SCID") : 0;
		softId=src.has("SoftID") ? src.getInt("SoftID") : 0;
		try {
			newLastId=src.has("NewLastID") ? Long.parseLong(src.getString("NewLastID")) : 0;
		} catch (NumberFormatException e) {
			// A NewLastID that is not all digits fails the whole object instead of falling back to
			// 0.
			throw new WrappedException(e);
		}
		newContent=src.has("NewContent") ? src.getString("NewContent") : "";
		zhuiType=src.has("ZhuiType") ? src.getInt("ZhuiType") : 0;
		zhuiId=src.has("ZhuiID") ? src.getInt("ZhuiID") : 0;
	}
}

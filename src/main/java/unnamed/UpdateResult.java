package unnamed;

/**
 * The answer of the update check (/utility/Update): its status (success means a newer
 * version exists), and the new version, its notes and where to
 * download it. Missing strings stay "".
 */
public final class UpdateResult {
	public ChoiceDialogData status;
	public String newVersion="";
	public String updateInfo="";
	public String downloadUrl="";

	public UpdateResult(JsonObject src) throws WrappedException{
		JsonObject statusInfo_data=null;
		if(src.has("StatusInfo")){
			statusInfo_data=src.getObject("StatusInfo");
		}
		// Built even when StatusInfo is absent, from null, so status itself is never null.
		status=new ChoiceDialogData(statusInfo_data);
		newVersion=src.has("NewVersion") ? src.getString("NewVersion") : "";
		updateInfo=src.has("UpdateInfo") ? src.getString("UpdateInfo") : "";
		downloadUrl=src.has("DownloadURL") ? src.getString("DownloadURL") : "";
	}
}

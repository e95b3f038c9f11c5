package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The form of an action page (/action/Show, or the form a share answer asks for, passed to
 * ActionActivity as the "ApiFormShowList" extra): its StatusInfo, its fields in order and the
 * actions that send them. Layout types 1 and 2 are the compact picture-and-text form whose send
 * button runs the first action. For a share form formId and sectionId are the page address and
 * the description handed to WeChat. Missing keys give 0, empty strings and empty lists.
 */
public final class FormSection implements Serializable {
	private static final long serialVersionUID = -7713285203127412279L;
	public ChoiceDialogData status;
	public String formId = "";
	public String sectionId = "";
	public int layoutType = 0;
	public ArrayList fields = new ArrayList();
	public ArrayList actions = new ArrayList();

	public FormSection(JsonObject src) throws WrappedException {
		JsonObject statusInfo_data = null;
		if (src.has("StatusInfo")) {
			statusInfo_data = src.getObject("StatusInfo");
		}
		status = new ChoiceDialogData(statusInfo_data);
		formId = src.has("FormID") ? src.getString("FormID") : "";
		sectionId = src.has("SectionID") ? src.getString("SectionID") : "";
		layoutType = src.has("LayoutType") ? src.getInt("LayoutType") : 0;
		if (src.has("Fields")) {
			JsonArrayWrapper arrayWrapper = src.getArray("Fields");
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				fields.add(new FormField(arrayWrapper.getObject(i)));
			}
		}
		if (src.has("ActionItems")) {
			JsonArrayWrapper arrayWrapper = src.getArray("ActionItems");
			// The order is kept: compact forms send with the first action.
			for (int i = 0, count = arrayWrapper.list.size(); i < count; i++) {
				actions.add(new ActionItem(arrayWrapper.getObject(i)));
			}
		}
	}
}

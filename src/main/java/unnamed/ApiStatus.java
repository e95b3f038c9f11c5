package unnamed;

/**
 * The name the commodity and content pages use for a StatusInfo block; it reads the same as
 * ChoiceDialogData, so a page's status can be handed to either.
 */
public final class ApiStatus extends ChoiceDialogData {
	private static final long serialVersionUID = 2217386069524981935L;

	public ApiStatus(JsonObject src) throws WrappedException {
		super(src);
	}
}

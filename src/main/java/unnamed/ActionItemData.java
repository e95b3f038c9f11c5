package unnamed;

public final class ActionItemData extends ActionItem2 {
    private static final long serialVersionUID = 4928038244174773571L;
}

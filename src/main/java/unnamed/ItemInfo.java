package unnamed;

/**
 * Result of a URL lookup, with empty or false defaults so fields are never null.
 */
public final class ItemInfo {
  public Boolean succeeded = false;
  public String message = "";
  public String url = "";
  public UrlActionType category = UrlActionType.OTHER;
  public String title = "";
  public Boolean hasMore = false;
}

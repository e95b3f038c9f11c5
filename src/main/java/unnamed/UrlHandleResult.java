package unnamed;

/**
 * Result of a URL lookup, with empty or false defaults so fields are never null. AppUtils.handleUrl
 * sets succeeded for a URL that is no app link (the WebView loads it itself), hasMore for "link:"
 * and "nav:" (the page loads url or message itself), title to the id of "action:" and
 * "actiongroup:", and category to the kind of app link.
 */
public final class UrlHandleResult {
  /**
   * Boxed Boolean, but starts as false, so it is non-null unless someone assigns null.
   */
  public Boolean succeeded = false;
  public String message = "";
  public String url = "";
  public UrlActionType category = UrlActionType.OTHER;
  public String title = "";
  public Boolean hasMore = false;
}

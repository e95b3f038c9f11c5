/*
 * Categories of a handled URL; WebViewClientImpl checks a result's category against ACTIONGROUP.
 */
package unnamed;

public enum UrlActionType {
	ACTIONGROUP,
	ACTIONID,
	ACTION,
	ACTIONITEM,
	ACTIONITEMS,
	OTHER
}

/*
 * List entry whose constructor sets only its title, from the given name.
 */
package unnamed;

public final class SimpleTextItem extends ListEntry
{
  private static final long serialVersionUID = 993108215512626027L;
  
  
  SimpleTextItem(String name)
  {
	  this.title = name;
  }
}

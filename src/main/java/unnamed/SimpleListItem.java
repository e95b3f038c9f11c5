/*
 * Grid item whose constructor sets only its title.
 */
package unnamed;

public final class SimpleListItem extends GridItem
{
  private static final long serialVersionUID = 8349953933591718290L;
  
  SimpleListItem(String title)
  {
    this.title = title;
  }
}

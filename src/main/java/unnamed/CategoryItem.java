package unnamed;

/**
 * One row of the home list: the category's id and title, the "#n fact" subtitle and the number of
 * facts in it.
 */
public class CategoryItem {
    /**
     * id is the database category id; size is the number shown as the row's count.
     */
    public int id;
    public String title;
    public String subtitle;
    public int size;

    public CategoryItem(int id, String title, String subtitle, int size) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
    }
}

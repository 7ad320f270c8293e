package unnamed;

/**
 * One fact of the content database: its row id, its category, its text and its type (1 marks a
 * favourite, 0 any other fact).
 */
public class ContentItem {
    public int id;
    public int categoryId;
    public String text;
    /**
     * ThirdActivity changes type in place after writing it to the database, so an item it holds
     * shows the current mark.
     */
    public int type;

    public ContentItem(int id, int categoryId, String text, int type) {
        this.id = id;
        this.categoryId = categoryId;
        this.text = text;
        this.type = type;
    }
}

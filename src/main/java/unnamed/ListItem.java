/*
 * Immutable row value: all five fields are final and set once by the constructor. code is kept as
 * text, apart from the numeric id and count.
 */
package unnamed;

/**
 * One row of a word-lesson list: its number shown as code, the lesson's name and id, how many
 * words it holds and its lesson type.
 */
public final class ListItem {
    public final String code;
    public final String name;
    public final int id;
    public final int count;
    public final int type;

    public ListItem(String code, String name, int id, int count, int type) {
        this.code = code;
        this.name = name;
        this.id = id;
        this.count = count;
        this.type = type;
    }
}

package app.classroom;

/**
 * One palette entry: a background resource id and whether the entry shows as selected.
 */
public class ColorItem {
    public int color;
    public boolean selected;
}

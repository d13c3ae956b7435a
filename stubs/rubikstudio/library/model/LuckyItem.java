/*
 * A small replacement for the lucky wheel library's item, written for this project: one segment
 * of the wheel, its text, icon resource (0 for none) and colour.
 */
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}

/*
 * Pairs a label with a color; setupLegend copies it into a legend entry and slice color.
 */
package app.dashboard;

public class LegendItem {
    public String label;
    public int color;

    public LegendItem(String label, int color) {
        this.label = label;
        this.color = color;
    }
}

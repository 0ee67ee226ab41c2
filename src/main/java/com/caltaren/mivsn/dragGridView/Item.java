package com.caltaren.mivsn.dragGridView;

/**
 * One cell of the drag grid: its label, an icon resource (0 for none) and whether it can be
 * removed.
 */
public class Item {
    private String label;
    private int icon;
    private boolean removable;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }
}

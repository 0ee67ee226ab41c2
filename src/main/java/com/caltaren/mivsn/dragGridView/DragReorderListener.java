package com.caltaren.mivsn.dragGridView;

/**
 * Events of DragReorderGridView. Positions are adapter positions.
 */
public interface DragReorderListener {
    /** The dragged cell has moved from fromPosition over toPosition. */
    void onReorder(int fromPosition, int toPosition);

    /** A long press on the cell at position has started a drag. */
    void onItemLongClicked(int position);

    /** The dragged cell has been dropped. */
    void onDragEnded();

    /** The cell at position was tapped. */
    void onItemClicked(int position);

    /** The delete view of the cell at position was tapped. */
    void onEditAction(int position);
}

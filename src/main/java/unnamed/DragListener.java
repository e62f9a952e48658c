package unnamed;

/**
 * Callbacks for taps and drags on a shape. Drag calls pass the previous and current coordinates.
 */
public interface DragListener {
    void onTap(Shape shape);

    void onDragStart(Shape shape, Coordinate previous, Coordinate current);

    void onDrag(Shape shape, Coordinate previous, Coordinate current);

    void onDragEnd(Shape shape, Coordinate previous, Coordinate current);
}

package app.location;

public final class GridPoint {

	public static final int DEFAULT_VALUE = 0;

	public int row, column;

	public GridPoint(final int row, final int column) {
		this.row = row;
		this.column = column;
	}

	@Override
	public boolean equals(Object o) {
		// Two points are equal when their row and column match.
		if (o instanceof final GridPoint p) {
			return this.column == p.column && this.row == p.row;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Over the same two fields as equals, so equal points hash alike.
		return 31 * row + column;
	}

	/**
	 * Fields are mutable, so copy a shared point before changing it.
	 */
	public GridPoint(final GridPoint gridPoint) {
		this.row = gridPoint.row;
		this.column = gridPoint.column;
	}
}

package cz.lorrolin.netmonster.map.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

import cz.lorrolin.netmonster.map.marker.PinDrawableGenerator;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.comparator.SiblingsComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A caught cell on the older map: a cluster item at the cell's coordinates, active while the cell serves, with the
 * inactive sectors of its site. Two pins are equal when their cells are; pins sort by their cells' siblings order.
 */
public class Pin implements ClusterItem, Comparable<Pin> {

    private final Cell mCell;

    private boolean mActive;

    /**
     * Colour of the cell's operator, null when the operator is unknown
     */
    @Nullable
    private Integer mColor;

    private final List<Pin> mInactiveSectors = new ArrayList<>();

    public Pin(Cell cell) {
        mCell = cell;
    }

    public Cell getCell() {
        return mCell;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public void setColor(@Nullable Integer color) {
        mColor = color;
    }

    /**
     * @return a marker at the cell in its operator's colour, marked with the cell's technology
     */
    public MarkerOptions toMarker(PinDrawableGenerator generator) {
        return new MarkerOptions()
                .position(getPosition())
                .icon(BitmapDescriptorFactory.fromBitmap(generator.getCellMarker(mActive, mColor, mCell.getTechnology())));
    }

    public List<Pin> getInactiveSectors() {
        return mInactiveSectors;
    }

    public void addInactiveSector(Pin sector) {
        mInactiveSectors.add(sector);
    }

    @Override
    public int compareTo(Pin other) {
        return new SiblingsComparator().compare(mCell, other.mCell);
    }

    @Override
    public LatLng getPosition() {
        return mCell.getCoordinates();
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }

    @Nullable
    @Override
    public Float getZIndex() {
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof Pin && mCell.equals(((Pin) obj).mCell);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mCell.getLocation());
    }
}

/*
 * Column provider for a vico column layer. It builds the library's series provider from the list
 * once and forwards both lookups to it with their arguments unchanged.
 */
package unnamed;

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel;
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer;
import com.patrykandpatrick.vico.core.common.component.LineComponent;
import com.patrykandpatrick.vico.core.common.data.ExtraStore;

import java.util.List;

/** Gives series i the i-th column of the list (wrapping around when there are more series). */
public final class SeriesModel implements ColumnCartesianLayer.ColumnProvider {

    public final ColumnCartesianLayer.ColumnProvider delegate;

    public SeriesModel(List columns) {
        // The list must hold LineComponent items; the unchecked cast does not check this here.
        this.delegate = ColumnCartesianLayer.ColumnProvider.Companion.series((List<? extends LineComponent>) columns);
    }

    @Override
    public LineComponent getColumn(ColumnCartesianLayerModel.Entry entry, int seriesIndex, ExtraStore extraStore) {
        return delegate.getColumn(entry, seriesIndex, extraStore);
    }

    @Override
    public LineComponent getWidestSeriesColumn(int seriesIndex, ExtraStore extraStore) {
        return delegate.getWidestSeriesColumn(seriesIndex, extraStore);
    }
}

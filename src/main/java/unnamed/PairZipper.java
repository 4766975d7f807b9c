/*
 * Appends simulated series to a holder: each invoke adds time lists to the holder's series. Each
 * list pairs every integer of the range, in order, with a fresh random value drawn from step. For
 * example, with time 2 and range 1..3, two lists of three DataPoints are appended, (1,r1), (2,r2),
 * (3,r3), each with new random values. A time of zero or less leaves the series unchanged. The
 * return value is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PairZipper implements QuestionCountListener {
    public final int time;
    public final IntRange loss;
    public final RandomSource step;

    public PairZipper(int time, IntRange courses, RandomSource step) {
        this.time = time;
        this.loss = courses;
        this.step = step;
    }

    @Override
    public final Object invoke(Object value) {

        SeriesHolder seriesHolder = (SeriesHolder) value;
        for (int i = 0; i < this.time; i++) {
            IntRange courses = this.loss;
            // The range is also copied to a list so it can be iterated a second time for the
            // pairing below.
            Iterable<Integer> actors = CollectionUtils.toList(courses);
            List costs = new ArrayList(CollectionUtils.collectionSizeOrDefault(courses, 10));
            Iterator iterator = courses.iterator();
            // One random value per element of the range
            while (((IntProgressionIterator) iterator).hasNext()) {
                ((IntIterator) iterator).nextInt();
                Double probability = PlanningAlarmUtils.randomInRange(this.step);
                costs.add(probability);
            }

            ArrayList s = seriesHolder.series;
            List resultList = new ArrayList(Math.min(CollectionUtils.collectionSizeOrDefault(actors, 10), CollectionUtils.collectionSizeOrDefault(costs, 10)));
            Iterator<Integer> iterator1 = actors.iterator();
            Iterator<Double> iterator2 = costs.iterator();
            // Both sequences have the same length, so every integer of the range gets its own
            // random value.
            while (iterator1.hasNext() && iterator2.hasNext()) {
                int nextInt = iterator1.next();
                double nextDouble = iterator2.next();
                resultList.add(new DataPoint(nextInt, nextDouble));
            }
            s.add(resultList);
        }

        return Unit.INSTANCE;
    }
}

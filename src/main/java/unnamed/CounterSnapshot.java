package unnamed;

/** A snapshot of decoder counters. */
public class CounterSnapshot {
}

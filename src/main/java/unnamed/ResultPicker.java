package unnamed;

/** Picks, for each new call, what it is sent over or how it fails (a load balancer's picker). */
public abstract class ResultPicker {
    public abstract PickResult getResult(PickArgs args);
}

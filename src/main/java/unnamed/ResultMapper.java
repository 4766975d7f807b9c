package unnamed;

/**
 * Maps a finished task to a service result code: kind 22 to success (-1), kind 23 to "fall back to
 * binding" (403).
 */
public class ResultMapper implements bn4.Continuation {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(bn4 task) {
        switch (kind) {
            case 22:
                return -1;
            default:
                return 403;
        }
    }
}

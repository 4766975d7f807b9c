/*
 * Keeps a name and an array of path nodes. When gh1.b returns true for the old and new arrays,
 * setPathData copies the new values into the existing node objects. Otherwise it replaces the
 * array with gh1.o of the new one.
 */
package unnamed;

public abstract class PathShape extends r94 {
    public String pathName;
    public ju2[] pathData = null;
    public int pathFlags = 0;

    public ju2[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(ju2[] nodes) {
        if (!gh1.b(this.pathData, nodes)) {
            this.pathData = gh1.o(nodes);
            return;
        }
        ju2[] current = this.pathData;
        // Needs current to hold at least nodes.length nodes, each with a b at least as long as the
        // incoming one, or it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nodes.length; i++) {
            current[i].a = nodes[i].a;
            for (int j = 0; j < nodes[i].b.length; j++) {
                current[i].b[j] = nodes[i].b[j];
            }
        }
    }

    public PathShape(PathShape pathShape) {
        this.pathName = pathShape.pathName;
        this.pathData = gh1.o(pathShape.pathData);
    }

    public PathShape() {
    }
}

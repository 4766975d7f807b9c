/*
 * Extends sg4, overriding d to map the inset type through InsetsTypeMapper before handing it, with
 * insets.d(), to k2.u.
 */
package unnamed;

public class tg4 extends sg4 {
    public tg4() {}

    @Override
    public void d(int type, dt1 insets) {
        k2.u(e, InsetsTypeMapper.toPlatformType(type), insets.d());
    }

    public tg4(lh4 result) {
        super(result);
    }
}

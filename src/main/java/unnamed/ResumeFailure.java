/*
 * A failure that passes its cause and flag to the base class and holds an int field updated
 * atomically through its Unsafe field offset.
 */
package unnamed;

public final class ResumeFailure extends AbstractFailure {
  public static final long resumedOffset;

  // Updated atomically through its field offset
  private volatile int _resumed$volatile;

  static {
    try {
      // The offset is looked up by the field's exact name once at class load, so renaming the
      // field breaks class initialization.
      resumedOffset = (UnsafeAccess.UNSAFE.objectFieldOffset(ResumeFailure.class.getDeclaredField("_resumed$volatile")));
    } catch (Throwable e) {
      throw sneakyThrow((Throwable) e);
    }
  }

  public ResumeFailure(Throwable cause, boolean flag) {
    super(cause, flag);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

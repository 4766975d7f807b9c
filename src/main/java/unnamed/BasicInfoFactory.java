/*
 * Uses reflection twice: first to find and call a public static getDefaultInstance, then to call
 * that instance's declared buildMessageInfo. Callers should ask isSupported before infoFor,
 * because kind 1 answers false and throws if infoFor is called anyway.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * The plain factories of message schema information. Kind 0 (INSTANCE) describes generated
 * messages: a class is supported when it has a static getDefaultInstance, and its information is
 * what that instance's buildMessageInfo gives. Kind 1 supports nothing; it stands in when no
 * descriptor-based factory is on the class path.
 */
public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory INSTANCE = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class type) {
        if (kind != 0) {
            return false;
        }
        try {
            // getMethod finds only public methods, inherited ones included, so a class without a
            // public no-argument getDefaultInstance is unsupported.
            type.getMethod("getDefaultInstance");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public Object infoFor(Class type) {
        if (kind != 0) {
            throw new IllegalStateException("This should never be called.");
        }
        try {
            // The receiver is null because getDefaultInstance is static.
            Object defaultInstance = type.getMethod("getDefaultInstance").invoke(null);
            // getDeclaredMethod looks only on the instance's own runtime class and can find
            // non-public methods. setAccessible lets it be invoked even when it isn't public.
            Method buildMessageInfo = defaultInstance.getClass().getDeclaredMethod("buildMessageInfo");
            buildMessageInfo.setAccessible(true);
            return buildMessageInfo.invoke(defaultInstance);
        } catch (Exception e) {
            // Any reflective failure, including an exception thrown inside the invoked methods, is
            // rethrown unchecked with the type's name.
            throw new RuntimeException("Unable to get message info for " + type.getName(), e);
        }
    }
}

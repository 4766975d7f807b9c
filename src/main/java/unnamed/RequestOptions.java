/*
 * Holds the settings for one image load and lets them be changed through chained setters that each
 * return the options object. Each setter writes a field and sets a matching bit in flags, and
 * apply copies from another object only the fields whose bits are set there, so bits record what
 * was chosen on purpose. When isAutoCloneEnabled is true, every setter and apply first clone and
 * change the copy, leaving this object as it was. After each change checkLocked reports an error
 * if the object is locked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class RequestOptions implements Cloneable {

    /**
     * Cleared on every clone, so a setter that recurses into clone() runs its body on the copy
     * instead of cloning again.
     */
    public boolean isAutoCloneEnabled;
    /**
     * Only read by checkLocked, which runs after the field has already been changed.
     */
    public boolean isLocked;
    /**
     * Bit set of explicitly chosen settings; a setter that changed a field without setting its bit
     * would not be carried over by apply.
     */
    public int flags;
    public int placeholderId;

    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public Priority priority = Priority.NORMAL;
    public boolean isMemoryCacheable = true;
    /**
     * -1 in both sizes means no override; override sets both together along with bit 512.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.INSTANCE;
    public Options options = new Options();
    public TransformationMap transformations = new TransformationMap(0);
    public Class<?> resourceClass = Object.class;

    public boolean isDefaultTransformation = true;
    public boolean isTransformationRequired;
    public boolean useAnimationPool;

    /**
     * Example: isSet(2052, 4) is true because 2052 & 4 = 4, while isSet(2048, 4) is false.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Copies only fields whose bit is set in requestOptions, resolves paired bits, then merges the
     * bits and option values into this object.
     */
    public RequestOptions apply(RequestOptions requestOptions) {
        if (this.isAutoCloneEnabled) {
            return clone().apply(requestOptions);
        }
        if (isSet(requestOptions.flags, 1048576)) {
            this.useAnimationPool = requestOptions.useAnimationPool;
        }
        if (isSet(requestOptions.flags, 4)) {
            this.diskCacheStrategy = requestOptions.diskCacheStrategy;
        }
        if (isSet(requestOptions.flags, 8)) {
            this.priority = requestOptions.priority;
        }
        if (isSet(requestOptions.flags, 16)) {
            // Bits 16 and 32 exclude each other: a source with one clears the other here (-33 is
            // ~32, -17 is ~16).
            this.flags &= -33;
        }
        if (isSet(requestOptions.flags, 32)) {
            this.flags &= -17;
        }
        if (isSet(requestOptions.flags, 64)) {
            // Bits 64 and 128 form a pair: 64 resets placeholderId and clears 128, while 128
            // copies the source's placeholderId and clears 64.
            this.placeholderId = 0;
            this.flags &= -129;
        }
        if (isSet(requestOptions.flags, 128)) {
            this.placeholderId = requestOptions.placeholderId;
            this.flags &= -65;
        }
        if (isSet(requestOptions.flags, 256)) {
            this.isMemoryCacheable = requestOptions.isMemoryCacheable;
        }
        if (isSet(requestOptions.flags, 512)) {
            this.overrideWidth = requestOptions.overrideWidth;
            this.overrideHeight = requestOptions.overrideHeight;
        }
        if (isSet(requestOptions.flags, 1024)) {
            this.signature = requestOptions.signature;
        }
        if (isSet(requestOptions.flags, 4096)) {
            this.resourceClass = requestOptions.resourceClass;
        }
        if (isSet(requestOptions.flags, 8192)) {
            // Bits 8192 and 16384 form another exclusive pair, cleared the same way.
            this.flags &= -16385;
        }
        if (isSet(requestOptions.flags, 16384)) {
            this.flags &= -8193;
        }
        if (isSet(requestOptions.flags, 131072)) {
            this.isTransformationRequired = requestOptions.isTransformationRequired;
        }
        if (isSet(requestOptions.flags, 2048)) {
            // Source transformations are merged in, replacing entries under the same class key and
            // keeping the others.
            this.transformations.putAll(requestOptions.transformations);
            this.isDefaultTransformation = requestOptions.isDefaultTransformation;
        }
        // The OR comes after the pair clearing. Example: this has bit 32 and the source has 16, so
        // 32 is cleared first, then 16 is added, leaving only 16.
        this.flags |= requestOptions.flags;
        this.options.values.putAll(requestOptions.options.values);
        checkLocked();
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            RequestOptions requestOptions = (RequestOptions) super.clone();
            Options options = new Options();
            requestOptions.options = options;
            options.values.putAll(this.options.values);
            TransformationMap transformationMap = new TransformationMap(0);
            requestOptions.transformations = transformationMap;
            transformationMap.putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, so it can be changed directly.
            requestOptions.isLocked = false;
            requestOptions.isAutoCloneEnabled = false;
            return requestOptions;
        } catch (CloneNotSupportedException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public final RequestOptions decode(Class<?> cls) {
        if (this.isAutoCloneEnabled) {
            return clone().decode(cls);
        }
        this.resourceClass = cls;
        this.flags |= 4096;
        checkLocked();
        return this;
    }

    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        if (this.isAutoCloneEnabled) {
            return clone().diskCacheStrategy(strategy);
        }
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkLocked();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            return isEqualTo((RequestOptions) obj);
        }
        return false;
    }

    /**
     * Compares placeholder, memory-cache flag, override size, transformation-required flag, disk
     * strategy, priority, options, transformations, resource class and signature; flags,
     * useAnimationPool and isDefaultTransformation take no part.
     */
    public final boolean isEqualTo(RequestOptions requestOptions) {
        if (Float.compare(1.0f, 1.0f) != 0 || this.placeholderId != requestOptions.placeholderId) {
            return false;
        }
        requestOptions.getClass();
        if (this.isMemoryCacheable != requestOptions.isMemoryCacheable || this.overrideHeight != requestOptions.overrideHeight || this.overrideWidth != requestOptions.overrideWidth || this.isTransformationRequired != requestOptions.isTransformationRequired) {
            return false;
        }
        requestOptions.getClass();
        if (!this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) || this.priority != requestOptions.priority || !this.options.equals(requestOptions.options) || !this.transformations.equals(requestOptions.transformations)) {
            return false;
        }
        requestOptions.getClass();
        if (this.resourceClass.equals(requestOptions.resourceClass) && this.signature.equals(requestOptions.signature)) {
            requestOptions.getClass();
            return true;
        }
        return false;
    }

    public final RequestOptions override(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return clone().override(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        checkLocked();
        return this;
    }

    @Override
    public int hashCode() {
        // Folds the same fields isEqualTo compares, plus fixed constants, through HashUtils in a
        // chain where each step takes the previous result, starting from 17.
        int hash1 = HashUtils.hashObject(HashUtils.hashInt(0, HashUtils.hashInt(Float.floatToIntBits(1.0f), 17)), null);
        int hash2 = HashUtils.hashObject(HashUtils.hashInt(0, HashUtils.hashObject(HashUtils.hashInt(this.placeholderId, hash1), null)), null);
        int hash3 = HashUtils.hashInt(this.isMemoryCacheable ? 1 : 0, hash2);
        int hash4 = HashUtils.hashInt(this.overrideHeight, hash3);
        int hash5 = HashUtils.hashInt(this.overrideWidth, hash4);
        return HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashInt(0, HashUtils.hashInt(0, HashUtils.hashInt(1, HashUtils.hashInt(this.isTransformationRequired ? 1 : 0, hash5)))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), null);
    }

    public final RequestOptions useDefaultPlaceholder() {
        if (this.isAutoCloneEnabled) {
            return clone().useDefaultPlaceholder();
        }
        this.placeholderId = 2131231063;
        // Sets bit 128 and clears bit 64, matching how apply treats that pair.
        int i = this.flags | 128;
        this.flags = i;
        this.flags = i & -65;
        checkLocked();
        return this;
    }

    public final RequestOptions lowPriority() {
        if (this.isAutoCloneEnabled) {
            return clone().lowPriority();
        }
        this.priority = Priority.LOW;
        this.flags |= 8;
        checkLocked();
        return this;
    }

    /**
     * Reports an error if this object is locked.
     */
    public final void checkLocked() {
        if (!this.isLocked) {
            return;
        }
        ErrorReporter2.report("You cannot modify locked T, consider clone()");
    }

    public final RequestOptions set(Option option) {
        if (this.isAutoCloneEnabled) {
            return clone().set(option);
        }
        Preconditions2.checkNotNull(option);
        // Stores PREFER_ARGB_8888 as the value for whatever option is passed.
        this.options.values.put(option, DecodeFormat.PREFER_ARGB_8888);
        checkLocked();
        return this;
    }

    public final RequestOptions signature(SignatureKey key) {
        if (this.isAutoCloneEnabled) {
            return clone().signature(key);
        }
        this.signature = key;
        this.flags |= 1024;
        checkLocked();
        return this;
    }

    public final RequestOptions skipMemoryCache() {
        if (this.isAutoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        this.isMemoryCacheable = false;
        this.flags |= 256;
        checkLocked();
        return this;
    }

    public final RequestOptions transform(Class<?> cls, Transformation transformation) {
        if (this.isAutoCloneEnabled) {
            return clone().transform(cls, transformation);
        }
        // A second call with the same class replaces the earlier transformation.
        this.transformations.put(cls, transformation);
        this.flags |= 2048;
        this.isDefaultTransformation = false;
        // 198656 is 131072 + 65536 + 2048, so this sets those three bits at once.
        this.flags |= 198656;
        this.isTransformationRequired = true;
        checkLocked();
        return this;
    }

    public final RequestOptions useDefaultTransformations() {
        if (this.isAutoCloneEnabled) {
            return clone().useDefaultTransformations();
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation();
        // Auto-clone was handled above, so these calls all act on this same object and register
        // one transformation for each of the four classes.
        transform(Bitmap.class, BitmapTransforms.DEFAULT);
        transform(Drawable.class, drawableTransformation);
        transform(BitmapDrawable.class, drawableTransformation);
        transform(hg1.class, new DrawableWrapperTransformation());
        checkLocked();
        return this;
    }

    public final RequestOptions enableAnimationPool() {
        if (this.isAutoCloneEnabled) {
            return clone().enableAnimationPool();
        }
        this.useAnimationPool = true;
        // apply reads this bit to decide whether to copy useAnimationPool.
        this.flags |= 1048576;
        checkLocked();
        return this;
    }
}

/*
 * One iterator type serves two sources, chosen by the constructor. With a delegate it only
 * forwards; with a file holder it walks the tree itself on a stack, listing each directory only
 * when the walk reaches it.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a sequence: a filtered sequence through its own iterator, or, for a file holder, the
 * walk of its file tree bottom-up (each directory after everything in it; a plain file alone).
 */
public final class SequenceIterator implements Iterator {
    private final Iterator delegate;
    private final ArrayDeque<Object[]> stack;
    private File nextFile;

    public SequenceIterator(FilterSequence sequence) {
        this.delegate = sequence.iterator();
        this.stack = null;
    }

    public SequenceIterator(IterableHolder holder) {
        this.delegate = null;
        this.stack = new ArrayDeque<>();
        File root = (File) holder.source;
        // Each stack frame is {file, its children or null until they are listed, index of the next
        // child to visit}.
        this.stack.push(new Object[]{root, null, 0});
    }

    private File advance() {
        while (!this.stack.isEmpty()) {
            Object[] state = this.stack.peek();
            File file = (File) state[0];
            if (!file.isDirectory()) {
                this.stack.pop();
                return file;
            }
            File[] children = (File[]) state[1];
            if (children == null) {
                children = file.listFiles();
                // A directory that cannot be listed counts as empty and is still returned.
                if (children == null) {
                    children = new File[0];
                }
                state[1] = children;
            }
            int index = (Integer) state[2];
            if (index < children.length) {
                state[2] = index + 1;
                this.stack.push(new Object[]{children[index], null, 0});
            } else {
                this.stack.pop();
                return file;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (this.delegate != null) {
            return this.delegate.hasNext();
        }
        // The found file is cached, so repeated hasNext calls do not walk any further.
        if (this.nextFile == null) {
            this.nextFile = advance();
        }
        return this.nextFile != null;
    }

    @Override
    public Object next() {
        if (this.delegate != null) {
            return this.delegate.next();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        File file = this.nextFile;
        this.nextFile = null;
        return file;
    }
}

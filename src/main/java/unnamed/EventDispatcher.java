/*
 * Delivers events to a set of listeners on one thread, in order. enqueue takes a snapshot of the
 * current listeners into a queued task. flush moves queued tasks into a pending deque and runs
 * them from the outermost call only, so tasks enqueued during a running task run after it and
 * never re-enter. release stops further additions, gives each holder with a pending round its
 * onIterationFinished call, and empties the set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {

  /**
   * One listener of the dispatcher: the listener, the flags of the events it was sent in the
   * current round, whether it is owed the end-of-round call, and whether it was removed.
   */
  public static final class Holder {
    public final Object target;
    public androidx.media3.common.FlagSet.Builder flags = new androidx.media3.common.FlagSet.Builder();
    public boolean pending;
    public boolean released;

    public Holder(Object target) {
      this.target = target;
    }
  }

  /**
   * Copy-on-write, so enqueue and release can iterate it while add, under the lock, inserts from
   * another thread.
   */
  public final CopyOnWriteArraySet listeners;
  /**
   * Tasks being run by the outermost flush; a nested flush only appends here.
   */
  public final ArrayDeque pendingTasks;

  /** Lock guarding mutable per-dispatcher state ([#listeners], [#released]). */
  public final Object lock;

  /**
   * Events enqueued since the last flush, each carrying its own listener snapshot.
   */
  public final ArrayDeque queue;
  /**
   * Null unless a looper, a clock factory and a listener were all supplied to the constructor.
   */
  public final HandlerWrapper clock;
  public final Listener listener;
  public final boolean checkThread;
  public final Thread thread;

  /**
   * Set once by release and read under the lock by add, so no listener is added after release.
   */
  public boolean released;

  public final void add(Object obj) {
    // A null listener fails here with a NullPointerException before the lock is taken.
    obj.getClass();
    synchronized (lock) {
      if (released) {
        return;
      }
      listeners.add(new Holder(obj));
    }
  }

  public final void flush() {
    if (checkThread) {
      ViewUtils.checkState(Thread.currentThread() == thread);
    }
    ArrayDeque arrayDeque = pendingTasks;
    ArrayDeque arrayDeque2 = queue;
    if (!arrayDeque2.isEmpty()) {
      if (listener != null) {
        HandlerWrapper handlerWrapper = clock;
        handlerWrapper.getClass();
        Handler handler = handlerWrapper.handler;
        // Posts message 1 at the front of the handler queue only if none is waiting, so repeated
        // flushes schedule at most one.
        if (!handler.hasMessages(1)) {
          HandlerMessage obtainMessage = handlerWrapper.obtainMessage(1);
          Message message = obtainMessage.message;
          message.getClass();
          handler.sendMessageAtFrontOfQueue(message);
          obtainMessage.release();
        }
      }
      // Must be read before appending. If a running task calls enqueueAndFlush, pendingTasks still
      // holds that task, so the nested call only appends and returns, and the outer loop runs the
      // new task next.
      boolean isEmpty = arrayDeque.isEmpty();
      arrayDeque.addAll(arrayDeque2);
      arrayDeque2.clear();
      if (isEmpty) {
        while (!arrayDeque.isEmpty()) {
          ((Runnable) arrayDeque.peekFirst()).run();
          // The task is removed only after it runs, so the deque stays non-empty during the run
          // and nested flushes see it as busy.
          arrayDeque.removeFirst();
        }
      }
    }
  }

  public EventDispatcher(Thread thread) {
    // Without a looper, factory or listener, the clock stays null and no end-of-round calls are
    // made; thread checks stay on.
    this(
        new CopyOnWriteArraySet(),
        null,
        thread,
        /* clockFactory= */ null,
        /* listener= */ null,
        /* checkThread= */ true);
  }

  public EventDispatcher(
      CopyOnWriteArraySet copyOnWriteArraySet,
      final Looper looper,
      Thread thread,
      ClockFactory clockFactory,
      Listener listener,
      boolean checkThread) {
    this.thread = thread;
    listeners = copyOnWriteArraySet;
    this.listener = listener;
    lock = new Object();
    pendingTasks = new ArrayDeque();
    queue = new ArrayDeque();
    if (looper == null || clockFactory == null || listener == null) {
      this.clock = null;
    } else {
      // The handler calls back into this dispatcher through a DispatchCallback of kind 0.
      this.clock = clockFactory.createHandler(looper, new DispatchCallback(0, this));
    }
    this.checkThread = checkThread;
  }

  public final void release() {
    if (checkThread) {
      Thread currentThread = Thread.currentThread();
      ViewUtils.checkState(currentThread == thread);
    }
    synchronized (lock) {
      // Flipped under the lock so that a concurrent add either completes before this or sees
      // released and returns.
      released = true;
    }
    Listener listener = this.listener;
    for (Holder listenerHolder : (CopyOnWriteArraySet<Holder>) listeners) {
      listenerHolder.released = true;
      // Only holders still owed the end-of-round call get it, with the flags gathered so far, and
      // each is cleared first so it is called once.
      if (listener != null && listenerHolder.pending) {
        listenerHolder.pending = false;
        listener.onIterationFinished(listenerHolder.target, listenerHolder.flags.build());
      }
    }
    listeners.clear();
  }

  public final void enqueue(int i, ListenerEvent listenerEvent) {
    if (checkThread) {
      ViewUtils.checkState(Thread.currentThread() == thread);
    }
    // The snapshot is taken now, so a listener added after this call does not get this event even
    // though flush runs later.
    CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(listeners);
    QueuedEvent queuedEvent =
        new QueuedEvent(copyOnWriteArraySet, i, listenerEvent, 4);
    queue.add(queuedEvent);
  }

  public final void enqueueAndFlush(int i, ListenerEvent listenerEvent) {
    enqueue(i, listenerEvent);
    flush();
  }
}

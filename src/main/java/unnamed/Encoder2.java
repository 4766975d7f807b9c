/*
 * A general holder of five slots whose meaning depends on which constructor made it and who reads
 * it. Slots can be filled by position, left empty and filled later, or have first hold a
 * ViewModelLazy. Only encode reads a slot itself, casting fifth to EncoderBackend and handing it
 * the packet.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Holder of five views of a small layout, in the order the layout's binding lists them (for
 * example the access card: card, enroll button, refresh button, glow, icon; the study screen:
 * root, button, all-books, grades and recent-books lists).
 */
public final class Encoder2 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /** Where it stands for an encoder of a service: the service's settings. */
    public Object config;

    /**
     * Where it stands for the transport of a log source (EncoderFactoryImpl: first the event record,
     * second the source's name, third the encoding, fourth the transform, fifth the backend): the
     * packet goes to the backend to be scheduled for upload; the outcome is not waited for.
     */
    public void encode(BytePacket packet) {
        ((EncoderBackend) this.fifth).send(packet, null);
    }

    /** An empty holder whose views are filled in one by one. */
    public Encoder2(int unused) {
    }

    /**
     * Each slot is stored exactly as given, without checks or copies.
     */
    public Encoder2(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * A view model made on first use (the home screen's): first holds the lazy of the class, made
     * from the store, factory and creation extras that the producers give.
     */
    public Encoder2(KClass modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        // The lazy only records the class and the producers here; the model is made on the first
        // access to its value. The other slots stay null.
        this.first = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer);
    }
}

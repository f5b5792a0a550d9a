// Stand-in for play-services-vision (com.google.android.gms.vision), which is not served here.
// Gives each detected item id its own tracker from the factory: onNewItem the first time, onUpdate
// while it stays in view, onMissing for frames without it and onDone once it has been gone for
// more than maxGapFrames frames.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {

    private final Factory<T> factory;
    private final int maxGapFrames;
    private final Map<Integer, Entry<T>> trackers = new HashMap<>();

    private MultiProcessor(Factory<T> factory, int maxGapFrames) {
        this.factory = factory;
        this.maxGapFrames = maxGapFrames;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Entry<T> entry = trackers.get(id);
            if (entry == null) {
                entry = new Entry<>(factory.create(item));
                trackers.put(id, entry);
                entry.tracker.onNewItem(id, item);
            } else {
                entry.gap = 0;
                entry.tracker.onUpdate(detections, item);
            }
        }
        Iterator<Map.Entry<Integer, Entry<T>>> it = trackers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Entry<T>> e = it.next();
            if (items.indexOfKey(e.getKey()) >= 0) {
                continue;
            }
            Entry<T> entry = e.getValue();
            entry.gap++;
            if (entry.gap > maxGapFrames) {
                entry.tracker.onDone();
                it.remove();
            } else {
                entry.tracker.onMissing(detections);
            }
        }
    }

    @Override
    public synchronized void release() {
        for (Entry<T> entry : trackers.values()) {
            entry.tracker.onDone();
        }
        trackers.clear();
    }

    private static final class Entry<T> {
        final Tracker<T> tracker;
        int gap;

        Entry(Tracker<T> tracker) {
            this.tracker = tracker;
        }
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;
        /**
         * Fixed at 3, the library's default; the library's Builder can change it with
         * setMaxGapFrames.
         */
        private final int maxGapFrames = 3;

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory, maxGapFrames);
        }
    }
}

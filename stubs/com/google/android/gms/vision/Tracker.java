// Stand-in for play-services-vision (com.google.android.gms.vision), which is not served here.
// Follows one detected item across frames; every callback does nothing unless overridden.
package com.google.android.gms.vision;

public class Tracker<T> {

    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}

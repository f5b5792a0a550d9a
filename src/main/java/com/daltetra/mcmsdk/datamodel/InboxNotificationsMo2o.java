/*
 * Wraps a list of inbox notifications in one data field; the list is stored and returned by
 * reference and stays null until set.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <strong>Description:</strong> List of inbox notifications<br>
 *
 */
public class InboxNotificationsMo2o implements Serializable {
    private ArrayList<InboxNotificationMo2o> data;

    public ArrayList<InboxNotificationMo2o> getData() {
        return data;
    }

    public void setData(ArrayList<InboxNotificationMo2o> data) {
        this.data = data;
    }
}

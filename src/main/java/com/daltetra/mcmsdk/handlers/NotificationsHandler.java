/*
 * Handles the extras an activity was opened with, acting only on bundles marked with the gcm key
 * by MessagesManager's tap intents. It copies id, message, URL and every extra into the tracker's
 * current MCMNotification, stores the id, issues a tracker request and tells an
 * INotificationPresented activity. It then either opens the URL (store links and apps without
 * mt_web_layout through ACTION_VIEW, otherwise WebActivity) or, unless dialogs are disabled, shows
 * the message in a dialog whose OK button tells an INotificationClosed activity.
 */
package com.daltetra.mcmsdk.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltetra.mcmsdk.activities.WebActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.interfaces.INotificationPresented;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;
import com.daltetra.mcmsdk.views.NotificationDialog;

import java.util.HashMap;

/**
 * Clase que a partir de un activity y un payload consume la info necesaria para luego poder
 * realizar una determinada acci√≥n como por ejemplo abrir una web o popup.
 */
public class NotificationsHandler {

    public static final String TAG = "NotificationsHandler";

    public static void treatNotification(final Activity context, Bundle notification) {

        // Any other launch bundle, or a null one, is ignored entirely.
        if (notification != null && notification.containsKey("gcm")) {
            String idNotification = notification.getString("data.n");
            String messageNotification = notification.getString("message");
            String urlNotification = notification.getString("data.url");

            // The app_name value is the default title, replaced by the bundle's title key when
            // present.
            String title = Utils.getString( context, "app_name", "");
            if( notification.containsKey( "title" ) ){
                title = notification.getString("title");
            }
            //Obtenemos referencia de Tracker
            final Tracker tracker = Tracker.getInstance(context);
            tracker.getmMCMNotification().setmNotificationId(idNotification);
            tracker.getmMCMNotification().setMessage(messageNotification);
            tracker.getmMCMNotification().setmURL(urlNotification);
            HashMap<String, Object> mParams = new HashMap<>();
            // Every entry, including the gcm flag, is copied into the params map.
            for (String key : notification.keySet()) {
                Object value = notification.get(key);
                mParams.put(key, value);
            }
            tracker.getmMCMNotification().setmParams(mParams);


            Log.d(TAG, "NOTIFICATION ID " + idNotification);
            Log.d(TAG, "NOTIFICATION MESSAGE " + messageNotification);
            Log.d(TAG, "NOTIFICATION URL " + urlNotification);

            // Stored under notificationId in mo2o_config only when non-empty; commit writes
            // synchronously on the calling thread.
            if (!TextUtils.isEmpty(idNotification)) {
                SharedPreferences tracking = context.getSharedPreferences("mo2o_config", 0);
                SharedPreferences.Editor editor = tracking.edit();
                editor.putString("notificationId", idNotification);
                editor.commit();
            }
            // Runs before any URL or dialog handling, so it happens for every marked bundle
            // whatever its content.
            tracker.getmRequest().sendRequest(3,null,false);

            if( context instanceof INotificationPresented ){
                ((INotificationPresented) context).onNotificationPresented( tracker.getmMCMNotification() );
            }

            // A URL takes precedence; the dialog is only considered when the URL is empty and the
            // tracker has dialogs enabled.
            if (!TextUtils.isEmpty(urlNotification)) {
                tracker.setWebNotifContext(context);
                tracker.setNotifCloseContext( context );
                Log.d(TAG, "URL CONTENT " + urlNotification);
                Intent intent = null;
                // Plain substring test, so any URL containing play.google.com goes to the system
                // viewer rather than WebActivity.
                if (urlNotification.contains("play.google.com")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNotification));
                } else if ( Utils.getResourceIdentifier( context, "mt_web_layout", "layout") == 0 ){
                    intent = new Intent( Intent.ACTION_VIEW );
                    intent.setData(Uri.parse(urlNotification));
                }else{
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("WEB", urlNotification);
                    // NO_HISTORY keeps WebActivity out of the back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                context.startActivity(intent);
            }else if( !tracker.isDisableDialogNotification() ){
                // Without the mt_dialog_ok_cancel_view layout a plain AlertDialog is used; both
                // dialogs are non-cancelable, so only their OK button closes them and fires
                // onNotificationClosed.
                if( Utils.getResourceIdentifier( context, "mt_dialog_ok_cancel_view", "layout") == 0 ){

                    AlertDialog.Builder alertadd = new AlertDialog.Builder(context);
                    alertadd.setTitle( title );
                    alertadd.setMessage(tracker.getmMCMNotification().getMessage());
                    alertadd.setCancelable(false);
                    alertadd.setPositiveButton(Utils.getString(context, "notif_dialog_ok", "Ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which1) {
                            dialog.dismiss();
                            if( context instanceof INotificationClosed ){
                                ((INotificationClosed) context).onNotificationClosed( tracker.getmMCMNotification() );
                            }
                        }
                    }).create().show();
                }else{
                    final NotificationDialog notificationDialog = new NotificationDialog( context, android.R.style.Theme_Translucent_NoTitleBar, title, tracker.getmMCMNotification().getMessage(), Utils.getString(context, "notif_dialog_ok", "Ok") );
                    notificationDialog.setCancelable(false);
                    notificationDialog.setCanceledOnTouchOutside(false);
                    notificationDialog.show();
                    notificationDialog.setListener(new NotificationDialog.OnCLick() {
                        @Override
                        public void btn1Click() {
                            notificationDialog.dismiss();
                            if( context instanceof INotificationClosed ){
                                ((INotificationClosed) context).onNotificationClosed( tracker.getmMCMNotification() );
                            }
                        }

                        // Only the first button reacts; the second does nothing.
                        @Override
                        public void btn2Click() {

                        }
                    });
                }
            }
        }

    }
}

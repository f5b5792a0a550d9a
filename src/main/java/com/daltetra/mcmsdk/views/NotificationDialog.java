/*
 * Shows a dialog with a title and a message, both turned from HTML into plain text, and zero, one
 * or two buttons depending on which constructor built it. The constructors only store the texts
 * and set the mode in tipoDialog. onCreate later inflates a layout and finds its views by name
 * through Utils.getResourceIdentifier, then shows or hides the buttons for that mode. Clicks go to
 * the OnCLick set through setListener, which the handlers read at click time, so it must be set
 * before a button can be pressed.
 */
package com.daltetra.mcmsdk.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.daltetra.mcmsdk.utils.Utils;

@SuppressWarnings("NullableProblems")
public class NotificationDialog extends Dialog
{
    /**
     * Button modes; the constructor overload that is used fixes the mode, and callers do not pass
     * it.
     */
    public interface TIPO_DIALOGO
    {
        int SIN_BOTONES = 0, UN_BOTON = 1, DOS_BOTONES = 2;
    }

    /**
     * The ok button fires btn1Click in both button modes; the cancel button fires btn2Click only
     * in two-button mode. Neither handler dismisses the dialog itself.
     */
    public interface OnCLick
    {
        void btn1Click();

        void btn2Click();
    }

    private int tipoDialog;
    private String txtBtnOk, txtBtnCancel, titulo, mensaje;
    private Button btnOk, btnCerrar;

    private OnCLick listeners;

    /**
     * Constructor
     *
     * @param context {@link Context}
     * @param type    Tema del Dialogo
     * @param title   Título en HTML
     * @param msg     Mensaje informativo del Dialogo en HTML
     */
    public NotificationDialog(final Context context, final int type, final String title, final String msg)
    {
        // type is a theme resource id passed on to Dialog; this overload selects the no-button
        // mode.
        super(context, type);
        tipoDialog = TIPO_DIALOGO.SIN_BOTONES;

        try
        {
            // toString drops the markup, so "<b>Hi</b>" becomes "Hi"; if parsing throws, titulo
            // stays null and onCreate hides the title view.
            titulo = Html.fromHtml(title).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mensaje = Html.fromHtml(msg).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Constructor
     *
     * @param context     {@link Context}
     * @param type        Tema del Dialogo
     * @param title       Título en HTML
     * @param msg         Mensaje informativo del Dialogo en HTML
     * @param txtBotonOK  Texto del botón OK
     */
    public NotificationDialog(final Context context, final int type, final String title, final String msg,
                              final String txtBotonOK)
    {
        super(context, type);
        tipoDialog = TIPO_DIALOGO.UN_BOTON;

        try
        {
            titulo = Html.fromHtml(title).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mensaje = Html.fromHtml(msg).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // No cancel text is stored, because one-button mode hides the cancel view in onCreate.
        this.txtBtnOk = txtBotonOK;
    }

    /**
     * Constructor
     *
     * @param context     {@link Context}
     * @param type        Tema del Dialogo
     * @param title       Título en HTML
     * @param msg         Mensaje informativo del Dialogo en HTML
     * @param txtBotonOK  Texto del botón OK
     * @param txtBotonNok Texto del botón Cancelar
     */
    public NotificationDialog(final Context context, final int type, final String title, final String msg,
                              final String txtBotonOK, final String txtBotonNok)
    {
        super(context, type);
        tipoDialog = TIPO_DIALOGO.DOS_BOTONES;

        try
        {
            titulo = Html.fromHtml(title).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mensaje = Html.fromHtml(msg).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.txtBtnOk = txtBotonOK;
        this.txtBtnCancel = txtBotonNok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added; it removes the platform title bar so only the layout's own title
        // view shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is looked up by name in the running app's package. Both button views are
        // found in it whatever the mode, and the unused ones are hidden below.
        setContentView(Utils.getResourceIdentifier(getContext(), "mt_dialog_ok_cancel_view", "layout"));

        // A null or empty title sets the title view to GONE so it takes up no space, instead of
        // leaving a blank line.
        if (titulo == null || titulo.equalsIgnoreCase(""))
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.GONE);
        else
        {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.VISIBLE);
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setText(titulo);
        }

        ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_message", "id"))).setText(mensaje);

        btnOk = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "ok", "id"));
        btnCerrar = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "cancel", "id"));

        // UN_BOTON hides cancel and wires ok to btn1Click, and DOS_BOTONES labels and wires both
        // buttons. SIN_BOTONES and any other value hide both buttons, which leaves no way to reach
        // the listener.
        switch (this.tipoDialog)
        {
            case TIPO_DIALOGO.UN_BOTON:
                btnCerrar.setVisibility(View.GONE);
                btnOk.setText(txtBtnOk);
                btnOk.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listeners.btn1Click();
                    }
                });
                break;
            case TIPO_DIALOGO.DOS_BOTONES:
                btnOk.setText(txtBtnOk);
                btnOk.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listeners.btn1Click();
                    }
                });

                btnCerrar.setText(txtBtnCancel);
                btnCerrar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listeners.btn2Click();
                    }
                });
                break;

            case TIPO_DIALOGO.SIN_BOTONES:
            default:
                btnOk.setVisibility(View.GONE);
                btnCerrar.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Añade los listeners de los botones del Dialogo Informativo
     *
     * @param listeners {@link OnCLick}
     */
    public void setListener(final OnCLick listeners)
    {
        // Replaces any earlier listener; a single object serves both buttons.
        this.listeners = listeners;
    }
}

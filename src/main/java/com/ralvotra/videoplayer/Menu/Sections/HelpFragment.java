/*
 * Shows the help screen: it inflates the layout, sets fonts on two text views and wires three
 * contact panels. A tap on a panel plays the click animation and checks the network. When online
 * it passes one of three Runnables to the ParentalControl through AsingMethod and shows the
 * parental dialog; when offline it shows the shared no-internet dialog instead. Each Runnable
 * calls a GoTo method, which starts an external intent and then calls CloseParental. A single
 * ParentalControl instance is created when the buttons are wired and is shared by all three panels
 * and GoTo methods.
 */
package com.ralvotra.videoplayer.Menu.Sections;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.NetworkUtility;
import com.ralvotra.videoplayer.Utility.ParentalControl;
import com.ralvotra.videoplayer.Utility.Utility;

public class HelpFragment extends Fragment
{
    /**
     * Root view set in onCreateView. Both setup methods look up their child views through it, so
     * they must run after inflation.
     */
    private View helpFragmentView = null;
    private View messengerButton = null;
    private View whatsappButton = null;
    private View mailButton = null;
    private TextView helpText1 = null;
    private TextView helpText2 = null;

    /**
     * Created in InteractionButtons and shared by the three click handlers and the GoTo methods.
     * It is null until onCreateView has run.
     */
    private ParentalControl parentalControl = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        helpFragmentView = inflater.inflate(R.layout.fragment_help, container, false);

        // Both setup calls read helpFragmentView, which is only set by the inflate above, so they
        // must come after it.
        SetupMessageTextFont();

        InteractionButtons();

        return helpFragmentView;
    }

    /**
     * Looks up the two help texts and applies a bold asset font to the first and a medium one to
     * the second.
     */
    private void SetupMessageTextFont()
    {
        helpText1 = helpFragmentView.findViewById(R.id.text_help1);
        helpText2 = helpFragmentView.findViewById(R.id.text_help2);

        Utility.ChangeFontFamily(getContext(), helpText1, "fonts/EncodeSansBold.ttf");
        Utility.ChangeFontFamily(getContext(), helpText2, "fonts/EncodeSansMedium.ttf");

    }

    /**
     * Creates the ParentalControl, finds the three panels, makes them visible and attaches the
     * same check-network-then-parental-dialog handler to each, changing only the Runnable passed
     * in.
     */
    private void InteractionButtons()
    {
        parentalControl = new ParentalControl(getContext());

        messengerButton = helpFragmentView.findViewById(R.id.pnlmessenger);
        whatsappButton = helpFragmentView.findViewById(R.id.pnlwhatsapp);
        mailButton = helpFragmentView.findViewById(R.id.pnlmail);

        // All three panels are shown unconditionally here. Passing (true,false,true) instead would
        // remove only the second panel from the layout.
        SetVisibilityButtons(true,true,true);

        messengerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                // The network is checked on every tap, not once at setup, so a connection lost
                // after the screen opened is still caught here.
                if (NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    // ASIGNA EL METODO AL PARENTAL E INICIA EL DIALOGO
                    parentalControl.AsingMethod(CallMessenger);
                    parentalControl.ShowParentalDialog();
                }
                else
                    Utility.NoInternetDialog(getContext());
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                if (NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    // ASIGNA EL METODO AL PARENTAL E INICIA EL DIALOGO
                    parentalControl.AsingMethod(CallWhatsApp);
                    parentalControl.ShowParentalDialog();
                }
                else
                    Utility.NoInternetDialog(getContext());
            }
        });

        mailButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                if (NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    // ASIGNA EL METODO AL PARENTAL E INICIA EL DIALOGO
                    parentalControl.AsingMethod(CallMail);
                    parentalControl.ShowParentalDialog();
                }
                else
                    Utility.NoInternetDialog(getContext());
            }
        });

    }

    /**
     * Held as a Runnable field so it can be handed to the ParentalControl; the actual launch
     * happens in GoToMessenger.
     */
    private Runnable CallMessenger = new Runnable() {
        @Override
        public void run()
        {
            GoToMessenger();
        }
    };

    private Runnable CallWhatsApp = new Runnable() {
        @Override
        public void run()
        {
            GoToWhatsApp();
        }
    };

    private Runnable CallMail = new Runnable() {
        @Override
        public void run()
        {
            GoToMail();
        }
    };

    /**
     * Each flag maps to VISIBLE or GONE. Unlike INVISIBLE, GONE also removes the panel's space
     * from the layout.
     */
    private void SetVisibilityButtons(boolean messenger, boolean whatsapp, boolean mail)
    {
        if(messenger)
            messengerButton.setVisibility(View.VISIBLE);
        else
            messengerButton.setVisibility(View.GONE);

        if(whatsapp)
            whatsappButton.setVisibility(View.VISIBLE);
        else
            whatsappButton.setVisibility(View.GONE);

        if(mail)
            mailButton.setVisibility(View.VISIBLE);
        else
            mailButton.setVisibility(View.GONE);
    }

    /**
     * Opens the page link with ACTION_VIEW and lets the system pick a handler. If no app can
     * handle the link, startActivity throws ActivityNotFoundException and CloseParental is not
     * reached.
     */
    private void GoToMessenger()
    {
        Intent launchMessenger = new Intent(Intent.ACTION_VIEW);
        launchMessenger.setData(Uri.parse("http://m.me/examplekids"));
        startActivity(launchMessenger);

        parentalControl.CloseParental();
    }

    private void GoToWhatsApp()
    {
        Intent launchWhatsApp = new Intent(Intent.ACTION_VIEW);
        // Uses the same ACTION_VIEW pattern as GoToMessenger; the link carries a phone number and
        // prefilled message text in its query.
        launchWhatsApp.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000&text=Hola examplekids soy usuario de Canciones Infantiles 1"));
        startActivity(launchWhatsApp);

        parentalControl.CloseParental();
    }

    /**
     * Builds an ACTION_SEND with a text/plain type and recipient, subject and body extras, then
     * wraps it in a chooser so the user picks the app. EXTRA_EMAIL must be a String array even for
     * one address.
     */
    private void GoToMail()
    {
        Intent launchEmail = new Intent(android.content.Intent.ACTION_SEND);

        launchEmail.setType("text/plain");
        launchEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@examplekids.example" });
        launchEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Usuario de Canciones Infantiles 1");
        launchEmail.putExtra(android.content.Intent.EXTRA_TEXT, "Hola examplekids mi nombre es ");
        startActivity(Intent.createChooser(launchEmail, "Enviar correo electronico..."));

        // The parental dialog is closed as soon as the chooser is launched, not after a message is
        // sent.
        parentalControl.CloseParental();
    }
}

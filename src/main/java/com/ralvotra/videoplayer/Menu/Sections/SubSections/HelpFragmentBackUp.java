/*
 * Shows a help screen with three contact panels whose text uses fonts from the app assets. Each
 * panel tap animates and checks the network. With a connection, it hands the matching Runnable to
 * ParentalControl and shows that class's dialog, leaving the class to decide when to run it.
 * Without a connection, it shows the shared no-internet dialog. The Runnables launch external
 * intents: a view intent for two web links, and a send intent for email.
 */
package com.ralvotra.videoplayer.Menu.Sections.SubSections;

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

public class HelpFragmentBackUp extends Fragment {

    private View helpFragmentView = null;
    private View messengerButton = null;
    private View whatsappButton = null;
    private View mailButton = null;
    private TextView helpText1 = null;
    private TextView helpText2 = null;

    private ParentalControl parentalControl = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        helpFragmentView = inflater.inflate(R.layout.fragment_help, container, false);
        // Both setup steps look up children of helpFragmentView, so they must run after the
        // inflate above.
        SetupMessageTextFont();
        InteractionButtons();
        return helpFragmentView;
    }

    private void SetupMessageTextFont() {

        helpText1 = helpFragmentView.findViewById(R.id.text_help1);
        helpText2 = helpFragmentView.findViewById(R.id.text_help2);

        Utility.ChangeFontFamily(getContext(),helpText1,"fonts/EncodeSansBold.ttf");
        Utility.ChangeFontFamily(getContext(),helpText2,"fonts/EncodeSansMedium.ttf");

    }

    private void InteractionButtons()
    {
        // A single ParentalControl instance is shared by all three buttons; each tap replaces its
        // stored action before showing the dialog.
        parentalControl = new ParentalControl(getContext());
        messengerButton =  helpFragmentView.findViewById(R.id.pnlmessenger);
        whatsappButton =  helpFragmentView.findViewById(R.id.pnlwhatsapp);
        mailButton = helpFragmentView.findViewById(R.id.pnlmail);

        // if you want to disable any button just send false to the buttons and if you want to enable put true
        SetVisibilityButtons(true,true,true);

        messengerButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(HelpFragmentBackUp.this.getContext(), R.anim.on_click));
                if(NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    // The contact action is not run here; it is passed to ParentalControl, whose
                    // dialog comes next.
                    parentalControl.AsingMethod(CallMessenger);
                    parentalControl.ShowParentalDialog();
                }
                else
                {
                    Utility.NoInternetDialog(getContext());
                }
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(HelpFragmentBackUp.this.getContext(), R.anim.on_click));
                if(NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    parentalControl.AsingMethod(CallWhatsApp);
                    parentalControl.ShowParentalDialog();
                }
                else
                {
                    Utility.NoInternetDialog(getContext());
                }

            }
        });

        mailButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(HelpFragmentBackUp.this.getContext(), R.anim.on_click));
                if(NetworkUtility.getInstance(getContext()).isNetworkAvailable())
                {
                    parentalControl.AsingMethod(CallMail);
                    parentalControl.ShowParentalDialog();
                }
                else
                {
                    Utility.NoInternetDialog(getContext());
                }
            }
        });
    }

    /**
     * Each flag maps to VISIBLE or GONE; a GONE panel also gives up its layout space. The views
     * must already be looked up, or this throws NullPointerException.
     */
    private void SetVisibilityButtons(boolean showMessengerButton,boolean showWhatsAppButton,boolean showMailButton) {
        if(showMessengerButton) {
            messengerButton.setVisibility(View.VISIBLE);
        }
        else {
            messengerButton.setVisibility(View.GONE);
        }

        if(showWhatsAppButton) {
            whatsappButton.setVisibility(View.VISIBLE);
        }
        else {
            whatsappButton.setVisibility(View.GONE);
        }

        if(showMailButton) {
            mailButton.setVisibility(View.VISIBLE);
        }
        else {
            mailButton.setVisibility(View.GONE);
        }
    }

    /**
     * These fields are built with the fragment but only call its methods when run, so by then the
     * view and context are in use.
     */
    private Runnable CallMessenger = new Runnable(){
        @Override
        public void run() {
            GoToMessenger();
        }
    };

    private Runnable CallWhatsApp = new Runnable(){
        @Override
        public void run() {
            GoToWhatsApp();
        }
    };

    private Runnable CallMail = new Runnable(){
        @Override
        public void run() {
            GoToMail();
        }
    };

    private void GoToMessenger()
    {
        // ACTION_VIEW with a web URI lets the system choose any app registered for that link, such
        // as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://m.me/examplepage"));
        startActivity(intent);
    }

    private void GoToWhatsApp()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+570000000000&text=Hola ejemplo soy usuario de Canciones Infantiles 1"));
        startActivity(intent);

    }

    private void GoToMail() {

        // The "text/plain" type with recipient, subject and body extras prefills a message in
        // whatever sending app the user chooses.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "servicioalcliente@support.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Usuario de Canciones Infantiles 1");
        intent.putExtra(Intent.EXTRA_TEXT, "Hola ejemplo mi nombre es ");
        // Wrapping the intent in a chooser makes the system list the apps that can send it,
        // instead of using a saved default.
        startActivity(Intent.createChooser(intent, "Enviar correo electronico..."));
    }
}

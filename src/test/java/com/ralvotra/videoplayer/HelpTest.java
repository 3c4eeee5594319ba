/*
 * Runs Robolectric tests on the Help section's three contact buttons, each reached through
 * Device.StartMenu and the help button. Tapping a contact shows a dialog that spells a code in
 * words in parental_text_answer. Code maps those words back to digits, and Type taps the matching
 * keypad buttons. Contact does both and returns the intent the Menu started afterwards. Native
 * graphics mode lets SaveScreen draw real pixels.
 */
package com.ralvotra.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvotra.videoplayer.Menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The help contacts behind the parental code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest
{
    /**
     * Index i holds the keypad button for digit i, so Type finds '7' at DIGITS[7].
     */
    private static final int[] DIGITS = { R.id.parental_button_0, R.id.parental_button_1, R.id.parental_button_2,
            R.id.parental_button_3, R.id.parental_button_4, R.id.parental_button_5, R.id.parental_button_6,
            R.id.parental_button_7, R.id.parental_button_8, R.id.parental_button_9 };

    @Test
    public void TheCodeSpelledInWordsOpensEachContactAndClosesTheDialog() throws Exception
    {
        Menu menu = OpenHelp();

        Intent messenger = Contact(menu, R.id.pnlmessenger);
        assertEquals(Intent.ACTION_VIEW, messenger.getAction());
        assertEquals("http://m.me/examplekids", messenger.getDataString());
        System.out.println("Screen of the parental dialog: " + Device.SaveScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "parental"));

        Intent whatsApp = Contact(menu, R.id.pnlwhatsapp);
        assertTrue(whatsApp.getDataString().startsWith("https://api.whatsapp.com/send"));

        // Mail goes through a chooser that wraps the SEND intent in EXTRA_INTENT.
        Intent chooser = Contact(menu, R.id.pnlmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void EveryCodeTheDialogSpellsIsTheOneItAccepts() throws Exception
    {
        Menu menu = OpenHelp();

        // The dialog picks one of six codes at random; 40 showings meet each of them but rarely miss one.
        for (int i = 0; i < 40; i++)
            assertTrue(Contact(menu, R.id.pnlmail) != null);
    }

    @Test
    public void AWrongCodeOpensNothingEraseClearsAndCloseDismisses() throws Exception
    {
        Menu menu = OpenHelp();
        menu.findViewById(R.id.pnlwhatsapp).performClick();
        Dialog parental = ShadowDialog.getLatestDialog();
        String code = Code(menu, parental);
        // Builds a wrong code that differs in its first digit: a code starting with 0, such as
        // 052, gets 111, and any other code, such as 314, gets 000.
        String wrong = code.charAt(0) == '0' ? "111" : "000";

        Type(parental, wrong);
        // Giving the main looper time lets any delayed handling of the typed code run before the
        // test checks that nothing opened.
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(parental.isShowing());
        // The third field holds the last digit of the wrong code, so all of that code was taken
        // in.
        assertEquals(String.valueOf(wrong.charAt(2)), ((EditText) parental.findViewById(R.id.edit_text_parental3)).getText().toString());

        parental.findViewById(R.id.erase_parental_button).performClick();
        assertEquals("", ((EditText) parental.findViewById(R.id.edit_text_parental1)).getText().toString());
        // The same dialog still accepts the right code after Erase.
        Type(parental, code);
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(menu).getNextStartedActivity() != null);

        menu.findViewById(R.id.pnlmail).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.close_parental).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void WithoutNetworkTheNoInternetDialogShowsInsteadOfTheCode() throws Exception
    {
        Menu menu = OpenHelp();
        // The network goes off after the Menu opened; NetworkUtility asks ConnectivityManager on
        // every call, so the tap sees the change.
        Device.SetNetwork(false);

        menu.findViewById(R.id.pnlmessenger).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.close_no_internet_dialog) != null);
        // No code text means the parental dialog was not the one shown.
        assertNull(dialog.findViewById(R.id.parental_text_answer));
    }

    private static Menu OpenHelp() throws Exception
    {
        Menu menu = Device.StartMenu();
        menu.findViewById(R.id.help_button).performClick();
        // Runs the committed fragment transaction, so the help section's views exist.
        idleMainLooper();
        return menu;
    }

    /** Taps the contact, types the code the dialog spells and gives what it opened. */
    private static Intent Contact(Menu menu, int button)
    {
        menu.findViewById(button).performClick();
        Dialog parental = ShadowDialog.getLatestDialog();
        Type(parental, Code(menu, parental));
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        // A correct code closes the dialog by itself.
        assertFalse(parental.isShowing());
        // Gives and removes the oldest activity the Menu started, or null when it started none.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The digits of the words the dialog shows, as a parent reads them. */
    private static String Code(Context context, Dialog parental)
    {
        List<String> words = Arrays.asList(context.getString(R.string.parental_zero), context.getString(R.string.parental_one),
                context.getString(R.string.parental_two), context.getString(R.string.parental_three),
                context.getString(R.string.parental_four), context.getString(R.string.parental_five),
                context.getString(R.string.parental_six), context.getString(R.string.parental_seven),
                context.getString(R.string.parental_eight), context.getString(R.string.parental_nine));
        StringBuilder code = new StringBuilder();
        // Each word's index among the parental strings is its digit, so words that match
        // parental_three, parental_zero and parental_five give 305. A word not in the list appends
        // -1, and Type would then fail with an out-of-range index.
        for (String word : ((TextView) parental.findViewById(R.id.parental_text_answer)).getText().toString().split(", "))
            code.append(words.indexOf(word));
        return code.toString();
    }

    private static void Type(Dialog parental, String code)
    {
        for (char digit : code.toCharArray())
            parental.findViewById(DIGITS[digit - '0']).performClick();
    }
}
